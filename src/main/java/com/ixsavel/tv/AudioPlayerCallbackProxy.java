package com.ixsavel.tv;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of AudioPlayerCallbackStub for a callback living in another process: each call is
 * written as the stub reads it. Two proxies of one binder are equal, so the service can find a
 * callback it was given before.
 */
class AudioPlayerCallbackProxy implements AudioPlayerCallback {

    private static final String DESCRIPTOR = "com.ixsavel.tv.IAudioPlayerCallback";

    private final IBinder mRemote;

    AudioPlayerCallbackProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AudioPlayerCallback && mRemote.equals(((AudioPlayerCallback) o).asBinder());
    }

    @Override
    public int hashCode() {
        return mRemote.hashCode();
    }

    @Override
    public void bufferingUpdate(int percent) throws RemoteException {
        Parcel data = data();
        data.writeInt(percent);
        send(AudioPlayerCallbackStub.TRANSACTION_bufferingUpdate, data);
    }

    @Override
    public void completion() throws RemoteException {
        send(AudioPlayerCallbackStub.TRANSACTION_completion, data());
    }

    @Override
    public void updateUI() throws RemoteException {
        send(AudioPlayerCallbackStub.TRANSACTION_updateUI, data());
    }

    @Override
    public void prepared() throws RemoteException {
        send(AudioPlayerCallbackStub.TRANSACTION_prepared, data());
    }

    @Override
    public void startPrepare() throws RemoteException {
        send(AudioPlayerCallbackStub.TRANSACTION_startPrepare, data());
    }

    @Override
    public void updateState(int state) throws RemoteException {
        Parcel data = data();
        data.writeInt(state);
        send(AudioPlayerCallbackStub.TRANSACTION_updateState, data);
    }

    /** A parcel that starts with the interface token. */
    private static Parcel data() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** A two-way call; the reply holds only its exception header. */
    private void send(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            mRemote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
