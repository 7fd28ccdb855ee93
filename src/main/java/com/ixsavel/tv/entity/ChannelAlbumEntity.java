/*
 * Mutable holder for one album entry of a channel: type, album id, name and cover base url, each
 * with a plain getter and setter and no checks.
 */
package com.ixsavel.tv.entity;

public class ChannelAlbumEntity {

    private String type;
    /**
     * This is a primitive int, so an entry whose id was never set reads as 0, not null.
     */
    private int album_id;
    private String name;
    private String cover_base_url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCover_base_url() {
        return cover_base_url;
    }

    public void setCover_base_url(String cover_base_url) {
        this.cover_base_url = cover_base_url;
    }
}
