package com.quariza.sdk;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A service's binder as another process sees it: it has no local interface, so Stub.asInterface
 * wraps it in a Proxy, and every call is parcelled and handed to the service's onTransact.
 */
class RemoteBinder extends Binder {
    private final Binder service;

    RemoteBinder(Binder service) {
        this.service = service;
    }

    /**
     * Returning null makes Stub.asInterface wrap this binder in a Proxy, so calls are parcelled
     * even within one test process.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return service.transact(code, data, reply, flags);
    }
}
