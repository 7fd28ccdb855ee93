/*
 * Each method becomes one binder transaction on mRemote, named by a code from AudioServiceStub. A
 * request is built by data(), sent by call(), and read through send, readInt or readString, which
 * pick how much of the reply to use. call() always recycles the request parcel and hands the reply
 * over to its caller. Booleans go both ways as the ints 1 and 0, so the other side must use the
 * same encoding.
 */
package com.ixsavel.tv;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client side of AudioServiceStub for a service living in another process. Every call is two-way:
 * the interface token and the arguments in the order the stub reads them, then the reply's
 * exception header, then the result.
 */
class AudioServiceProxy implements IAudioPlayerService {

    /**
     * Written first into every request by data(), as the token the stub side expects before any
     * argument.
     */
    private static final String DESCRIPTOR = "com.ixsavel.tv.IAudioService";

    /**
     * The binder given to the constructor; every transaction goes through it, and asBinder returns
     * it unchanged.
     */
    private final IBinder mRemote;

    AudioServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public void setSort(boolean sort) throws RemoteException {
        Parcel data = data();
        // The boolean is sent as an int, true as 1 and false as 0, which is how the stub has to
        // read it.
        data.writeInt(sort ? 1 : 0);
        send(AudioServiceStub.TRANSACTION_setSort, data);
    }

    @Override
    public void setIsPlay(boolean playFlag) throws RemoteException {
        Parcel data = data();
        data.writeInt(playFlag ? 1 : 0);
        send(AudioServiceStub.TRANSACTION_setIsPlay, data);
    }

    @Override
    public void setSeekTime(long seekTime) throws RemoteException {
        Parcel data = data();
        data.writeLong(seekTime);
        send(AudioServiceStub.TRANSACTION_setSeekTime, data);
    }

    @Override
    public void playIndex(int index) throws RemoteException {
        Parcel data = data();
        data.writeInt(index);
        send(AudioServiceStub.TRANSACTION_playIndex, data);
    }

    @Override
    public void exitApp() throws RemoteException {
        send(AudioServiceStub.TRANSACTION_exitApp, data());
    }

    @Override
    public void play() throws RemoteException {
        send(AudioServiceStub.TRANSACTION_play, data());
    }

    @Override
    public void pause() throws RemoteException {
        send(AudioServiceStub.TRANSACTION_pause, data());
    }

    @Override
    public void stop() throws RemoteException {
        send(AudioServiceStub.TRANSACTION_stop, data());
    }

    @Override
    public void next() throws RemoteException {
        send(AudioServiceStub.TRANSACTION_next, data());
    }

    @Override
    public void previous() throws RemoteException {
        send(AudioServiceStub.TRANSACTION_previous, data());
    }

    @Override
    public void seekTo(long msec) throws RemoteException {
        Parcel data = data();
        data.writeLong(msec);
        send(AudioServiceStub.TRANSACTION_seekTo, data);
    }

    @Override
    public void load(List<Media> medias, int currentPos) throws RemoteException {
        Parcel data = data();
        // writeTypedList writes the element count and then each Media through its Parcelable
        // writer; a null list is written as a count of -1.
        data.writeTypedList(medias);
        // currentPos comes after the list, so the reading side must take the list first and then
        // the index.
        data.writeInt(currentPos);
        send(AudioServiceStub.TRANSACTION_load, data);
    }

    @Override
    public void remove(int index) throws RemoteException {
        Parcel data = data();
        data.writeInt(index);
        send(AudioServiceStub.TRANSACTION_remove, data);
    }

    @Override
    public void removeLocation(String location) throws RemoteException {
        Parcel data = data();
        data.writeString(location);
        send(AudioServiceStub.TRANSACTION_removeLocation, data);
    }

    @Override
    public List<String> getMediaLocations() throws RemoteException {
        // call() has already read the exception header, so the reply is positioned at the string
        // list.
        Parcel reply = call(AudioServiceStub.TRANSACTION_getMediaLocations, data());
        try {
            // createStringArrayList reads a length-prefixed list; a length of -1 gives null rather
            // than an empty list.
            return reply.createStringArrayList();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public String getCurrentMediaUrl() throws RemoteException {
        return readString(AudioServiceStub.TRANSACTION_getCurrentMediaUrl);
    }

    @Override
    public int getCurrentMediaIndex() throws RemoteException {
        return readInt(AudioServiceStub.TRANSACTION_getCurrentMediaIndex);
    }

    @Override
    public boolean isPlaying() throws RemoteException {
        // The reply int is decoded as true for any non-zero value, matching the 1 or 0 sent for
        // booleans.
        return readInt(AudioServiceStub.TRANSACTION_isPlaying) != 0;
    }

    @Override
    public boolean hasMedia() throws RemoteException {
        return readInt(AudioServiceStub.TRANSACTION_hasMedia) != 0;
    }

    @Override
    public boolean hasNext() throws RemoteException {
        return readInt(AudioServiceStub.TRANSACTION_hasNext) != 0;
    }

    @Override
    public boolean hasPrevious() throws RemoteException {
        return readInt(AudioServiceStub.TRANSACTION_hasPrevious) != 0;
    }

    @Override
    public String getTitle() throws RemoteException {
        return readString(AudioServiceStub.TRANSACTION_getTitle);
    }

    @Override
    public String getTitlePrev() throws RemoteException {
        return readString(AudioServiceStub.TRANSACTION_getTitlePrev);
    }

    @Override
    public String getTitleNext() throws RemoteException {
        return readString(AudioServiceStub.TRANSACTION_getTitleNext);
    }

    @Override
    public int getCurrentPosition() throws RemoteException {
        return readInt(AudioServiceStub.TRANSACTION_getCurrentPosition);
    }

    @Override
    public int getDuration() throws RemoteException {
        return readInt(AudioServiceStub.TRANSACTION_getDuration);
    }

    @Override
    public void addAudioCallback(AudioPlayerCallback callback) throws RemoteException {
        Parcel data = data();
        // Only the callback's binder crosses the process boundary, and a null callback is sent as
        // a null binder.
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        send(AudioServiceStub.TRANSACTION_addAudioCallback, data);
    }

    @Override
    public void removeAudioCallback(AudioPlayerCallback callback) throws RemoteException {
        Parcel data = data();
        // The same binder is sent as in addAudioCallback, which is what lets the other side match
        // the removal to the earlier registration.
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        send(AudioServiceStub.TRANSACTION_removeAudioCallback, data);
    }

    @Override
    public void reset() throws RemoteException {
        send(AudioServiceStub.TRANSACTION_reset, data());
    }

    @Override
    public String getPictureUrl() throws RemoteException {
        return readString(AudioServiceStub.TRANSACTION_getPictureUrl);
    }

    @Override
    public String getSubTitle() throws RemoteException {
        return readString(AudioServiceStub.TRANSACTION_getSubTitle);
    }

    @Override
    public int getMediaType() throws RemoteException {
        return readInt(AudioServiceStub.TRANSACTION_getMediaType);
    }

    @Override
    public int getNextMediaType() throws RemoteException {
        return readInt(AudioServiceStub.TRANSACTION_getNextMediaType);
    }

    @Override
    public int getAlbumId() throws RemoteException {
        return readInt(AudioServiceStub.TRANSACTION_getAlbumId);
    }

    @Override
    public int getVodId() throws RemoteException {
        return readInt(AudioServiceStub.TRANSACTION_getVodId);
    }

    @Override
    public String getFrequency() throws RemoteException {
        return readString(AudioServiceStub.TRANSACTION_getFrequency);
    }

    /** A parcel that starts with the interface token. */
    private static Parcel data() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends data (and recycles it); returns the reply, read past its exception header, for the caller to recycle. */
    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a two-way call: transact blocks until the other process has filled
            // reply.
            mRemote.transact(code, data, reply, 0);
            // If the remote side wrote an exception into the reply header, readException rethrows
            // it here, so a remote failure reaches the caller.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // data is recycled on every path, so a caller must not touch its request parcel once
            // call returns.
            data.recycle();
        }
    }

    private void send(int code, Parcel data) throws RemoteException {
        // Void methods use nothing past the exception header, so the reply is recycled straight
        // away.
        call(code, data).recycle();
    }

    private int readInt(int code) throws RemoteException {
        Parcel reply = call(code, data());
        try {
            // The reply holds one int after its header; the finally block recycles the reply even
            // if the read throws.
            return reply.readInt();
        } finally {
            reply.recycle();
        }
    }

    private String readString(int code) throws RemoteException {
        Parcel reply = call(code, data());
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }
}
