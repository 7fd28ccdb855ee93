package com.ixsavel.tv.entity;

/**
 * The newest version on offer: v is its platform id, force 1 when it must be installed.
 */
public class VersionEntity {

    private String v;
    private int force;
    private String intro;
    private String url;

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
