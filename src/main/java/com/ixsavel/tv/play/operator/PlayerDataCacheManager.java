/*
 * Process-wide singleton holding the current playback state: the active PlayParams, the loaded
 * PlayBase, the live programme time blocks, the current index, and seek bar values seeded from
 * AppPrefs. PlayOperationHelper compares new requests against its params. PlayerDataOperator fills
 * its time blocks and reads its params and data to load media. PlayerDataRestoreRunnable rebuilds
 * it at startup. Only getInstance is synchronized; the fields are read and written from several
 * threads without locking.
 */
package com.ixsavel.tv.play.operator;

import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.entity.LiveTimeBlock;
import com.ixsavel.tv.play.moudle.PlayBase;

import java.util.ArrayList;
import java.util.List;

public class PlayerDataCacheManager {

    /**
     * -1 means no current item; reset sets it back to -1.
     */
    private int playIndex = -1;

    /**
     * setTimeBlock copies into this one list instead of keeping the caller's list, while
     * getTimeBlock hands out this list itself.
     */
    private List<LiveTimeBlock> timeBlock = new ArrayList<>();
    private PlayParams playParams;
    private PlayBase data;
    private String playDate;

    private static PlayerDataCacheManager ourInstance;

    private int rePlayPosition;

    private int seekBarPlayPosition;
    private int seekBarMaxLength;
    private long seekBarStart;
    private String seekBarEndStr;

    private boolean isReload= false;
    private boolean isRefershed = false;
    private boolean isLoading = false;

    /**
     * The seek bar fields start from the values saved in AppPrefs, so a fresh instance shows the
     * last saved progress.
     */
    private PlayerDataCacheManager() {
        seekBarPlayPosition = AppPrefs.getSeekbarProgram();
        seekBarMaxLength = AppPrefs.getSeekbarProgramMax();
        seekBarStart = AppPrefs.getSeekbarStart();
        seekBarEndStr = AppPrefs.getSeekbarEnd();
    }

    /**
     * Created lazily on first call; synchronized so concurrent first calls share one instance.
     */
    public static synchronized PlayerDataCacheManager getInstance() {
        if(ourInstance == null) {
            ourInstance = new PlayerDataCacheManager();
        }
        return ourInstance;
    }

    public void setPlayParams(PlayParams playParams) {
        this.playParams = playParams;
    }

    public void setData(PlayBase data) {
        this.data = data;
    }

    public PlayParams getPlayParams() {
        return playParams;
    }

    public PlayBase getData() {
        return data;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public List<LiveTimeBlock> getTimeBlock() {
        return timeBlock;
    }

    public void setTimeBlock(List<LiveTimeBlock> timeBlock) {
        this.timeBlock.clear();
        this.timeBlock.addAll(timeBlock);
    }

    public int getRePlayPosition() {
        return rePlayPosition;
    }

    public void setRePlayPosition(int rePlayPosition) {
        this.rePlayPosition = rePlayPosition;
    }


    public boolean isReload() {
        return isReload;
    }

    public void setIsReload(boolean isReload) {
        this.isReload = isReload;
    }

    /**
     * 缓存的节目进度
     */
    public int getSeekBarPlayPosition() {
        return seekBarPlayPosition;
    }

    public void setSeekBarPlayPosition(int seekBarPlayPosition) {
        this.seekBarPlayPosition = seekBarPlayPosition;
    }

    public int getSeekBarMaxLength() {
        return seekBarMaxLength;
    }

    public void setSeekBarMaxLength(int seekBarMaxLength) {
        this.seekBarMaxLength = seekBarMaxLength;
    }

    public long getSeekBarStart() {
        return seekBarStart;
    }

    public void setSeekBarStart(long seekBarStart) {
        this.seekBarStart = seekBarStart;
    }

    public String getSeekBarEndStr() {
        return seekBarEndStr;
    }

    public void setSeekBarEndStr(String seekBarEndStr) {
        this.seekBarEndStr = seekBarEndStr;
    }

    /**
     * Clears only the in-memory seek bar state, to zero length and an end of "00:00:00". AppPrefs
     * is not touched, so restoreSeekBarValues can bring the saved values back.
     */
    public void resetSeekBarValues() {
        seekBarStart = 0;
        seekBarEndStr = "00:00:00";
        seekBarPlayPosition = 0;
        seekBarMaxLength = 0;
    }

    /**
     * Reloads the same four values the constructor reads from AppPrefs.
     */
    public void restoreSeekBarValues() {
        seekBarPlayPosition = AppPrefs.getSeekbarProgram();
        seekBarMaxLength = AppPrefs.getSeekbarProgramMax();
        seekBarStart = AppPrefs.getSeekbarStart();
        seekBarEndStr = AppPrefs.getSeekbarEnd();
    }

    public boolean isRefershed() {
        return isRefershed;
    }

    public void setIsRefershed(boolean refershed) {
        isRefershed = refershed;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Clears the request, data, index, time blocks and seek bar, but leaves the reload, refreshed
     * and loading flags as they were.
     */
    public void reset() {
        resetSeekBarValues();
        playParams = null;
        data = null;
        playIndex = -1;
        timeBlock.clear();
        playDate = "";
    }
}
