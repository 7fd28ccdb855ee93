/*
 * Rebuilds playback state at startup from what was saved. After resetting the cache it reads the
 * last play type from AppPrefs. It restores only when external storage exists, no play file is
 * present and a play list file is present. It then builds paused PlayParams and a PlayBase of the
 * matching kind, reads its cached info and loads it via PlayerDataOperator. Otherwise it stores
 * PLAYTYPE_NONE so later runs skip restoring, as it also does after any exception.
 */
package com.ixsavel.tv.play.operator;

import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.channel.PlayInfoStore;
import com.ixsavel.tv.play.AudioUtil;
import com.ixsavel.tv.play.moudle.PlayBase;
import com.ixsavel.tv.play.moudle.impl.PlayAlbumInfoImpl;
import com.ixsavel.tv.play.moudle.impl.PlayLInfo;

public class PlayerDataRestoreRunnable implements Runnable {

    @Override
    public void run() {
        try {
            System.out.println("PlayerDataRestoreRunnable >> ");
            // Starting from a cleared cache means a failed or skipped restore leaves no stale
            // request or data behind.
            PlayerDataCacheManager.getInstance().reset();
            EnumPlayType playType = AppPrefs.getPlayType();
            if (playType != EnumPlayType.PLAYTYPE_NONE) {
                if (!AudioUtil.hasExternalStorage()) {
                    AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
                }
                else if (AudioUtil.hasPlayFile()) {
                    AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
                }
                else if (AudioUtil.hasPlayListFile()) {
                    // shouldPlay(false) loads restored media without starting it. Live restores
                    // start at 0 with the station id saved under "fm_id", and demand restores
                    // resume at the saved seek bar progress. No play type is set on these params,
                    // so getPlayType returns null.
                    PlayParams param = null;
                    if (playType == EnumPlayType.PLAYTYPE_LIVE) {
                        param = new PlayParams.Builder()
                                .shouldPlay(false)
                                .setSeekTime(0)
                                .setMainId(AppPrefs.getIntSetting("fm_id"))
                                .build();
                    }
                    else {
                        param = new PlayParams.Builder()
                                .shouldPlay(false)
                                .setSeekTime(AppPrefs.getSeekbarProgram())
                                .build();
                    }
                    PlayerDataCacheManager.getInstance().setPlayParams(param);
                    // The seek bar values zeroed by reset above are brought back from AppPrefs.
                    PlayerDataCacheManager.getInstance().restoreSeekBarValues();

                    PlayBase playBase = null;
                    switch (playType) {
                        case PLAYTYPE_LIVE:
                            playBase = new PlayLInfo();
                            break;
                        case PLAYTYPE_DEMAND:
                            playBase = new PlayAlbumInfoImpl();
                            break;
                    }

                    if (playBase != null) {
                        playBase.readPlayCacheInfo();
                        // The position read from the cache info becomes the play index; -1 means
                        // no saved item.
                        int index = playBase.getCurrentPosition();
                        PlayerDataCacheManager.getInstance().setPlayIndex(index);
                        PlayerDataCacheManager.getInstance().setData(playBase);
                        switch (playType) {
                            case PLAYTYPE_LIVE:
                                // Live loads the media list for index -1, starting at item 0.
                                PlayerDataOperator.loadMediaToPlay(-1, 0);
                                break;
                            case PLAYTYPE_DEMAND:
                                // Current play info is saved only when a demand item was saved;
                                // the media list is loaded either way.
                                if (index != -1) {
                                    PlayInfoStore.saveCurPlayInfo(playBase.getSubPlayUrl(), playBase.getName(), playBase.getSubName());
                                }
                                PlayerDataOperator.loadMediaToPlay(0, index);
                                break;
                        }
                    }
                }
                else {
                    AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
                }
            }
        } catch (Exception e) {
            // On any failure the stored type is cleared and the cache reset again, so no
            // half-restored state remains.
            AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
            PlayerDataCacheManager.getInstance().reset();
        }
    }
}
