/*
 * Recommended item holding a station id, an album id, a name, a type string and a cover address,
 * all marked @Expose. Unlike the sibling entities it uses camelCase names, and the album field is
 * spelled AlbumId, so Gson's default mapping expects the JSON keys fmId, AlbumId, name, type and
 * coverBaseUrl.
 */
package com.ixsavel.tv.entity;

import com.google.gson.annotations.Expose;

public class RecommendEntity {
    @Expose
    private int fmId;
    /**
     * The constructor and setter assign this field without "this." since their parameter, albumId,
     * differs from it by case.
     */
    @Expose
    private int AlbumId;
    @Expose
    private String name;
    @Expose
    private String type;
    @Expose
    private String coverBaseUrl;

    public RecommendEntity() {
    }

    public RecommendEntity(int fmId, int albumId, String name, String type, String coverBaseUrl) {
        this.fmId = fmId;
        AlbumId = albumId;
        this.name = name;
        this.type = type;
        this.coverBaseUrl = coverBaseUrl;
    }

    public String getCoverBaseUrl() {
        return coverBaseUrl;
    }

    public void setCoverBaseUrl(String coverBaseUrl) {
        this.coverBaseUrl = coverBaseUrl;
    }

    public int getFmId() {
        return fmId;
    }

    public void setFmId(int fmId) {
        this.fmId = fmId;
    }

    public int getAlbumId() {
        return AlbumId;
    }

    public void setAlbumId(int albumId) {
        AlbumId = albumId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints all five fields, quoting the three strings.
     */
    @Override
    public String toString() {
        return "RecommendEntity{" +
                "fmId=" + fmId +
                ", AlbumId=" + AlbumId +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", coverBaseUrl='" + coverBaseUrl + '\'' +
                '}';
    }
}
