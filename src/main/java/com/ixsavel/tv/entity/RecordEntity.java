/*
 * Record of a station or album entry whose kind is kept as an enum rather than a raw number. The
 * int overload of setType turns codes 1 and 10 into the enum, and getValue on the enum gives the
 * same codes back, so the two agree only for those two codes.
 */
package com.ixsavel.tv.entity;

public class RecordEntity {
    private int fm_id;
    private int album_id;
    private String name;
    // 1 专辑，10 声音台
    private EHItemType type;

    public RecordEntity() {
    }

    /**
     * Leaves type null; one of the setType overloads must be called to set it.
     */
    public RecordEntity(int fm_id, int album_id, String name) {
        this.fm_id = fm_id;
        this.album_id = album_id;
        this.name = name;
    }

    public int getFm_id() {
        return fm_id;
    }

    public void setFm_id(int fm_id) {
        this.fm_id = fm_id;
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

    public void setType(EHItemType type) {
        this.type = type;
    }

    /**
     * The switch has no default, so any code but 1 or 10 stores null and clears an earlier type:
     * setType(10) stores HI_TYPE_FM, then setType(5) leaves type null.
     */
    public void setType(int type){
        EHItemType ehItemType = null;
        switch (type){
            case 1:
                ehItemType = EHItemType.HI_TYPE_ALBUM;
                break;
            case 10:
                ehItemType = EHItemType.HI_TYPE_FM;
                break;
        }
        this.type = ehItemType;
    }

    public EHItemType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "RecordEntity{" +
                "fm_id=" + fm_id +
                ", album_id=" + album_id +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public enum EHItemType {
        HI_TYPE_ALBUM(1), // 专辑
        HI_TYPE_FM(10);  // 声音台

        private int value;
        EHItemType(int value){
            this.value = value;
        }
        public int getValue(){
            return this.value;
        }
    }
}
