/*
 * Playback model for live radio, wrapping a PlayFMEntity whose station info gives the id, name,
 * cover and a single live stream URL and whose programme list is the schedule. The inherited
 * position is chosen by time rather than by URL: lookups pick the programme whose start and end
 * times TimeUtils.compareTimeRange reports as 0 and push that index to PlayerDataCacheManager.
 * Entity JSON is kept in two cache slots, MediaList.txt and MediaList1.txt. Their read methods
 * pass reloaded data through PlayerDataOperator.setLiveTimeBlock before the position is
 * recomputed. Favourites are stored in RecordDao under the FM item type.
 */
package com.ixsavel.tv.play.moudle.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ixsavel.tv.Media;
import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.channel.PlayInfoStore;
import com.ixsavel.tv.entity.FmProgrammeListEntity;
import com.ixsavel.tv.entity.PlayFMEntity;
import com.ixsavel.tv.entity.RecordEntity;
import com.ixsavel.tv.play.AudioUtil;
import com.ixsavel.tv.play.moudle.PlayBase;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayerDataCacheManager;
import com.ixsavel.tv.play.operator.PlayerDataOperator;
import com.ixsavel.tv.ui.database.RecordDao;
import com.ixsavel.tv.util.JsonUtils;
import com.ixsavel.tv.util.Logger;
import com.ixsavel.tv.util.TimeUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/*
 * 直播
 */
public class PlayLInfo extends PlayBase {

    /**
     * Package-private, so same-package code can read or replace the entity directly as well as
     * through setData.
     */
    PlayFMEntity data;

    @Override
    public void setData(Object data) {
        this.data = (PlayFMEntity) data;
    }

    @Override
    public PlayFMEntity getData() {
        return data;
    }

    @Override
    public void favorite(Context con, Handler handler) {
        // Mirrors the album toggle but passes the station id as the first argument to
        // addPlayCollect and 0 as the second; messages 4 and 3 are sent after removal and
        // addition.
        if (isFavoriteState()) {
            RecordDao.getInstance(TvApplication.getContext()).removePlayCollect(RecordEntity.EHItemType.HI_TYPE_FM.getValue(),
                    getId());
            handler.obtainMessage(4).sendToTarget();
        } else {
            RecordDao.getInstance(TvApplication.getContext()).addPlayCollect(getId(), 0, RecordEntity.EHItemType.HI_TYPE_FM.getValue(), getName());
            handler.obtainMessage(3).sendToTarget();
        }
    }

    @Override
    public boolean isFavoriteState() {
        if (data != null && data.getFm_info() != null) {
            return RecordDao.getInstance(TvApplication.getContext()).isInPlayCollect(RecordEntity.EHItemType.HI_TYPE_FM.getValue(),
                    data.getFm_info().getFm_id());
        }
        return false;
    }

    @Override
    public void toDetail(Context con) {
    }

    @Override
    public List<String> getAnchorList() {
        // Always a one-element list holding the station's area name; it requires data and station
        // info to be non-null.
        List<String> anchorData = new ArrayList<String>();
        anchorData.add(data.getFm_info().getArea_name());
        return anchorData;
    }

    @Override
    public int getCurrentPlayItem(int vodId) {
        // vodId is ignored. The reload flag is cleared on every call, even when the data is
        // invalid and -1 is returned.
        PlayerDataCacheManager.getInstance().setIsReload(false);
        if (isValidData()) {
            for (int i = 0; i < data.getFm_programme_list().size(); i++) {
                FmProgrammeListEntity fmPL = data.getFm_programme_list().get(i);

                // The first programme whose range compares as 0 wins; if none does, position keeps
                // its earlier value, and that value is still sent to the cache manager.
                if (TimeUtils.compareTimeRange(fmPL.getStart_time(), fmPL.getEnd_time()) == 0) {
                    position = i;
                    Logger.info("--------------currentPosition:" + i + " value:" + fmPL.getProgram_name());
                    break;
                }
            }
            PlayerDataCacheManager.getInstance().setPlayIndex(position);
            return position;
        }
        return -1;
    }

    @Override
    public int getCurrentPlayItem(String playUrl) {
        if (!isValidData()) {
            return -1;
        }

        Log.i("AA", "getCurrentPlayItem >>> url : " + playUrl);
        // The URL is only logged. The position comes from the time-based lookup, which already
        // records the index, so the cache manager receives it twice.
        position = getCurrentPlayItem(0);
        PlayerDataCacheManager.getInstance().setPlayIndex(position);
        Log.i("AA", "getCurrentPlayItem >>> url : " + playUrl + " position : " + position);
        return position;
    }

    @Override
    public synchronized void readPlayCacheInfo() {
        if (AudioUtil.hasExternalStorage()) {
            try {
                String url = PlayInfoStore.getCurPlayInfo().get(0);
                StringBuffer strBuffer = new StringBuffer();
                try (FileInputStream fis = new FileInputStream(AudioUtil.CACHE_DIR + "/MediaList.txt");
                        BufferedReader br = new BufferedReader(new InputStreamReader(fis))) {
                    String temp = "";
                    while (((temp = br.readLine()) != null)) {
                        strBuffer.append(temp);
                    }
                }
                // The reloaded entity replaces data before setLiveTimeBlock and the lookup run, so
                // both see the cached schedule.
                data = JsonUtils.fromJson(strBuffer.toString(), PlayFMEntity.class);
                PlayerDataOperator.setLiveTimeBlock(data);
                getCurrentPlayItem(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same as readPlayCacheInfo but for the second slot, MediaList1.txt; the two slots are
     * independent.
     */
    public synchronized void readPlayCacheInfo1() {
        if (AudioUtil.hasExternalStorage()) {
            try {
                String url = PlayInfoStore.getCurPlayInfo().get(0);
                StringBuffer strBuffer = new StringBuffer();
                try (FileInputStream fis = new FileInputStream(AudioUtil.CACHE_DIR + "/MediaList1.txt");
                        BufferedReader br = new BufferedReader(new InputStreamReader(fis))) {
                    String temp = "";
                    while (((temp = br.readLine()) != null)) {
                        strBuffer.append(temp);
                    }
                }
                data = JsonUtils.fromJson(strBuffer.toString(), PlayFMEntity.class);
                PlayerDataOperator.setLiveTimeBlock(data);
                getCurrentPlayItem(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public synchronized void savePlayDataToCache() {
        // Unlike the album model, this writes synchronously on the caller's thread, overwriting
        // the file with the current entity.
        if (AudioUtil.hasExternalStorage()) {
            try (FileOutputStream fos = new FileOutputStream(AudioUtil.CACHE_DIR + "/MediaList.txt");
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos))) {
                bw.write(JsonUtils.toJson(data));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the second slot that readPlayCacheInfo1 reads back.
     */
    public synchronized void savePlayDataToCache1() {
        if (AudioUtil.hasExternalStorage()) {
            try (FileOutputStream fos = new FileOutputStream(AudioUtil.CACHE_DIR + "/MediaList1.txt");
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos))) {
                bw.write(JsonUtils.toJson(data));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean isValidData() {
        return data != null && data.getFm_programme_list() != null && data.getFm_programme_list().size() > 0;
    }

    @Override
    public Object getCurrentPlayItemObject() {
        return isValidData() ? data.getFm_programme_list().get(position) : null;
    }

    @Override
    public String getAlbumImageUrl() {
        // Requires station info when data is present; an absent entity gives an empty URL.
        return !isObjectNull() ? data.getFm_info().getCover_base_url() : "";
    }

    @Override
    public String getVodImageUrl() {
        return null;
    }

    @Override
    public String getContentTitle() {
        return isObjectListNull() ? "" : data.getFm_programme_list().get(position).getProgram_name();
    }

    @Override
    public String getPerformerName() {
        // Fixed label, independent of the data.
        return "主持";
    }

    @Override
    public int getId() {
        return !isObjectNull() ? data.getFm_info().getFm_id() : -1;
    }

    @Override
    public int getSubId() {
        // Uses the current programme's id, or 0 when the schedule is empty or position is -1.
        return !isObjectListNull() && position != -1 ? data.getFm_programme_list().get(position).getProgram_id() : 0;
    }

    @Override
    public String getSubName() {

        return getSubName(position);
    }

    @Override
    public String getTypeName() {
        return data.getFm_info().getContent_class_name();
    }

    private String getSubName(int p) {
        return isObjectListNull() ? "" : data.getFm_programme_list().get(p).getProgram_name();
    }

    @Override
    public Object getLists() {
        return isValidData() ? data.getFm_programme_list() : null;
    }

    @Override
    public String getPlayUrl() {
        // Unlike getSubPlayUrl, this returns the live URL even when the schedule is empty.
        return !isObjectNull() ? data.getFm_info().getKt_live_url() : "";
    }

    @Override
    public boolean isObjectNull() {
        return data == null;
    }

    @Override
    public boolean isObjectListNull() {
        return isObjectNull() || data.getFm_programme_list() == null || data.getFm_programme_list().size() <= 0;
    }

    @Override
    public String getSubPlayUrl() {
        return getSubPlayUrl(position);
    }

    @Override
    public String getSubPlayUrl(int p) {
        // The index is ignored: every programme shares the station's live URL, which is returned
        // only when the schedule is non-empty.
        return isObjectListNull() ? "" : data.getFm_info().getKt_live_url();
    }

    @Override
    public String getName() {
        return isObjectNull() ? "" : data.getFm_info().getName();
    }

    @Override
    public void remove(int p) {

    }

    @Override
    public Object getSelectPlayItemObject(int p) {
        return isValidData() ? data.getFm_programme_list().get(p) : null;
    }

    /**
     * Builds a four-field string joined by ||, substituting the token *#* for any empty field and
     * always ending with *#*. For example, url u, an empty station name and programme n give
     * u||*#*||n||*#*.
     */
    public String getPalyInfo(int p) {
        String url = getSubPlayUrl(p);
        String albumName = getName();
        String vodName = getSubName(p);
        StringBuffer sb = new StringBuffer();
        url = TextUtils.isEmpty(url) ? "*#*" : url;
        albumName = TextUtils.isEmpty(albumName) ? "*#*" : albumName;
        vodName = TextUtils.isEmpty(vodName) ? "*#*" : vodName;
        sb.append(url).append("||").append(albumName).append("||").append(vodName).append("||");

        sb.append("*#*");

        return sb.toString();
    }

    @Override
    public int getMaxLength() {
        // Takes maxValue from TimeUtils.calcProgress over the current programme's start and end
        // times; it returns 0 for an empty schedule.
        return isObjectListNull() ? 0 : TimeUtils.calcProgress(data.getFm_programme_list().get(position).getStart_time(),
                data.getFm_programme_list().get(position).getEnd_time()).maxValue;
    }

    @Override
    public String getRecommendation() {
        return "";
    }

    @Override
    public List<Media> getMediaList(int vodLastSubId) {
        if (isObjectNull()) {
            return null;
        }
        List<Media> medias = new ArrayList<Media>();
        // The list gets the single live Media only when vodLastSubId is -1 or the schedule is
        // empty; any other id yields an empty list.
        if (vodLastSubId == -1 || isObjectListNull()) {
            medias.add(getCurrentLiveMedia());
        }

        return medias;
    }

    @Override
    public int getListSize() {
        // No null checks here: this requires data and a programme list.
        return data.getFm_programme_list().size();
    }

    private Media getCurrentLiveMedia() {
        Media media = new Media();
        media.setAlbumName(data.getFm_info().getName());
        media.setImageUrl(data.getFm_info().getCover_base_url());
        // The live URL is prefixed with m3u8live:, and the programme name is set only when a
        // schedule exists.
        media.setUrl("m3u8live:" + data.getFm_info().getKt_live_url());
        media.setId(data.getFm_info().getFm_id());
        if (!isObjectListNull()) {
            media.setName(data.getFm_programme_list().get(position).getProgram_name());
        }
        media.setPlayType(EnumPlayType.PLAYTYPE_LIVE.getValue());
        return media;
    }

}
