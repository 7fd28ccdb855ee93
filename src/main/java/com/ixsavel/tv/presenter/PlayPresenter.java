/*
 * Starts playback of the item named by its PlayParams, either an on-demand album or a live stream.
 * No model exists before the first load. Each load clears the play type and the seek bar, then
 * swaps in a PlayAlbumModel or a PlayFmModel and requests the main id with the matching callback,
 * which is reused across loads.
 */
package com.ixsavel.tv.presenter;

import com.ixsavel.tv.parser.PlayAlbumParser;
import com.ixsavel.tv.parser.PlayFmParser;
import com.ixsavel.tv.callback.DataModel;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.model.PlayAlbumModel;
import com.ixsavel.tv.model.PlayFmModel;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayParams;

public class PlayPresenter extends PlayBasePresenter {

    private PlayAlbumParser vodCallback = new VodPlayCallback(this);
    private PlayFmParser liveCallback = new LivePlayCallback(this);

    public PlayPresenter(PlayParams params, ResultListener<Boolean> listener) {
        super(listener, params);
    }

    @Override
    public void load(Integer playTypeValue) {
        // 先清除上一次的播放数据
        setPlayType(EnumPlayType.PLAYTYPE_NONE);
        // 进度条数据清空
        resetSeekBar();
        // Only the demand type's value picks the album path. Any other value, the live one for
        // example, goes to the FM model.
        if (playTypeValue == EnumPlayType.PLAYTYPE_DEMAND.getValue()) {
            model = new PlayAlbumModel();
            model.load(playParams.getMainId(), vodCallback);
        } else {
            model = new PlayFmModel();
            model.load(playParams.getMainId(), liveCallback);
        }
    }

    @Override
    public DataModel<Integer> createModel() {
        return null;
    }

}
