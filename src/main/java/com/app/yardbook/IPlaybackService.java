/*
 * Binder interface that adds no methods of its own to IInterface. Stub registers itself under
 * DESCRIPTOR when constructed. asInterface returns that local object when the binder lives in the
 * same process; otherwise it wraps the binder in Proxy, which only forwards asBinder.
 */
package com.app.yardbook;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPlaybackService extends IInterface {

    public static abstract class Stub extends Binder implements IPlaybackService {
        private static final String DESCRIPTOR = "com.app.yardbook.IPlaybackService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.app.yardbook.IPlaybackService
         * interface, generating a proxy if needed.
         */
        public static IPlaybackService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface is non-null only for a binder in this process whose
            // attachInterface used the same descriptor, so cross-process callers fall through to
            // the Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IPlaybackService) {
                return (IPlaybackService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The only code handled here replies with the descriptor; every other code goes to
                // Binder's default handling.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPlaybackService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
