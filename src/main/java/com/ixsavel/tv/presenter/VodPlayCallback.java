/*
 * Handles the on-demand album play request for PlayPresenter. A successful entity is loaded into
 * the player, which is rebuilt as a PlayAlbumInfoImpl only when the params ask for demand
 * playback. The index of the requested vod id is then computed and cached with the player, the
 * play type is copied from the params, and playback starts at that index. Failures cancel playback
 * before the listener hears of them.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.PlayAlbumParser;
import com.ixsavel.tv.entity.PlayAlbumEntity;
import com.ixsavel.tv.play.moudle.impl.PlayAlbumInfoImpl;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayerDataCacheManager;
import com.ixsavel.tv.play.operator.PlayerDataOperator;
import com.ixsavel.tv.util.Logger;

class VodPlayCallback extends PlayAlbumParser {

    final PlayPresenter presenter;

    VodPlayCallback(final PlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        handleVodResult((PlayAlbumEntity)response);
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
        presenter.cancelPlay();
        if (presenter.callback != null) {
            presenter.callback.fail(error);
        }
    }

    public void handleVodResult(final PlayAlbumEntity entity) {
        Logger.info("current request vod play list onSuccess time :" + System.currentTimeMillis()
            + " playParams.getPlayType() " + presenter.playParams.getPlayType());
        if (entity != null) {
            // For any other params type the presenter's existing player is reused, so one must
            // already be set before this runs.
            if (EnumPlayType.PLAYTYPE_DEMAND == presenter.playParams.getPlayType()) {
                presenter.player = new PlayAlbumInfoImpl();
            }
            presenter.player.setData(entity);
            presenter.player.savePlayDataToCache();
            // 获取将要播放的媒体index
            int playIndex = presenter.player.getCurrentPlayItem(presenter.playParams.getVodId());
            // 缓存播放数据
            PlayerDataCacheManager.getInstance().setData(presenter.player);
            PlayerDataCacheManager.getInstance().setPlayIndex(playIndex);
            // 设置播放类型
            presenter.setPlayType(presenter.playParams.getPlayType());
            // 加载媒体文件并播放
            PlayerDataOperator.loadMediaToPlay(0, playIndex);
        }
        // With a null entity nothing is cached and the play type stays at the none set by load,
        // yet true is still delivered.
        if (presenter.callback != null) {
            presenter.callback.deliver(true);
        }
    }
}
