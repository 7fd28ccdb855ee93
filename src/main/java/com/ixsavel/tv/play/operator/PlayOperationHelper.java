/*
 * Starts on-demand or live playback requests and opens the play screen. Each request is built as a
 * PlayParams stamped with the current time and compared with the params cached in
 * PlayerDataCacheManager. Only when they differ are the cached seek bar values reset and any
 * playing audio paused. For on-demand requests the params then go to a new PlayPresenter to load.
 */
package com.ixsavel.tv.play.operator;

import android.content.Context;
import android.content.Intent;

import com.ixsavel.tv.presenter.PlayPresenter;
import com.ixsavel.tv.play.AudioServiceController;
import com.ixsavel.tv.ui.play.PlayAlbumActivity;

public class PlayOperationHelper {

    public static  final String IS_KEYSORT_INTO = "is_keysort_into";

    public static void toPlayDemand(int albumId, int audioId, long seekTime) {
        PlayParams param = new PlayParams.Builder()
                .setPlayType(EnumPlayType.PLAYTYPE_DEMAND)
                .setMainId(albumId)
                .setVodId(audioId)
                .setSeekTime(seekTime)
                .setMilliseconds(System.currentTimeMillis())
                .build();
        // A repeat of the same album and track within the PlayParams time window counts as the
        // same request, so nothing is paused or reloaded.
        if(!isEqual(param)) {
            pausePlayer();
            PlayPresenter presenter = new PlayPresenter(param, null);
            presenter.load(EnumPlayType.PLAYTYPE_DEMAND.getValue());
        }
    }

    public static void toPlayLive(int mainId) {
        PlayParams param = new PlayParams.Builder()
                .setPlayType(EnumPlayType.PLAYTYPE_LIVE)
                .setMainId(mainId)
                .setMilliseconds(System.currentTimeMillis())
                .build();
        // Live requests only reset the seek bar and pause here; no presenter is created for them.
        if(!isEqual(param))
            pausePlayer();
    }

    /**
     * The extra flag is set to true on every launch from this helper.
     */
    public static void gotoPlayActivity(Context context) {
        Intent intent = new Intent(context, PlayAlbumActivity.class);
        intent.putExtra(IS_KEYSORT_INTO, true);
        context.startActivity(intent);
    }

    private static void pausePlayer() {
        PlayerDataCacheManager.getInstance().resetSeekBarValues();
        AudioServiceController controller = AudioServiceController.getInstance();
        if (controller != null && controller.isPlaying()) {
            controller.pause();
        }
    }

    /**
     * Returns true for a null param, and false when nothing has been cached yet, so a first
     * request always counts as new.
     */
    public static boolean isEqual(PlayParams param) {
        boolean state = true;
        if(param != null) {
            PlayParams curParam = PlayerDataCacheManager.getInstance().getPlayParams();
            if (curParam == null || !curParam.isEqual(param)) {
                state = false;
            }
        }
        return state;
    }
}
