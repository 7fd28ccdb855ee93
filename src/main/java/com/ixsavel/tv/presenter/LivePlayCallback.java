/*
 * Handles the live-stream play request for PlayPresenter. On success it wraps the entity in a new
 * PlayLInfo, marks the play type as live, stores the player and its start index in the shared
 * PlayerDataCacheManager and starts playback through PlayerDataOperator. A null entity sets the
 * play type to none instead. Failures cancel playback first and then notify the listener.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.PlayFmParser;
import com.ixsavel.tv.entity.PlayFMEntity;
import com.ixsavel.tv.play.moudle.impl.PlayLInfo;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayerDataCacheManager;
import com.ixsavel.tv.play.operator.PlayerDataOperator;

class LivePlayCallback extends PlayFmParser {

    final PlayPresenter presenter;

    LivePlayCallback(final PlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        handleLiveResult((PlayFMEntity)response);
    }

    @Override
    public void onStart() {
        if (presenter.callback != null) {
            presenter.callback.started();
        }
    }

    @Override
    public void onFinish() {
        if (presenter.callback != null) {
            presenter.callback.finished();
        }
    }

    @Override
    public void onFail(final String error) {
        // Cancelling before notifying means the listener sees the failure only after the play
        // type, the audio controller and the saved play info have been reset.
        presenter.cancelPlay();
        if (presenter.callback != null) {
            presenter.callback.fail(error);
        }
    }

    public void handleLiveResult(final PlayFMEntity entity) {
        if (entity != null) {
            presenter.player = new PlayLInfo();
            PlayerDataOperator.setLiveTimeBlock(entity);
            presenter.player.setData(entity);
            presenter.player.savePlayDataToCache();
            // 设置播放类型
            presenter.setPlayType(EnumPlayType.PLAYTYPE_LIVE);
            // 获取将要播放的媒体index
            int playIndex = presenter.player.getCurrentPlayItem(0);
            // 缓存播放数据
            PlayerDataCacheManager.getInstance().setData(presenter.player);
            PlayerDataCacheManager.getInstance().setPlayIndex(playIndex);
            // 加载媒体文件并播放
            PlayerDataOperator.loadMediaToPlay(-1, 0);
        } else {
            presenter.setPlayType(EnumPlayType.PLAYTYPE_NONE); // 播放类型设置为无
        }
        // True is delivered in both branches, so the value does not signal whether playback
        // started.
        if (presenter.callback != null) {
            presenter.callback.deliver(true);
        }
    }
}
