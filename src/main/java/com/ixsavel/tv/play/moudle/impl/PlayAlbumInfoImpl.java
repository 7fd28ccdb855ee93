/*
 * Playback model for on-demand albums, wrapping a PlayAlbumEntity whose album info supplies the
 * id, title, cover and intro and whose vod list holds the playable items. Lookups by vod id or
 * play URL move the inherited position, which the current-item getters then index into. The entity
 * can be saved as JSON to MediaList.txt under the audio cache directory and restored from it; when
 * parsing succeeds, the position is recomputed from the first URL in PlayInfoStore. Favourite
 * state is kept in RecordDao under the album item type, keyed by album id.
 */
package com.ixsavel.tv.play.moudle.impl;

import android.content.Context;
import android.os.Handler;

import com.ixsavel.tv.Media;
import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.channel.PlayInfoStore;
import com.ixsavel.tv.entity.PlayAlbumEntity;
import com.ixsavel.tv.entity.PlayAlbumInfo;
import com.ixsavel.tv.entity.PlayVodInfo;
import com.ixsavel.tv.entity.RecordEntity;
import com.ixsavel.tv.play.AudioUtil;
import com.ixsavel.tv.play.moudle.PlayBase;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.ui.database.RecordDao;
import com.ixsavel.tv.util.JsonUtils;
import com.ixsavel.tv.util.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class PlayAlbumInfoImpl extends PlayBase {

	protected PlayAlbumEntity data;

	public PlayAlbumInfoImpl() {

	};

	@Override
	public PlayAlbumEntity getData() {
		return data;
	}

	@Override
	public void setData(Object data) {
		this.data = (PlayAlbumEntity) data;
	}

	@Override
	public void favorite(Context con, Handler handler) {

		// Toggles the favourite: an existing album favourite is removed and message 4 is sent to
		// the handler; otherwise it is added with the album id in the second argument slot and
		// message 3 is sent. getId and getName read album info without null checks.
		if (isFavoriteState()) {
			RecordDao.getInstance(TvApplication.getContext()).removePlayCollect(
					RecordEntity.EHItemType.HI_TYPE_ALBUM.getValue(), getId());
			handler.obtainMessage(4).sendToTarget();
		} else {
			RecordDao.getInstance(TvApplication.getContext()).addPlayCollect(0,
					getId(), RecordEntity.EHItemType.HI_TYPE_ALBUM.getValue(),
					getName());
			handler.obtainMessage(3).sendToTarget();
		}

	}

	@Override
	public boolean isFavoriteState() {
		boolean state = false;
		if (data != null && data.getAlbum_info() != null) {
			state = RecordDao.getInstance(TvApplication.getContext())
					.isInPlayCollect(
							RecordEntity.EHItemType.HI_TYPE_ALBUM.getValue(),
							data.getAlbum_info().getAlbum_id());
		}
		return state;
	}

	@Override
	public void toDetail(Context con) {
	}

	@Override
	public int getCurrentPlayItem(int vodId) {
		if (isValidData()) {
			// A vodId of 0 resets to the first item; otherwise the list is scanned linearly, and
			// if no vod matches, position keeps its previous value. Example: with ids [11, 22, 33]
			// and vodId 22, the scan stops with index 1.
			if (vodId != 0) {
				int index = -1;
				for (PlayVodInfo info : data.getVod_list()) {
					index++;
					if (vodId == info.getVod_id()) {
						position = index;
						break;
					}
				}
			} else {
				position = 0;
			}
			return position;
		}
		return -1;
	}

	@Override
	public int getCurrentPlayItem(String playUrl) {
		if (isValidData()) {
			int index = -1;
			for (PlayVodInfo info : data.getVod_list()) {
				index++;
				// equals is called on each item's URL, so a null playUrl simply never matches; on
				// no match, position is left unchanged.
				if (info.getPlay_url().equals(playUrl)) {
					position = index;
					break;
				}
			}
			return position;
		}
		return -1;
	}

	@Override
	public synchronized void readPlayCacheInfo() {
		// 使用获取播放地址的方式，获取播放位置
		long start = System.currentTimeMillis();
		if (AudioUtil.hasExternalStorage()) {
			try {
				// The target URL is taken from the store before the file is loaded, and the lookup
				// after parsing uses it.
				String url = PlayInfoStore.getCurPlayInfo().get(0);
				StringBuffer strBuffer = new StringBuffer();
				try (FileInputStream fis = new FileInputStream(AudioUtil.CACHE_DIR
						+ "/MediaList.txt");
						BufferedReader br = new BufferedReader(new InputStreamReader(
								fis))) {
					String temp = "";
					// Lines are joined with no separator, and the JSON text is parsed as a whole
					// afterwards.
					while (((temp = br.readLine()) != null)) {
						strBuffer.append(temp);
					}
				}
				// The parsed entity replaces data outright; if parsing yields null, the position
				// is not recomputed and later getters see no valid data.
				data = JsonUtils.fromJson(strBuffer.toString(),
						PlayAlbumEntity.class);
				if (data != null) {
					getCurrentPlayItem(url);
				}
				Logger.debug("PlayAlbumInfo >>> readPlayCacheInfo load local vod data time : "
						+ (int) (System.currentTimeMillis() - start));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean isValidData() {
		return data != null && data.getVod_list() != null
				&& data.getVod_list().size() != 0;
	}

	@Override
	public Object getCurrentPlayItemObject() {
		return !isValidData() ? null : data.getVod_list().get(position);
	}

	@Override
	public String getAlbumImageUrl() {
		return data.getAlbum_info().getCover_base_url();
	}

	@Override
	public String getVodImageUrl() {
		return null;
	}

	@Override
	public String getContentTitle() {
		String contentTitle = "";
		// An empty vod list yields an empty title even when album info is present.
		if (isObjectListNull()) {
			return contentTitle;
		}
		PlayAlbumInfo info = data.getAlbum_info();
		return info == null ? contentTitle : info.getName();
	}

	@Override
	public List<String> getAnchorList() {

		return data.getAlbum_info().getSpeakers_list();
	}

	@Override
	public String getPerformerName() {
		return data.getAlbum_info().getSpeaker_status_name();
	}

	@Override
	public int getId() {
		return data.getAlbum_info().getAlbum_id();
	}

	@Override
	public int getSubId() {
		// Falls back to 0 when there is no valid item or position is -1.
		return isValidData() && position != -1 ? data.getVod_list()
				.get(position).getVod_id() : 0;
	}

	@Override
	public synchronized void savePlayDataToCache() {
		// The write happens on a new thread, so synchronized only covers starting it. The thread
		// serialises whatever data holds when it runs, and the file is overwritten each time.
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (AudioUtil.hasExternalStorage()) {
					try (FileOutputStream fos = new FileOutputStream(
								AudioUtil.CACHE_DIR + "/MediaList.txt");
							BufferedWriter bw = new BufferedWriter(
								new OutputStreamWriter(fos))) {
						bw.write(JsonUtils.toJson(data));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	@Override
	public String getSubName() {
		return !isValidData() ? ""
				: data.getVod_list().get(position).getName();
	}

	@Override
	public List<PlayVodInfo> getLists() {
		return isObjectListNull() ? null : data.getVod_list();
	}

	@Override
	public String getPlayUrl() {
		return null;
	}

	@Override
	public String getSubPlayUrl() {
		return !isValidData() ? "" : data.getVod_list().get(position)
				.getPlay_url();
	}

	@Override
	public String getSubPlayUrl(int position) {
		return !isValidData() ? "" : data.getVod_list().get(position)
				.getPlay_url();
	}

	@Override
	public boolean isObjectNull() {
		return data == null;
	}

	@Override
	public boolean isObjectListNull() {
		return isObjectNull() || data.getVod_list() == null
				|| data.getVod_list().size() <= 0;
	}

	@Override
	public String getName() {
		return getContentTitle();
	}

	@Override
	public String getTypeName() {
		return data.getAlbum_info().getContent_class_name();
	}

	@Override
	public void remove(int p) {
		if (!isObjectListNull()) {
			data.getVod_list().remove(p);
		}
	}

	@Override
	public Object getSelectPlayItemObject(int p) {
		return isObjectListNull() ? null : data.getVod_list().get(p);
	}

	@Override
	public String getSource() {
		return "";
	}

	@Override
	public int getMaxLength() {
		// Scales the current item's duration by 1000, so a duration of 245 gives 245000; it
		// returns 0 when the list is empty.
		return isObjectListNull() ? 0 : data.getVod_list().get(position)
				.getDuration() * 1000;
	}

	@Override
	public String getRecommendation() {
		return data.getAlbum_info().getIntro();
	}

	@Override
	public List<Media> getMediaList(int vodLastSubId) {
		// vodLastSubId is not used. Every vod becomes one Media that repeats the album cover,
		// title and id, tagged with the demand play type.
		if (isObjectListNull()) {
			return null;
		}
		List<Media> medias = new ArrayList<Media>();
		Media media;
		for (PlayVodInfo vodInfo : data.getVod_list()) {
			media = new Media();
			media.setName(vodInfo.getName());
			media.setDuration(vodInfo.getDuration());
			media.setImageUrl(getAlbumImageUrl());
			media.setUrl(vodInfo.getPlay_url());
			media.setSubId(vodInfo.getVod_id());
			media.setAlbumName(getContentTitle());
			media.setPlayType(EnumPlayType.PLAYTYPE_DEMAND.getValue());
			media.setId(getId());
			medias.add(media);
		}
		return medias;
	}

	@Override
	public int getListSize() {
		return isObjectListNull() ? 0 : data.getVod_list().size();
	}
}
