/*
 * Defines a three-method binder interface for signing data and fetching a certificate or a Bundle
 * by alias, with a Stub and Proxy pair. A client wraps a binder through asInterface; each Proxy
 * call writes the interface token and arguments into a Parcel, sends it under one of the
 * TRANSACTION codes, and reads back an exception marker and the result. On the serving side
 * Stub.onTransact reads the same fields in the same order and calls the matching method. A static
 * default implementation, set once, answers Proxy calls whose transact returns false.
 */
package app.vpn;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICertificateProvider extends IInterface{

    byte[] sign(java.lang.String alias, byte[] data)
            throws android.os.RemoteException;

    byte[] getCertificate(java.lang.String alias)
            throws android.os.RemoteException;


    Bundle getBundle(String alias)
            throws android.os.RemoteException;
    abstract class Stub extends android.os.Binder implements ICertificateProvider
    {
        /**
         * Written by each Proxy call and checked by enforceInterface in onTransact, so both sides
         * must use the same string or every transaction is rejected.
         */
        public static final java.lang.String DESCRIPTOR = "com.dorrelor.openvpn.api.ExternalCertificateProvider";

        /**
         * Codes are consecutive from FIRST_CALL_TRANSACTION; a client and server numbering them
         * differently would dispatch to the wrong method.
         */
        public static final int TRANSACTION_sign = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_getCertificate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_getBundle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it when
            // caller and stub share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.dorrelor.openvpn.api.ExternalCertificateProvider interface,
         * generating a proxy if needed.
         */
        public static ICertificateProvider asInterface(android.os.IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so its methods are called
            // directly without parceling; otherwise calls go through a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICertificateProvider))) {
                return ((ICertificateProvider) iin);
            }
            return new ICertificateProvider.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    // Answers the framework's interface query with the descriptor, without
                    // checking a token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sign:
                {
                    // Arguments are read in exactly the order Proxy.sign wrote them: token, alias
                    // string, then byte array.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    byte[] _result = this.sign(_arg0, _arg1);
                    // The no-exception marker must precede the result, because the proxy's
                    // readException consumes it before reading the array; a null array is written
                    // and read back as null.
                    reply.writeNoException();

                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getCertificate:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    byte[] _result = this.getCertificate(_arg0);
                    reply.writeNoException();

                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getBundle:
                {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    Bundle bundle = this.getBundle(_arg0);
                    reply.writeNoException();
                    if ((bundle != null)) {
                        // A leading 1 or 0 flags whether a Bundle follows, so a null result
                        // reaches the proxy as null rather than as an empty Bundle.
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
            }
            // Unknown codes fall to Binder's own handling, which reports them as unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICertificateProvider
        {
            public android.os.IBinder remote;
            public Proxy(android.os.IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder()
            {
                return remote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public byte[] sign(java.lang.String alias, byte[] data) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(alias);
                    _data.writeByteArray(data);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation is set, the call is answered
                    // locally.
                    boolean _status = remote.transact(Stub.TRANSACTION_sign, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().sign(alias, data);
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] getCertificate(String alias) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(alias);
                    boolean _status = remote.transact(Stub.TRANSACTION_getCertificate, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCertificate(alias);
                    }
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Bundle getBundle(String alias) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Bundle bundle;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(alias);
                    boolean _status = remote.transact(Stub.TRANSACTION_getBundle, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getBundle(alias);
                    }
                    _reply.readException();
                    // Mirrors the flag written by onTransact: zero means the server returned null.
                    if ((0 != _reply.readInt())) {
                        bundle = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        bundle = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return bundle;
            }

            /**
             * Held on Proxy but read and written through Stub.getDefaultImpl and setDefaultImpl.
             */
            public static ICertificateProvider sDefaultImpl;
        }

        /**
         * Returns the default implementation of ICertificateProvider, or null if the default
         * implementation was not set.
         */
        public static ICertificateProvider getDefaultImpl()
        {
            return ICertificateProvider.Stub.Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(ICertificateProvider impl)
        {

            // Once a non-null implementation is stored it cannot be replaced: a second call
            // throws, while passing null leaves it unset and returns false.
            if ((ICertificateProvider.Stub.Proxy.sDefaultImpl != null)) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }

            if ((impl != null)) {
                ICertificateProvider.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }

            return false;
        }


    }

    /**
     * Answers every call with null, including asBinder; as a member of an interface it is
     * implicitly public and static.
     */
    class NullCertificateProvider implements ICertificateProvider{

        @Override
        public byte[] sign(String alias, byte[] data) throws RemoteException {
            return null;
        }

        @Override
        public byte[] getCertificate(String alias) throws RemoteException {
            return null;
        }

        @Override
        public Bundle getBundle(String alias) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
