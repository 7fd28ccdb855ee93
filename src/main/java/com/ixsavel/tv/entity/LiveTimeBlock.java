/*
 * Mutable holder for the values the player shows for one slot: two time strings, programme id and
 * name, station name and frequency, with no logic of its own.
 */
package com.ixsavel.tv.entity;

/**
 * One programme slot of the playing station, as the player shows it.
 */
public class LiveTimeBlock {

    /**
     * stime and etime are stored exactly as given; nothing here parses or checks them.
     */
    private String stime;
    private String etime;
    private int programId;
    private String programName;
    private String fmName;
    private String frequency;

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getFmName() {
        return fmName;
    }

    public void setFmName(String fmName) {
        this.fmName = fmName;
    }

    public String getFrequency() {
        return frequency;
    }
}
