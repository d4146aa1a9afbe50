/*
 * Wraps a remote Binder service in a typed call. asInterface returns either the same-process
 * implementation or a proxy. The proxy's getInstallReferrer writes an optional Bundle into a
 * Parcel, makes a blocking transaction with code 1, rethrows any remote exception and reads back
 * an optional Bundle.
 */
package app.installreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder interface of the Play Store's install referrer service (IGetInstallReferrerService)
public interface InstallReferrerInterface extends IInterface {

	Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

	abstract class InstallReferrerStub extends Binder implements
			InstallReferrerInterface {
		// In the same process the local interface is returned as it is; otherwise a remote proxy wraps it
		public static InstallReferrerInterface asInterface(IBinder obj) {
			// A null binder gives a null interface rather than a proxy.
			if (obj == null) {
				return null;
			}

			IInterface localInterface = obj.queryLocalInterface(
					"com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
			if (localInterface != null
					&& (localInterface instanceof InstallReferrerInterface)) {
				return (InstallReferrerInterface) localInterface;
			}

			return new InstallReferrerProxy(obj);
		}

		private static class InstallReferrerProxy implements
				InstallReferrerInterface {
			private IBinder remote;

			InstallReferrerProxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				Bundle result;
				try {
					data.writeInterfaceToken(
							"com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
					// A leading int says whether a Bundle follows (1) or not (0), so a null
					// argument is sent as a lone 0; the reply is read back with the same
					// convention.
					if (bundle != null) {
						data.writeInt(1);
						bundle.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					remote.transact(1, data, reply, 0);
					// This must run before the payload is read, because it consumes the reply's
					// exception header and throws if the service reported an error.
					reply.readException();
					if (reply.readInt() != 0) {
						result = Bundle.CREATOR.createFromParcel(reply);
					} else {
						result = null;
					}
				} finally {
					// Recycling in the finally block returns both parcels to the pool even when
					// transact or readException throws.
					reply.recycle();
					data.recycle();
				}
				return result;
			}
		}
	}
}
