/*
 * Runs the activity's page steps on the handler's thread, chosen by message code. Message 0 fills
 * the page from the player cache and then posts 2; message 2 adds a play-history record for the
 * album or station if none exists; messages 3 and 4 redraw the favorite icon and show a toast for
 * a favorite added or removed. Other codes are ignored.
 */
package com.ixsavel.tv.ui.play;

import android.os.Handler;
import android.os.Message;

import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.entity.RecordEntity;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayerDataCacheManager;
import com.ixsavel.tv.ui.database.RecordDao;
import com.ixsavel.tv.util.ToastUtils;

class PlayAlbumHandler  extends Handler {
    final PlayAlbumActivity activity;
    PlayAlbumHandler(PlayAlbumActivity activity)
    {
        super();
        this.activity = activity;
    }
 
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Both modes read the same cached play index; when playType is unset neither branch
            // runs and currentIndex keeps its old value.
            case 0:
                activity.playBase = PlayerDataCacheManager.getInstance().getData();
                if (activity.playType == EnumPlayType.PLAYTYPE_DEMAND) {
                    activity.currentIndex = PlayerDataCacheManager.getInstance().getPlayIndex();
                } else if (activity.playType == EnumPlayType.PLAYTYPE_LIVE) {
                    activity.currentIndex = PlayerDataCacheManager.getInstance().getPlayIndex();
                }
                activity.updatePageView(activity.currentIndex);
                // Posted rather than done inline, so the history write runs after this message
                // returns.
                activity.handler.sendEmptyMessage(2);// 添加历史收听记录
                break;
            case 3:
                activity.updateFavoriteIcon(activity.playBase.isFavoriteState());
                // Message 3 follows adding a favorite and 4 follows removing one, as their toasts
                // say.
                ToastUtils.show(TvApplication.getContext(), "收藏成功");
                break;
            case 4:
                activity.updateFavoriteIcon(activity.playBase.isFavoriteState());
                ToastUtils.show(TvApplication.getContext(), "取消收藏");
                break;
            case 2:
                if (activity.playType == EnumPlayType.PLAYTYPE_DEMAND) { // 音频
                    // Albums are stored with 0 in the first id slot and the album id in the
                    // second, stations the other way round, each with its own item type; the
                    // lookup uses the same type and id, so a record is never added twice.
                    if (!activity.historyManager.isInPlayHistory(RecordEntity.EHItemType.HI_TYPE_ALBUM.getValue(), activity.albumId)) {
                        RecordDao.getInstance(activity).addPlayHistory(
                                0, activity.albumId, RecordEntity.EHItemType.HI_TYPE_ALBUM.getValue(), activity.playBase.getName());
                    }
                } else if (activity.playType == EnumPlayType.PLAYTYPE_LIVE) { // 电台
                    if (!activity.historyManager.isInPlayHistory(RecordEntity.EHItemType.HI_TYPE_FM.getValue(), activity.fmId)) {
                        RecordDao.getInstance(activity).
                                addPlayHistory(activity.fmId, 0, RecordEntity.EHItemType.HI_TYPE_FM.getValue(), activity.playBase.getName());
                    }
                }
                break;
            default:
                break;
        }
    }
}
