package com.ixsavel.tv.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PlayAlbumInfo {

    @Expose
    private int album_id;
    @Expose
    private String name;
    @Expose
    private String intro;
    @Expose
    private String cover_base_url;
    @Expose
    private String content_class_name;
    @Expose
    private String speaker_status_name;
    /**
     * Stays null unless set or present in parsed JSON; a list passed in is stored as is, not
     * copied.
     */
    @Expose
    private List<String> speakers_list;

    public PlayAlbumInfo() {
    }

    /**
     * Arguments follow the field order, album_id, name, intro, cover_base_url, content_class_name,
     * speaker_status_name, speakers_list; the five String parameters can be swapped without a
     * compile error.
     */
    public PlayAlbumInfo(int album_id, String name, String intro, String cover_base_url, String content_class_name, String speaker_status_name, List<String> speakers_list) {
        this.album_id = album_id;
        this.name = name;
        this.intro = intro;
        this.cover_base_url = cover_base_url;
        this.content_class_name = content_class_name;
        this.speaker_status_name = speaker_status_name;
        this.speakers_list = speakers_list;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover_base_url() {
        return cover_base_url;
    }

    public void setCover_base_url(String cover_base_url) {
        this.cover_base_url = cover_base_url;
    }

    public String getContent_class_name() {
        return content_class_name;
    }

    public void setContent_class_name(String content_class_name) {
        this.content_class_name = content_class_name;
    }

    public String getSpeaker_status_name() {
        return speaker_status_name;
    }

    public void setSpeaker_status_name(String speaker_status_name) {
        this.speaker_status_name = speaker_status_name;
    }

    public List<String> getSpeakers_list() {
        return speakers_list;
    }

    public void setSpeakers_list(List<String> speakers_list) {
        this.speakers_list = speakers_list;
    }
}
