/*
 * Playback controls that the screens call, with the same signatures as the matching
 * IAudioPlayerService methods but without exitApp, getFrequency and the callback registration
 * calls. None of its methods declare RemoteException, so each implementation has to deal with
 * binder failures itself.
 */
package com.ixsavel.tv.play.interfaces;

import com.ixsavel.tv.Media;

import java.util.List;

/**
 * The player controls the screens call, carried to the playback service.
 */
public interface IAudioPlayerControl {

	void seekTo(long time);

	void load(List<Media> mediaList, int index);

	void remove(int index);

	void removeLocation(String location);

	List<String> getMediaLocations();

	String getCurrentMediaUrl();

	int getCurrentMediaIndex();

	boolean isPlaying();

	boolean hasMedia();

	boolean hasNext();

	boolean hasPrevious();

	String getTitle();

	String getTitlePrev();

	String getTitleNext();

	int getCurrentPosition();

	int getDuration();

	void play();

	void playIndex(int index);

	void pause();

	void previous();

	void stop();

	void next();

	void reset();

	String getPictureUrl();

	String getSubTitle();

	void setSort(boolean sort);

	void setIsPlay(boolean isPlay);

	void setSeekTime(long seekTime);

	int getMediaType();

	int getNextMediaType();

	int getAlbumId();

	int getVodId();
}
