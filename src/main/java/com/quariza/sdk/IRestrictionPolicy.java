/*
 * Declares a Binder interface for a remote restriction service, together with the code that
 * carries its calls between processes. Stub is the service side: onTransact reads arguments from
 * the incoming Parcel in a fixed order, calls the matching abstract method and writes the result
 * into the reply. Proxy is the client side: each method writes an interface token and the
 * arguments, transacts with a numeric code, then reads any remote exception and the result in the
 * same order. Both ends must share the TRANSACTION_ numbering, and an optional process-wide
 * default implementation answers calls the remote side does not handle.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Settings are string key/value pairs, policies are integer id/value pairs, user restrictions are
 * string keys with a boolean state, and the two lists are lists of strings; the wire format of
 * each is fixed by Stub and Proxy below.
 */
public interface IRestrictionPolicy extends IInterface {
    public boolean setSettingProperty(String key, String value) throws RemoteException;
    public String getSettingProperty(String key) throws RemoteException;

    public int getRestrictionPolicy(int id) throws RemoteException;
    public int setRestrictionPolicy(int id, int value) throws RemoteException;

    void setUserRestriction(String key, boolean value) throws RemoteException;
    boolean hasUserRestriction(String key)  throws RemoteException;
    void executeShellInput(String command)  throws RemoteException;
    String executeShellToSetIptables(String command)  throws RemoteException;
    public boolean setAppWhiteList(List<String> pkgList) throws RemoteException;
    public List<String> getAppWhiteList() throws RemoteException;
    public boolean setNfcUnlockID(List<String> pkgList) throws RemoteException;
    public List<String> getNfcUnlockID() throws RemoteException;



    /**
     * The service process extends this class and supplies the interface methods; this class turns
     * incoming transactions into calls on them.
     */
    public static abstract class Stub extends android.os.Binder implements
            IRestrictionPolicy {
        /**
         * Written as the token of every call and checked by enforceInterface, so a Parcel built
         * for another interface is rejected before any argument is read; it is also the key for
         * queryLocalInterface.
         */
        private static final java.lang.String DESCRIPTOR = "com.quariza.sdk.IRestrictionPolicy";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets asInterface, called in the same
            // process, find it and call it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.quariza.sdk.IRestrictionPolicy
         * interface, generating a proxy if needed.
         */
        public static IRestrictionPolicy asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                // A null binder, such as one the service did not hand out, maps to null, so
                // callers must test the result before using it.
                return null;
            }
            android.os.IInterface iin = obj
                    .queryLocalInterface(DESCRIPTOR);
            // If the binder lives in this process and was attached by a Stub, the object itself is
            // returned and no Parcel marshalling happens; otherwise a Proxy wraps the remote
            // binder.
            if (((iin != null) && (iin instanceof IRestrictionPolicy))) {
                return ((IRestrictionPolicy) iin);
            }
            return new IRestrictionPolicy.Stub.Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            // On the service side the Stub is its own binder, whereas Proxy returns the remote
            // binder it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws android.os.RemoteException {
            // Each case must read fields in the order the matching Proxy method wrote them, and
            // must call writeNoException before writing any result because Proxy calls
            // readException first.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // This answers the framework's descriptor query; no token is checked for it.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setSettingProperty: {
                    // enforceInterface throws a SecurityException when the caller's token is not
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    String value = data.readString();
                    boolean result = this.setSettingProperty(key,value);
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false, and Proxy treats any
                    // nonzero value as true.
                    reply.writeInt(result?1:0);
                    return true;
                }
                case TRANSACTION_getSettingProperty: {
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    String result = this.getSettingProperty(key);
                    reply.writeNoException();
                    // A null result is written as a null string, which Proxy's readString returns
                    // as null.
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getRestrictionPolicy:{
                    data.enforceInterface(DESCRIPTOR);
                    int id = data.readInt();
                    // The meaning of id and of the returned int is defined by the implementation;
                    // this layer only passes the ints through unchanged.
                    int value = getRestrictionPolicy(id);
                    reply.writeNoException();
                    reply.writeInt(value);
                    return true;
                }
                case TRANSACTION_setRestrictionPolicy:{
                    data.enforceInterface(DESCRIPTOR);
                    int id = data.readInt();
                    int value = data.readInt();
                    int result = setRestrictionPolicy(id, value);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // This case and the three after it have no braces, so key and value are declared
                // once in the switch block and reassigned in the later cases; a braced case that
                // declared either name again would not compile.
                case TRANSACTION_setUserRestriction:
                    data.enforceInterface(DESCRIPTOR);
                    String key = data.readString();
                    // Any nonzero int decodes to true, matching Proxy, which writes 1 or 0.
                    boolean value = data.readInt() != 0;
                    setUserRestriction(key, value);
                    // Void calls still write the no-exception header so that Proxy's readException
                    // has something to read.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_hasUserRestriction:
                    data.enforceInterface(DESCRIPTOR);
                    key = data.readString();
                    // The boolean value declared above is reused here to hold the query result.
                    value = hasUserRestriction(key);
                    reply.writeNoException();
                    reply.writeInt(value ? 1 : 0);
                    return true;
                case TRANSACTION_executeShellInput:
                    data.enforceInterface(DESCRIPTOR);
                    // For the shell calls, key holds the command text exactly as the client sent
                    // it.
                    key = data.readString();
                    executeShellInput(key);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_executeShellToSetIptables:
                    data.enforceInterface(DESCRIPTOR);
                    key = data.readString();
                    // The command's result string is sent back as is, and may be null.
                    String result_t = executeShellToSetIptables(key);
                    reply.writeNoException();
                    reply.writeString(result_t);
                    return true;
                case TRANSACTION_setAppWhiteList:{
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArrayList returns null when the sender wrote a null list, so
                    // implementations may receive null.
                    List<String> pkgList = data.createStringArrayList();
                    boolean result = setAppWhiteList(pkgList);
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return true;
                }
                case TRANSACTION_getAppWhiteList:{
                    data.enforceInterface(DESCRIPTOR);
                    List<String> result = getAppWhiteList();
                    reply.writeNoException();
                    // A null list is written so that Proxy's createStringArrayList rebuilds it as
                    // null.
                    reply.writeStringList(result);
                    return true;
                }
                case TRANSACTION_setNfcUnlockID:{
                    data.enforceInterface(DESCRIPTOR);
                    List<String> pkgList = data.createStringArrayList();
                    boolean result = setNfcUnlockID(pkgList);
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return true;
                }
                case TRANSACTION_getNfcUnlockID:{
                    data.enforceInterface(DESCRIPTOR);
                    List<String> result = getNfcUnlockID();
                    reply.writeNoException();
                    reply.writeStringList(result);
                    return true;
                }
            }
            // Codes not handled above go to Binder's own handling, which returns false for codes
            // it does not know; the client then sees false from transact.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRestrictionPolicy {
            /**
             * The remote binder is held for the Proxy's lifetime; every call goes through it, and
             * asBinder exposes it.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean setSettingProperty(String key, String value) throws RemoteException {
                // Both parcels are taken from the system pool and returned to it in finally, even
                // when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result = true;
                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeString(value);
                    // transact returns false when the remote onTransact did not handle the code;
                    // the default implementation, if one is registered, then answers instead, and
                    // without one the reply is read as usual.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setSettingProperty, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().setSettingProperty(key,value);
                    }
                    // readException rethrows an exception the service wrote in place of
                    // writeNoException, so it must run before the result is read.
                    _reply.readException();
                    // Any nonzero int means true; e.g. a reply of 1 gives true and 0 gives false.
                    _result = (0 != _reply.readInt());
                    return _result;
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getSettingProperty(String key) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // A null string from the service comes back as null, not as an empty string.
                String _result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getSettingProperty, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getSettingProperty(key);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getRestrictionPolicy(int id)  throws RemoteException{
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result = 0;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The id is sent as a plain int and the reply int is returned unchanged.
                    _data.writeInt(id);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getRestrictionPolicy, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRestrictionPolicy(id);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public int setRestrictionPolicy(int id, int value)   throws RemoteException{
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result = 0;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(id);
                    // id is written before value, matching the order in which Stub reads them.
                    _data.writeInt(value);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setRestrictionPolicy, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().setRestrictionPolicy(id, value);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setUserRestriction(String key, boolean value) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // Encoded as 1 or 0, which Stub decodes with a nonzero test.
                    _data.writeInt(value ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setUserRestriction,
                            _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setUserRestriction(key, value);
                        // The default implementation's void call replaces the remote one, and the
                        // reply parcel is left unread.
                        return;
                    }
                    // Even with no result, the reply is read so that a remote exception surfaces
                    // here as a thrown exception.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean hasUserRestriction(String key) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result = true;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_hasUserRestriction,_data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().hasUserRestriction(key);
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void executeShellInput(String command) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The command text is sent unchanged; the Stub hands it to executeShellInput
                    // without any check at this layer.
                    _data.writeString(command);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_executeShellInput,
                            _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().executeShellInput(command);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String executeShellToSetIptables(String command) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(command);
                    // The reply holds the string the implementation returned for the command, or
                    // null.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_executeShellToSetIptables, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().executeShellToSetIptables(command);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public boolean setAppWhiteList(List<String> pkgList) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringList accepts null, and the Stub then receives null from
                    // createStringArrayList.
                    _data.writeStringList(pkgList);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setAppWhiteList,_data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().setAppWhiteList(pkgList);
                    }
                    _reply.readException();
                    // true only if the service wrote a nonzero int.
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public List<String> getAppWhiteList() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getAppWhiteList,_data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getAppWhiteList();
                    }
                    _reply.readException();
                    // A fresh ArrayList is built from the reply, or null if the service wrote a
                    // null list.
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            public boolean setNfcUnlockID(List<String> pkgList) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The list is marshalled like the app list, so null and empty lists both reach
                    // the service as they were.
                    _data.writeStringList(pkgList);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setNfcUnlockID,_data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().setNfcUnlockID(pkgList);
                    }
                    _reply.readException();
                    return (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public List<String> getNfcUnlockID() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getNfcUnlockID,_data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getNfcUnlockID();
                    }
                    _reply.readException();
                    // Same decoding as getAppWhiteList: a new list, or null when a null list was
                    // written.
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One slot shared by all Proxy instances; it is set through Stub.setDefaultImpl and
             * read only when transact reports an unhandled code.
             */
            public static IRestrictionPolicy sDefaultImpl;

        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, e.g. setSettingProperty is FIRST_CALL_TRANSACTION
         * + 0 and getNfcUnlockID is + 11; renumbering or inserting a code breaks calls with any
         * peer that uses different numbers.
         */
        static final int TRANSACTION_setSettingProperty = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getSettingProperty = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getRestrictionPolicy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setRestrictionPolicy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setUserRestriction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_hasUserRestriction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_executeShellInput = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_executeShellToSetIptables = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_setAppWhiteList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getAppWhiteList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);

        static final int TRANSACTION_setNfcUnlockID = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getNfcUnlockID = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);

        /**
         * Only the first non-null implementation is accepted: a call made after one is set throws
         * IllegalStateException, while a null argument returns false and leaves the slot empty for
         * a later call.
         */
        public static boolean setDefaultImpl(IRestrictionPolicy impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl succeeds; Proxy methods reach this method through the
         * enclosing Stub.
         */
        public static IRestrictionPolicy getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /** No-op implementation returning default values. */
    public static class Default implements IRestrictionPolicy {
        @Override
        public IBinder asBinder() {
            // Returning null means this object has no binder to hand to another process.
            return null;
        }

        @Override
        public void executeShellInput(String command) throws RemoteException {
        }

        @Override
        public String executeShellToSetIptables(String command) throws RemoteException {
            // Every getter here yields null or 0, and every setter yields false, so a caller that
            // falls back to this object sees each operation as empty or failed.
            return null;
        }

        @Override
        public List<String> getAppWhiteList() throws RemoteException {
            return null;
        }

        @Override
        public List<String> getNfcUnlockID() throws RemoteException {
            return null;
        }

        @Override
        public int getRestrictionPolicy(int id) throws RemoteException {
            return 0;
        }

        @Override
        public String getSettingProperty(String key) throws RemoteException {
            return null;
        }

        @Override
        public boolean hasUserRestriction(String key) throws RemoteException {
            return false;
        }

        @Override
        public boolean setAppWhiteList(List<String> pkgList) throws RemoteException {
            return false;
        }

        @Override
        public boolean setNfcUnlockID(List<String> pkgList) throws RemoteException {
            return false;
        }

        @Override
        public int setRestrictionPolicy(int id, int value) throws RemoteException {
            return 0;
        }

        @Override
        public boolean setSettingProperty(String key, String value) throws RemoteException {
            return false;
        }

        @Override
        public void setUserRestriction(String key, boolean value) throws RemoteException {
        }
    }
}
