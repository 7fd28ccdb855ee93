/*
 * Declares the remote control surface of an audio player. A caller loads a list of Media with a
 * position, then drives playback (play, pause, stop, seekTo, next, previous, playIndex) and
 * queries the current item's details and its place in the list. Listeners register and unregister
 * through AudioPlayerCallback objects. Every method throws RemoteException, because calls may
 * cross a process boundary through the binder returned by asBinder.
 */
package com.ixsavel.tv;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IAudioPlayerService extends IInterface{

    /**
     * Media implements Parcelable, so the list can be written into a Parcel when this call crosses
     * processes.
     */
    void load(List<Media> data, int currentPos) throws RemoteException;

    String getCurrentMediaUrl() throws RemoteException;

    int getCurrentPosition() throws RemoteException;

    void play() throws RemoteException;

    void stop() throws RemoteException;

    void pause() throws RemoteException;

    void addAudioCallback(AudioPlayerCallback callback) throws RemoteException;

    void removeAudioCallback(AudioPlayerCallback callback) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void next() throws RemoteException;

    void previous() throws RemoteException;

    void exitApp() throws RemoteException;

    /**
     * Takes a long offset, while getCurrentPosition and getDuration return int.
     */
    void seekTo(long msec) throws RemoteException;

    boolean hasMedia() throws RemoteException;

    void setIsPlay(boolean playFlag) throws RemoteException;

    int getMediaType() throws RemoteException;

    String getFrequency() throws RemoteException;

    int getDuration() throws RemoteException;

    int getVodId() throws RemoteException;

    int getAlbumId() throws RemoteException;

    String getPictureUrl() throws RemoteException;

    String getTitle() throws RemoteException;

    String getSubTitle() throws RemoteException;

    void reset() throws RemoteException;


    boolean hasNext() throws RemoteException;

    boolean hasPrevious() throws RemoteException;

    String getTitleNext() throws RemoteException;

    String getTitlePrev() throws RemoteException;

    int getCurrentMediaIndex() throws RemoteException;

    void setSort(boolean sort) throws RemoteException;

    public void remove(int index) throws RemoteException;

    public void playIndex(int index) throws RemoteException;

    public int getNextMediaType() throws RemoteException;

    void setSeekTime(long seekTime) throws RemoteException;

    List<String> getMediaLocations() throws RemoteException;

    void removeLocation(String location) throws RemoteException;
}
