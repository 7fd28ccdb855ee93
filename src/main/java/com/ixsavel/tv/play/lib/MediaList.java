package com.ixsavel.tv.play.lib;

import com.ixsavel.tv.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded media in play order. It keeps its own copy, so remove() leaves the caller's list alone.
 */
public class MediaList {

	private final List<Media> mMedias;

	public MediaList(List<Media> medias) {
		mMedias = new ArrayList<Media>(medias);
	}

	public int size() {
		return mMedias.size();
	}

	public Media getMedia(int index) {
		return mMedias.get(index);
	}

	public void remove(int index) {
		mMedias.remove(index);
	}

	public List<String> getAllUrl() {
		List<String> urls = new ArrayList<String>();
		for (Media media : mMedias) {
			urls.add(media.getPlayUrl());
		}
		return urls;
	}
}
