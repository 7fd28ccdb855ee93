/*
 * Record for one programme of a station's schedule, with no logic of its own; callers read,
 * compare and display its values themselves.
 */
package com.ixsavel.tv.entity;

import com.google.gson.annotations.Expose;

/**
 * One programme of a station's day; start_time and end_time are "HH:mm".
 */
public class FmProgrammeListEntity {

    @Expose
    private int program_id;
    @Expose
    private String type;
    @Expose
    private String program_name;
    /**
     * Kept as text. Two "HH:mm" times from the same day still sort correctly by plain string
     * comparison, for example "09:30" before "10:00".
     */
    @Expose
    private String start_time;
    @Expose
    private String end_time;

    public int getProgram_id() {
        return program_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProgram_name() {
        return program_name;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
