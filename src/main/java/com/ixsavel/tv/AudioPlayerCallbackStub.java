/*
 * Receives AudioPlayerCallback calls arriving over Binder and turns each into a call on the
 * subclass's implementation. asInterface is the entry point for holders of an IBinder: in the same
 * process it hands back the stub itself, otherwise it wraps the binder in
 * AudioPlayerCallbackProxy. onTransact decodes an incoming Parcel by transaction code, checks the
 * interface token, reads any int argument and invokes the matching method. The descriptor and the
 * transaction codes must be identical on both sides of the connection.
 */
package com.ixsavel.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AudioPlayerCallbackStub extends Binder implements AudioPlayerCallback {
    /**
     * Interface token that callers write and enforceInterface checks; a mismatch makes the
     * incoming call fail with SecurityException.
     */
    private static final String DESCRIPTOR = "com.ixsavel.tv.IAudioPlayerCallback";
    /**
     * Codes run from FIRST_CALL_TRANSACTION plus 0 through plus 5; renumbering or reordering them
     * sends calls to the wrong method unless the sending side changes too.
     */
    static final int TRANSACTION_bufferingUpdate = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_completion = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_updateUI = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_prepared = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_startPrepare = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_updateState = (IBinder.FIRST_CALL_TRANSACTION + 5);

    /** Construct the stub at attach it to the interface. */
    public AudioPlayerCallbackStub() {
        // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns this,
        // which is how asInterface recognises a same-process caller.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.ixsavel.tv.IAudioPlayerCallback interface,
     * generating a proxy if needed.
     */
    public static AudioPlayerCallback asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        // Non-null only when the binder is a local object registered under DESCRIPTOR.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof AudioPlayerCallback))) {
            return ((AudioPlayerCallback) iin);
        }
        // Reached for a binder from another process, or for a local one whose registered interface
        // is not an AudioPlayerCallback.
        return new AudioPlayerCallbackProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // Answers the framework's descriptor query without enforcing the token.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_bufferingUpdate: {
                data.enforceInterface(DESCRIPTOR);
                // Arguments are read in the order the sender wrote them; bufferingUpdate and
                // updateState carry one int each, and the other four methods carry none.
                int percent = data.readInt();
                this.bufferingUpdate(percent);
                // Marks the reply as a normal return, which the caller reads before any result;
                // none of these methods returns anything else.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_completion: {
                data.enforceInterface(DESCRIPTOR);
                this.completion();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_updateUI: {
                data.enforceInterface(DESCRIPTOR);
                this.updateUI();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_prepared: {
                data.enforceInterface(DESCRIPTOR);
                this.prepared();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_startPrepare: {
                data.enforceInterface(DESCRIPTOR);
                this.startPrepare();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_updateState: {
                data.enforceInterface(DESCRIPTOR);
                int state = data.readInt();
                this.updateState(state);
                reply.writeNoException();
                return true;
            }
        }
        // Codes not handled above fall back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
