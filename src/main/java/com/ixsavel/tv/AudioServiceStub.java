/*
 * Receives Binder transactions for an audio player interface and hands each one to an abstract
 * method that a concrete subclass implements. A caller holding an IBinder gets an
 * IAudioPlayerService from asInterface: the object itself when it lives in this process, otherwise
 * an AudioServiceProxy that marshals calls across processes. In onTransact, each transaction code
 * picks one case. That case checks the interface token, reads the arguments from the data parcel
 * in a fixed order, calls the method, and then writes a no-exception header followed by any result
 * into reply. The codes and the argument order form the wire contract that any client must follow
 * exactly.
 */
package com.ixsavel.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Subclasses supply all player behaviour; this class only unmarshals requests and marshals
 * replies, so it holds no state beyond its Binder identity.
 */
public abstract class AudioServiceStub extends Binder implements IAudioPlayerService {

    /**
     * Interface token for every transaction. enforceInterface compares the token the caller wrote
     * against this string, and INTERFACE_TRANSACTION returns it, so changing it breaks every
     * existing client even though it differs from the Java interface name.
     */
    private static final String DESCRIPTOR = "com.ixsavel.tv.IAudioService";

    /** Construct the stub and attach it to the interface. */
    public AudioServiceStub() {
        // Registering this object under DESCRIPTOR makes queryLocalInterface(DESCRIPTOR) on it
        // return the object itself, which is what lets asInterface skip the proxy for callers in
        // the same process.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.ixsavel.tv.IAudioService interface,
     * generating a proxy if needed.
     */
    public static IAudioPlayerService asInterface(IBinder obj) {
        // A null binder yields null rather than a proxy, so callers must check the result before
        // use.
        if ((obj == null)) {
            return null;
        }
        // Non-null only when the binder is a local object attached under this exact descriptor; a
        // binder from another process gives null here.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        // The type check rejects a local object registered under the same descriptor that does not
        // implement IAudioPlayerService, so it falls through to a proxy instead of a bad cast.
        if (((iin != null) && (iin instanceof IAudioPlayerService))) {
            return ((IAudioPlayerService) iin);
        }
        // Remote case: every method call on the returned object becomes a transact on obj, with
        // arguments written in the order onTransact reads them.
        return new AudioServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        // The stub is itself the binder, so no separate object has to be kept alive for clients.
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // The platform's descriptor query; it carries no interface token, so it answers before
            // any enforceInterface check.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_setSort: {
                // Throws if the caller's token is not DESCRIPTOR, so a parcel meant for another
                // interface never reaches the player methods.
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                // Booleans travel as ints and any nonzero value counts as true. For example, 1
                // gives true, 0 gives false, and -1 also gives true.
                _arg0 = (0 != data.readInt());
                this.setSort(_arg0);
                // The no-exception header must come before any result, because the caller reads
                // the header first and then the payload.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setIsPlay: {
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                _arg0 = (0 != data.readInt());
                this.setIsPlay(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setSeekTime : {
                data.enforceInterface(DESCRIPTOR);
                // Seek time is read as a 64-bit long, so the sender must write exactly eight bytes
                // here or every later read shifts.
                final long _arg0 = data.readLong();
                this.setSeekTime(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_playIndex : {
                data.enforceInterface(DESCRIPTOR);
                final int _arg0 = data.readInt();
                this.playIndex(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_exitApp: {
                data.enforceInterface(DESCRIPTOR);
                this.exitApp();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_play : {
                data.enforceInterface(DESCRIPTOR);
                this.play();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_pause : {
                data.enforceInterface(DESCRIPTOR);
                this.pause();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_stop : {
                data.enforceInterface(DESCRIPTOR);
                this.stop();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_next : {
                data.enforceInterface(DESCRIPTOR);
                this.next();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_previous : {
                data.enforceInterface(DESCRIPTOR);
                this.previous();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_seekTo : {
                data.enforceInterface(DESCRIPTOR);
                final long _arg0 = data.readLong();
                this.seekTo(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_load : {
                data.enforceInterface(DESCRIPTOR);
                // The list arrives as a count followed by Media items rebuilt with Media.CREATOR.
                // A count of -1 yields a null list. The int that follows is read only after the
                // whole list, so the sender must write the list first.
                final List<Media> _arg0 = data.createTypedArrayList(Media.CREATOR);
                final int _arg1 = data.readInt();
                this.load(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_remove : {
                data.enforceInterface(DESCRIPTOR);
                final int _arg0 = data.readInt();
                this.remove(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_removeLocation : {
                data.enforceInterface(DESCRIPTOR);
                // May be null if the sender wrote a null string, so removeLocation must cope with
                // null.
                final String _arg0 = data.readString();
                this.removeLocation(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getMediaLocations : {
                data.enforceInterface(DESCRIPTOR);
                // The list is produced before the header is written. If the method throws, no
                // header or result is written for this reply.
                final List<String> _result = this.getMediaLocations();
                reply.writeNoException();
                // Written as a count followed by each string; a null list goes out as a count of
                // -1, which the reader turns back into null.
                reply.writeStringList(_result);
                return true;
            }
            case TRANSACTION_getCurrentMediaUrl : {
                data.enforceInterface(DESCRIPTOR);
                final String _result = this.getCurrentMediaUrl();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TRANSACTION_getCurrentMediaIndex : {
                data.enforceInterface(DESCRIPTOR);
                // Int results go out raw; any sentinel such as an "no current item" index is
                // defined by the subclass, not here.
                final int _result = this.getCurrentMediaIndex();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_isPlaying : {
                data.enforceInterface(DESCRIPTOR);
                final boolean _result = this.isPlaying();
                reply.writeNoException();
                // Encodes the boolean as 1 or 0, the same convention used when reading boolean
                // arguments, so the proxy can test for nonzero.
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case TRANSACTION_hasMedia : {
                data.enforceInterface(DESCRIPTOR);
                final boolean _result = this.hasMedia();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case TRANSACTION_hasNext : {
                data.enforceInterface(DESCRIPTOR);
                final boolean _result = this.hasNext();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case TRANSACTION_hasPrevious : {
                data.enforceInterface(DESCRIPTOR);
                final boolean _result = this.hasPrevious();
                reply.writeNoException();
                reply.writeInt(_result ? 1 : 0);
                return true;
            }
            case TRANSACTION_getTitle : {
                data.enforceInterface(DESCRIPTOR);
                final String _result = this.getTitle();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TRANSACTION_getTitlePrev : {
                data.enforceInterface(DESCRIPTOR);
                final String _result = this.getTitlePrev();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TRANSACTION_getTitleNext : {
                data.enforceInterface(DESCRIPTOR);
                final String _result = this.getTitleNext();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            // Position and duration are sent as 32-bit ints, unlike the long seek arguments, so
            // values above Integer.MAX_VALUE cannot be represented.
            case TRANSACTION_getCurrentPosition : {
                data.enforceInterface(DESCRIPTOR);
                final int _result = this.getCurrentPosition();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getDuration : {
                data.enforceInterface(DESCRIPTOR);
                final int _result = this.getDuration();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_addAudioCallback : {
                data.enforceInterface(DESCRIPTOR);
                // The callback arrives as a strong binder from the client and is converted into an
                // AudioPlayerCallback, so the service can call back into the client's process.
                final AudioPlayerCallback _arg0 = AudioPlayerCallbackStub.asInterface(data.readStrongBinder());
                this.addAudioCallback(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_removeAudioCallback : {
                data.enforceInterface(DESCRIPTOR);
                // Removal converts the incoming binder the same way as add; how it finds the
                // matching registered callback is up to the subclass.
                final AudioPlayerCallback _arg0 = AudioPlayerCallbackStub.asInterface(data.readStrongBinder());
                this.removeAudioCallback(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_reset : {
                data.enforceInterface(DESCRIPTOR);
                this.reset();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getPictureUrl : {
                data.enforceInterface(DESCRIPTOR);
                final String _result = this.getPictureUrl();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TRANSACTION_getSubTitle : {
                data.enforceInterface(DESCRIPTOR);
                final String _result = this.getSubTitle();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TRANSACTION_getMediaType : {
                data.enforceInterface(DESCRIPTOR);
                final int _result = this.getMediaType();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getNextMediaType : {
                data.enforceInterface(DESCRIPTOR);
                final int _result = this.getNextMediaType();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getAlbumId : {
                data.enforceInterface(DESCRIPTOR);
                final int _result = this.getAlbumId();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getVodId : {
                data.enforceInterface(DESCRIPTOR);
                final int _result = this.getVodId();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getFrequency : {
                data.enforceInterface(DESCRIPTOR);
                // Frequency is returned as a string, not a number, so the caller reads it with
                // readString.
                String _result = this.getFrequency();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
        }
        // Unknown codes go to Binder's default handling, which deals with system codes and
        // otherwise returns false, telling the caller the transaction was not handled.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Codes are consecutive offsets from FIRST_CALL_TRANSACTION (which is 1), so setSort is 1 and
     * getFrequency is 36. Inserting or reordering an entry shifts every later code and mismatches
     * clients that still use the old numbering.
     */
    static final int TRANSACTION_setSort = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_setIsPlay = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setSeekTime= (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_playIndex = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_exitApp = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_play = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_pause = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_stop = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_next = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_previous = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_seekTo = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_load = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_remove = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_removeLocation = (IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getMediaLocations = (IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getCurrentMediaUrl = (IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_getCurrentMediaIndex = (IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_isPlaying = (IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_hasMedia = (IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_hasNext = (IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_hasPrevious = (IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_getTitle = (IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_getTitlePrev = (IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_getTitleNext = (IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_getCurrentPosition = (IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_getDuration = (IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_addAudioCallback = (IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_removeAudioCallback = (IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_reset = (IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_getPictureUrl = (IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_getSubTitle = (IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_getMediaType = (IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_getNextMediaType = (IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_getAlbumId = (IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_getVodId = (IBinder.FIRST_CALL_TRANSACTION + 34);
    /**
     * The highest code in use; a new method appended after it would take offset 36 without
     * disturbing existing callers.
     */
    static final int TRANSACTION_getFrequency = (IBinder.FIRST_CALL_TRANSACTION + 35);

}
