/*
 * Abstract playback model that a player works against without knowing the payload type: subclasses
 * keep their own entity behind the Object-typed getData and setData, and expose names, ids, URLs
 * and per-item lookups over it. The shared position field is the selected item index. The
 * getCurrentPlayItem variants set it and the current-item accessors read it, so a lookup must run
 * before current-item values are read.
 */
package com.ixsavel.tv.play.moudle;

import android.content.Context;
import android.os.Handler;

import com.ixsavel.tv.Media;

import java.util.List;

public abstract class PlayBase {

	/**
	 * Index into the subclass's item list. It starts at 0 and is assigned by lookups or
	 * setCurrentPosition without any range check.
	 */
	protected int position = 0;

	public abstract Object getData();

	public abstract boolean isValidData();

	public abstract void setData(Object data);

	public abstract void toDetail(Context con);

	public abstract int getCurrentPlayItem(String playUrl);

	public abstract int getCurrentPlayItem(int vodId);

	public abstract void readPlayCacheInfo();

	public abstract Object getCurrentPlayItemObject();

	public abstract boolean isFavoriteState();

	public abstract void favorite(Context con, Handler handler);

	public abstract String getAlbumImageUrl();

	public abstract String getVodImageUrl();

	public abstract String getName();

	public abstract String getContentTitle();

	public abstract String getTypeName();

	public abstract List<String> getAnchorList();

	public abstract String getPerformerName();

	public abstract int getId();

	public abstract int getSubId();

	public abstract String getSubName();

	public abstract Object getLists();

	public abstract String getPlayUrl();

	public abstract String getSubPlayUrl();

	public abstract String getSubPlayUrl(int position);

	public abstract Object getSelectPlayItemObject(int p);

	public abstract void remove(int position);

	public abstract String getRecommendation();

	public abstract List<Media> getMediaList(int vodLastSubId);

	public abstract boolean isObjectNull();

	public abstract boolean isObjectListNull();

	public abstract void savePlayDataToCache();

	public abstract int getListSize();

	public int getCurrentPosition() {
		return position;
	}

	public void setCurrentPosition(int position) {
		this.position = position;
	}

	/**
	 * The fallback values below (empty strings, -1, 0) apply to any subclass that does not
	 * override them.
	 */
	public String getFrequency() {
		return "";
	}

	public int getSubId(int position) {
		return -1;
	}

	public String getSource() {
		return "";
	}

	public int getMaxLength() {
		return 0;
	}

}
