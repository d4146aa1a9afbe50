package app.installreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Play 商店安装来源服务(IGetInstallReferrerService)的 Binder 接口
public interface InstallReferrerInterface extends IInterface {

	/**
	 * The reply may be null when the service sends no Bundle back.
	 */
	Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

	abstract class InstallReferrerStub extends Binder implements
			InstallReferrerInterface {
		// 同进程时直接返回本地接口，否则包装成远程代理
		public static InstallReferrerInterface asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}

			// The descriptor must match the token written in getInstallReferrer. A non-null result
			// is returned directly only if it implements this interface; anything else falls
			// through to the proxy.
			IInterface localIInterface = obj.queryLocalInterface(
					"com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
			if (localIInterface != null
					&& (localIInterface instanceof InstallReferrerInterface)) {
				return (InstallReferrerInterface) localIInterface;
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
				Parcel localParcel1 = Parcel.obtain();
				Parcel localParcel2 = Parcel.obtain();
				Bundle localBundle;
				try {
					localParcel1.writeInterfaceToken(
							"com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
					// A 1 or 0 flag before the Bundle tells the receiver whether a Bundle follows.
					// The reply uses the same flag.
					if (bundle != null) {
						localParcel1.writeInt(1);
						bundle.writeToParcel(localParcel1, 0);
					} else {
						localParcel1.writeInt(0);
					}
					// Transaction code 1 with flags 0 is a blocking two-way call, so the reply
					// parcel is filled before the next line runs.
					remote.transact(1, localParcel1, localParcel2, 0);
					// A remote failure is rethrown here, before any reply data is read.
					localParcel2.readException();
					if (localParcel2.readInt() != 0) {
						localBundle = Bundle.CREATOR.createFromParcel(localParcel2);
					} else {
						localBundle = null;
					}
				} finally {
					// Both parcels are recycled even when transact or readException throws.
					localParcel2.recycle();
					localParcel1.recycle();
				}
				return localBundle;
			}
		}
	}
}
