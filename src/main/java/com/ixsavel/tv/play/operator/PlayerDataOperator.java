/*
 * Moves playback data between the cache and the player. setLiveTimeBlock turns a live station's
 * programme list into time blocks stored in PlayerDataCacheManager. The refershLiveInfo overloads
 * scan those blocks on a worker thread for the one covering the current time, record its index and
 * save the current play info, then notify the listener. loadMediaToPlay passes the cached params
 * and a media list from the cached PlayBase to AudioServiceController. Listener callbacks run on
 * the worker thread, not the caller's.
 */
package com.ixsavel.tv.play.operator;

import com.ixsavel.tv.channel.PlayInfoStore;
import com.ixsavel.tv.entity.FmProgrammeListEntity;
import com.ixsavel.tv.entity.LiveTimeBlock;
import com.ixsavel.tv.entity.PlayFMEntity;
import com.ixsavel.tv.play.AudioServiceController;
import com.ixsavel.tv.play.VlcRunnable;
import com.ixsavel.tv.play.listener.UpdateCompleteListener;
import com.ixsavel.tv.play.moudle.PlayBase;
import com.ixsavel.tv.util.StringUtils;
import com.ixsavel.tv.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayerDataOperator {

    /**
     * Lets only one ranged refershLiveInfo run at a time. It is volatile so the worker's reset to
     * false is seen by later callers.
     */
    static volatile boolean isRefersh = false;

    /**
     * A null entity or programme list stores an empty list, clearing earlier blocks. Each block
     * takes the station name from fm_info, which must be present whenever the list is non-null.
     */
    public static void setLiveTimeBlock(PlayFMEntity fmEntity) {
        List<LiveTimeBlock> blocks = new ArrayList<>();
        if(fmEntity != null && fmEntity.getFm_programme_list() != null) {
            for(FmProgrammeListEntity entity : fmEntity.getFm_programme_list()) {
                LiveTimeBlock block = new LiveTimeBlock();
                block.setStime(entity.getStart_time());
                block.setEtime(entity.getEnd_time());
                block.setProgramId(entity.getProgram_id());
                block.setProgramName(entity.getProgram_name());
                block.setFmName(fmEntity.getFm_info().getName());
                blocks.add(block);
            }
        }
        PlayerDataCacheManager.getInstance().setTimeBlock(blocks);
    }

    /**
     * index picks which media list the PlayBase returns and playIndex the item to start at. The
     * restore path passes -1 and 0 for live, and 0 and the saved index for demand.
     */
    public static void loadMediaToPlay(final int index, final int playIndex) {
        new Thread(new VlcRunnable() {
            @Override
            public void run(Object object) {
                System.out.println("PlayerDataOperator.loadMediaToPlay >> index: " + index);
                PlayerDataCacheManager dataManager = PlayerDataCacheManager.getInstance();
                AudioServiceController controller = AudioServiceController.getInstance();
                if(dataManager != null && controller != null) {
                    PlayParams param = dataManager.getPlayParams();
                    if(param != null) {
                        // Seek time and the play flag are set on the controller before load is
                        // called.
                        controller.setSeekTime(param.getSeekTime());
                        controller.setIsPlay(param.shouldPlay());
                        System.out.println("PlayerDataOperator.loadMediaToPlay >> seekTime: " + param.getSeekTime() + " isPlay : " + param.shouldPlay());
                    }
                    PlayBase playBase = dataManager.getData();
                    // With no cached data, nothing is loaded and the thread simply ends.
                    if(playBase != null) {
                        controller.load(playBase.getMediaList(index), playIndex);
                    }
                }
            }
        }).start();
    }

    /**
     * Ignored while an earlier ranged refresh is still running. The worker acts only when
     * compareTimeRange reports the current time outside startTime to endTime.
     */
    public static void refershLiveInfo(final String startTime, final String endTime, final UpdateCompleteListener listener) {
        if(!isRefersh) {
            isRefersh = true;
            new Thread(new VlcRunnable() {
                @Override
                public void run(Object object) {
                    System.out.println("PlayerDataOperator.refershLiveInfo");
                    if (TimeUtils.compareTimeRange(startTime, endTime) != 0) {
                        System.out.println("PlayerDataOperator.refershLiveInfo >>> ");
                        List<LiveTimeBlock> blocks = PlayerDataCacheManager.getInstance().getTimeBlock();
                        /**
                         * 当前的播放时间不在时间段内，则寻找新的播放时间段。
                         */
                        int index = -1;// 重置播放游标
                        LiveTimeBlock block;
                        for (int i = 0; i < blocks.size(); i++) {
                            block = blocks.get(i);
                            // A result of 0 is taken as the current time falling inside this
                            // block; the first such block wins.
                            if (TimeUtils.compareTimeRange(block.getStime(), block.getEtime()) == 0) {
                                index = i;
                                break;
                            }
                        }
                        // Stored even when no block matches, so the index becomes -1.
                        PlayerDataCacheManager.getInstance().setPlayIndex(index);
                        if (index != -1) {
                            // Assumes cached data is present whenever a block matches.
                            PlayerDataCacheManager.getInstance().getData().setCurrentPosition(index);
                            block = blocks.get(index);
                            // Here the saved name is the station name with its frequency appended
                            // if missing.
                            PlayInfoStore.saveCurPlayInfo(AudioServiceController.getInstance().getCurrentMediaUrl(),
                                    StringUtils.appendIfMissing(block.getFmName(), block.getFrequency()), block.getProgramName());
                        }
                        // The listener is called only when the range check failed, so a refresh
                        // inside the same slot reports nothing.
                        if (listener != null) {
                            listener.updateComplete();
                        }
                    }
                    // Cleared after the worker's normal run so the next ranged refresh can
                    // proceed.
                    isRefersh = false;
                }
            }).start();
        }
    }

    /**
     * Unconditional variant: it always rescans, stores the index (-1 if none), saves the station
     * name without frequency, and always notifies the listener. It does not check isRefersh, so it
     * can run alongside the ranged variant.
     */
    public static void refershLiveInfo(final UpdateCompleteListener listener) {
        new Thread(new VlcRunnable() {
            @Override
            public void run(Object obj) {
                List<LiveTimeBlock> blocks = PlayerDataCacheManager.getInstance().getTimeBlock();
                // 寻找当前时间所在的播放时间段
                int index  = -1;// 重置播放游标
                LiveTimeBlock block;
                for(int i = 0; i < blocks.size(); i ++) {
                    block = blocks.get(i);
                    if (TimeUtils.compareTimeRange(block.getStime(), block.getEtime()) == 0) {
                        index = i;
                        block = blocks.get(index);
                        PlayInfoStore.saveCurPlayInfo(AudioServiceController.getInstance().getCurrentMediaUrl(), block.getFmName(), block.getProgramName());
                        break;
                    }
                }
                PlayerDataCacheManager.getInstance().setPlayIndex(index);
                if(listener != null) {
                    listener.updateComplete();
                }
            }
        }).start();
    }
}
