/*
 * Detail record for one station, with every field marked @Expose so that, when read by Gson, its
 * snake_case field names serve as the JSON keys. It has only the implicit no-argument constructor,
 * so keys missing from a parsed reply leave fm_id at 0 and the strings at null, and each getter
 * returns the stored value unchanged.
 */
package com.ixsavel.tv.entity;

import com.google.gson.annotations.Expose;

public class FmInfoEntity {

    /**
     * A primitive, so an absent id reads back as 0 rather than null and cannot be told apart from
     * a real 0.
     */
    @Expose
    private int fm_id;
    @Expose
    private String name;
    @Expose
    private String area_name;
    @Expose
    private String content_class_name;
    @Expose
    private String genre_name;
    @Expose
    private String cover_base_url;
    @Expose
    private String intro;
    @Expose
    private String kt_live_url;

    public int getFm_id() {
        return fm_id;
    }

    public void setFm_id(int fm_id) {
        this.fm_id = fm_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getContent_class_name() {
        return content_class_name;
    }

    public void setContent_class_name(String content_class_name) {
        this.content_class_name = content_class_name;
    }

    public String getGenre_name() {
        return genre_name;
    }

    public void setGenre_name(String genre_name) {
        this.genre_name = genre_name;
    }

    public String getCover_base_url() {
        return cover_base_url;
    }

    public void setCover_base_url(String cover_base_url) {
        this.cover_base_url = cover_base_url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getKt_live_url() {
        return kt_live_url;
    }

    public void setKt_live_url(String kt_live_url) {
        this.kt_live_url = kt_live_url;
    }
}
