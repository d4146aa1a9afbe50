/*
 * Checks that InstallReferrerInterface's stub and proxy carry a Bundle across a Binder and back. A
 * local Binder answers with a referrer string built from the requested package name. The test also
 * checks that a null request and a null binder both give null.
 */
package app.installreferrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerInterfaceTest {

    /** A local Binder playing the referrer service: it answers the package it is asked about. */
    private static final Binder SERVICE = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws SecurityException unless the proxy wrote this same
            // descriptor as the interface token.
            data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            reply.writeNoException();
            // A leading 0 marks a null Bundle; answering 0 makes the proxy return null, as the
            // second assertion checks.
            if (data.readInt() == 0) {
                reply.writeInt(0);
                return true;
            }
            Bundle request = Bundle.CREATOR.createFromParcel(data);
            Bundle answer = new Bundle();
            answer.putString("install_referrer", "utm_source=" + request.getString("package_name"));
            reply.writeInt(1);
            // The flag 1 followed by the Bundle; package com.daldelin comes back as
            // utm_source=com.daldelin.
            answer.writeToParcel(reply, 0);
            return true;
        }
    };

    @Test
    public void proxyCarriesBundleThroughBinderAndBack() throws Exception {
        InstallReferrerInterface referrer = InstallReferrerInterface.InstallReferrerStub.asInterface(SERVICE);
        Bundle request = new Bundle();
        request.putString("package_name", "com.daldelin");

        assertEquals("utm_source=com.daldelin", referrer.getInstallReferrer(request).getString("install_referrer"));
        assertNull(referrer.getInstallReferrer(null));
        // asInterface(null) gives null rather than a proxy around nothing.
        assertNull(InstallReferrerInterface.InstallReferrerStub.asInterface(null));
    }
}
