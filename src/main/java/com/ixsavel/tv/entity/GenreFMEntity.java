/*
 * Minimal holder of a station id and name; unlike the reply classes beside it, none of its fields
 * carry @Expose.
 */
package com.ixsavel.tv.entity;

public class GenreFMEntity {
    private int fm_id;
    private String name;

    public GenreFMEntity() {
    }

    /**
     * Sets both fields at once; the no-argument form leaves fm_id at 0 and name at null.
     */
    public GenreFMEntity(int fm_id, String name) {
        this.fm_id = fm_id;
        this.name = name;
    }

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

    @Override
    public String toString() {
        return "GenreFMEntity{" +
                "fm_id=" + fm_id +
                ", name='" + name + '\'' +
                '}';
    }
}
