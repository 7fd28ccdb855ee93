/*
 * One playable item of an album, holding an id, a name, an int duration with a separate text form,
 * and two playback address strings, all exposed to Gson under their snake_case names. Nothing
 * keeps duration and duration_fmt in step: setting one leaves the other unchanged.
 */
package com.ixsavel.tv.entity;

import com.google.gson.annotations.Expose;

public class PlayVodInfo {
    @Expose
    private int vod_id;
    @Expose
    private String name;
    @Expose
    private int duration;
    @Expose
    private String duration_fmt;
    @Expose
    private String play_url;
    @Expose
    private String play_hls;

    public PlayVodInfo() {
    }

    /**
     * Six arguments follow the field order; play_url comes before play_hls and both are Strings,
     * so swapping them compiles silently.
     */
    public PlayVodInfo(int vod_id, String name, int duration, String duration_fmt, String play_url, String play_hls) {
        this.vod_id = vod_id;
        this.name = name;
        this.duration = duration;
        this.duration_fmt = duration_fmt;
        this.play_url = play_url;
        this.play_hls = play_hls;
    }

    public int getVod_id() {
        return vod_id;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDuration_fmt() {
        return duration_fmt;
    }

    public void setDuration_fmt(String duration_fmt) {
        this.duration_fmt = duration_fmt;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getPlay_hls() {
        return play_hls;
    }

    public void setPlay_hls(String play_hls) {
        this.play_hls = play_hls;
    }
}
