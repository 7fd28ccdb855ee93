/*
 * Holds one playable item, an album episode or a live station, and carries it across processes as
 * a Parcelable. Several fields have two setters that write the same value, so setId and setAlbumId
 * both store albumId. getMediaType classifies the item from its play URL alone. Writing to a
 * Parcel and reading from one follow a single fixed field order, which both methods must keep.
 */
package com.ixsavel.tv;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Media implements Parcelable {

    /**
     * backup1 and backup2 have no accessors; they travel only through the Parcel and appear in
     * toString.
     */
    private String backup1;
    private String backup2;
    // 专辑名称
    private String albumName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    private int duration;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    private String pictureUrl;

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    private String playUrl;

    private int favorite; // 是否已收藏
    private int albumId; // 专辑ID
    private int vodId;
    private int recordType;
    /**
     * Within this class fmFrequency is filled only by the Parcel constructor; it has no setter.
     */
    private String fmFrequency;

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }


    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getFmFrequency() {
        return fmFrequency;
    }

    /** The album id, or the station id for live media. */
    public void setId(int id) {
        this.albumId = id;
    }

    /** The episode id. */
    public void setSubId(int subId) {
        this.vodId = subId;
    }

    public void setUrl(String url) {
        this.playUrl = url;
    }

    public void setImageUrl(String imageUrl) {
        this.pictureUrl = imageUrl;
    }

    /** An EnumPlayType value, kept as the record type that AudioService compares with it. */
    public void setPlayType(int playType) {
        this.recordType = playType;
    }

    public int getMediaType(){
        // TextUtils.isEmpty treats null and zero-length alike, so both give NONE (0). A URL
        // beginning with the m3u8live: prefix gives MEDIATYPELIVE (1). Anything else, such as an
        // http URL, gives MEDIATYPEDEMAND (2).
        if(TextUtils.isEmpty(playUrl))
            return MediaType.NONE.getCode();
        else if(playUrl.startsWith("m3u8live:"))
            return MediaType.MEDIATYPELIVE.getCode();
        else
            return MediaType.MEDIATYPEDEMAND.getCode();
    }

    /** What getMediaType reports: nothing to play, a live station, or an on-demand episode. */
    public enum MediaType {
        /**
         * getMediaType returns these numeric codes rather than the constants, so the numbers are
         * what callers see and must stay fixed.
         */
        NONE(0), MEDIATYPELIVE(1), MEDIATYPEDEMAND(2);

        private final int code;

        MediaType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public Media() {
    }

    /**
     * Reads the twelve fields in exactly the order writeToParcel writes them; a field added to one
     * method but not the other shifts every later read.
     */
    protected Media(Parcel in) {
        albumName = in.readString();
        name = in.readString();
        duration = in.readInt();
        pictureUrl = in.readString();
        playUrl = in.readString();
        favorite = in.readInt();
        albumId = in.readInt();
        vodId = in.readInt();
        recordType = in.readInt();
        fmFrequency = in.readString();
        backup1 = in.readString();
        backup2 = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because no field is a file descriptor that would need flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(albumName);
        dest.writeString(name);
        dest.writeInt(duration);
        dest.writeString(pictureUrl);
        dest.writeString(playUrl);
        dest.writeInt(favorite);
        dest.writeInt(albumId);
        dest.writeInt(vodId);
        dest.writeInt(recordType);
        dest.writeString(fmFrequency);
        dest.writeString(backup1);
        dest.writeString(backup2);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild Media objects from a Parcel.
     */
    public static final Parcelable.Creator<Media> CREATOR = new MediaCreator();

    @Override
    public String toString() {
        // Lists all twelve fields, including favorite and the two backup fields.
        return "mAlbumName:" + albumName
                + " mName:" + name
                + " mDuration:" + duration
                + " mPictureUrl:" + pictureUrl
                + " mPlayUrl:" + playUrl
                + " mIsFavo:" + favorite
                + " mAlbumId:" + albumId
                + " mVodId:" + vodId
                + " mRecordType:" + recordType
                + " fmFrequency:" + fmFrequency
                + " bak1: " + backup1
                + " bak2: " + backup2;
    }

}
