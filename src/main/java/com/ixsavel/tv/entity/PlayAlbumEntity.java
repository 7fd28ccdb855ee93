/*
 * Reply shape pairing one album's PlayAlbumInfo with a list of PlayVodInfo items, exposed to Gson
 * under the keys album_info and vod_list.
 */
package com.ixsavel.tv.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PlayAlbumEntity {

    @Expose
    private PlayAlbumInfo album_info;
    @Expose
    private List<PlayVodInfo> vod_list;

    public PlayAlbumEntity() {
    }

    public PlayAlbumEntity(PlayAlbumInfo album_info, List<PlayVodInfo> vod_list) {
        this.album_info = album_info;
        this.vod_list = vod_list;
    }

    public PlayAlbumInfo getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(PlayAlbumInfo album_info) {
        this.album_info = album_info;
    }

    public List<PlayVodInfo> getVod_list() {
        return vod_list;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through the
     * getter.
     */
    public void setVod_list(List<PlayVodInfo> vod_list) {
        this.vod_list = vod_list;
    }
}
