/*
 * Shared base for presenters that start audio playback from a PlayParams. Construction resets the
 * shared PlayerDataCacheManager and stores the params in it, so later cache reads see them.
 * Subclasses record the current play type through setPlayType, which also persists it. They clear
 * seek-bar state with resetSeekBar before a new request and call cancelPlay to tear playback down
 * on failure.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.channel.PlayInfoStore;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.play.AudioServiceController;
import com.ixsavel.tv.play.PlayEvent;
import com.ixsavel.tv.play.moudle.PlayBase;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayParams;
import com.ixsavel.tv.play.operator.PlayerDataCacheManager;

public abstract class PlayBasePresenter extends BasePresenter<Integer, Boolean> {

    /**
     * 播放数据类型
     */
    protected PlayBase player;
    private AudioServiceController audioController = AudioServiceController.getInstance();

    /**
     * 播放参数以及播放来源
     */
    protected PlayParams playParams;

    /**
     * 当前的播放类型
     */
    protected EnumPlayType playType = EnumPlayType.PLAYTYPE_NONE;

    public PlayBasePresenter(ResultListener<Boolean> listener, PlayParams playParams) {
        super(listener);
        this.playParams = playParams;
        PlayerDataCacheManager.getInstance().reset();
        PlayerDataCacheManager.getInstance().setPlayParams(playParams);
    }

    /**
     * 根据播放类型修改本地数据
     */
    protected void setPlayType(EnumPlayType type) {
        playType = type;
        AppPrefs.setPlayType(playType);
    }

    protected void resetSeekBar() {
        PlayerDataCacheManager.getInstance().setSeekBarStart(0L);
        PlayerDataCacheManager.getInstance().setSeekBarEndStr("00:00:00");
        PlayerDataCacheManager.getInstance().setSeekBarPlayPosition(0);
        PlayerDataCacheManager.getInstance().setSeekBarMaxLength(0);
    }

    protected void cancelPlay() {
        PlayEvent.getInstance().sendCancelListener();
        // The params are read back from the cache, not from the playParams field, before the
        // milliseconds are zeroed.
        PlayerDataCacheManager.getInstance().getPlayParams().setMilliseconds(0L);
        setPlayType(EnumPlayType.PLAYTYPE_NONE);
        audioController.reset();
        // Empty strings overwrite the stored current-play record, so no earlier item remains
        // recorded after a cancelled start.
        PlayInfoStore.saveCurPlayInfo("", "", "");
    }
}
