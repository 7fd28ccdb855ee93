/*
 * Describes one playback request: its type, playlist id, track id, main id, seek offset, whether
 * playback should start, and the time it was made. Instances come from the nested Builder, whose
 * defaults are an empty playlist id and shouldPlay true. isEqual decides whether a later request
 * repeats this one.
 */
package com.ixsavel.tv.play.operator;

import android.text.TextUtils;

public class PlayParams {
    /**
     * Window in milliseconds within which two otherwise matching requests count as the same one.
     */
    private static final int INVALIDTIME = 10000;// 10 * 1000ms;

    private EnumPlayType playType;
    private String playListId = "";
    private int vodId;
    private long seekTime;
    private int mainId;

    private boolean isPlay;

    private long milliseconds = 0;

    PlayParams(Builder builder) {
        playType = builder.playType;
        playListId = builder.playListId;
        vodId = builder.vodId;
        seekTime = builder.seekTime;
        mainId = builder.mainId;
        isPlay = builder.isPlay;
        milliseconds = builder.milliseconds;
    }

    public EnumPlayType getPlayType() {
        return playType;
    }

    public String getPlayListId() {
        return playListId;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public long getSeekTime() {
        return seekTime;
    }

    public int getMainId() {
        return mainId;
    }

    public boolean shouldPlay() {
        return isPlay;
    }


    public long getMilliseconds() {
        return milliseconds;
    }

    public void setMilliseconds(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    /**
     * Matches when type, playlist id, vod id and main id agree and the argument's timestamp is
     * less than 10000 ms after this one's; seekTime and isPlay are ignored. Example: this at 1000
     * and param at 9000 gives 8000, so equal; param at 12000 gives 11000, so not equal. A param
     * stamped earlier gives a negative difference and always passes the time test. The argument
     * must be non-null.
     */
    public boolean isEqual(PlayParams param) {
        boolean state = false;

        if(param.getPlayType() == playType
                && param.getPlayListId().equals(playListId)
                && param.getVodId() == vodId
                && param.getMainId() == mainId
                && (param.getMilliseconds() - milliseconds) < INVALIDTIME){
            state = true;
        }
        return state;
    }

    public static class Builder {
        EnumPlayType playType;
        String playListId = "";
        int vodId;
        long seekTime;
        int mainId;

        /**
         * Defaults to true, so requests start playback unless shouldPlay(false) is called.
         */
        boolean isPlay = true;

        long milliseconds = 0;

        public Builder setPlayType(EnumPlayType playType) {
            this.playType = playType;
            return this;
        }

        public Builder setPlayListId(String playListId) {
            // Null or empty input is stored as "", so isEqual can call equals on the playlist id
            // without a null check.
            this.playListId = TextUtils.isEmpty(playListId) ? "" : playListId;
            return this;
        }

        public Builder setVodId(int vodId) {
            this.vodId = vodId;
            return this;
        }

        public Builder setSeekTime(long seekTime) {
            this.seekTime = seekTime;
            return this;
        }

        public Builder setMainId(int mainId) {
            this.mainId = mainId;
            return this;
        }

        public Builder shouldPlay(boolean isPlay) {
            this.isPlay = isPlay;
            return this;
        }

        public Builder setMilliseconds(long milliseconds) {
            this.milliseconds = milliseconds;
            return this;
        }

        public PlayParams build() {
            return new PlayParams(this);
        }
    }
}
