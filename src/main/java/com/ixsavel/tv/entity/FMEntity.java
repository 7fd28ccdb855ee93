/*
 * Plain mutable holder pairing a station's id and name with one program's id and name, built empty
 * and filled through setters or filled at once by the four-argument constructor.
 */
package com.ixsavel.tv.entity;

public class FMEntity {
    private int fm_id;
    private String name;
    private int program_id;
    private String program_name;

    public FMEntity() {
    }

    /**
     * Arguments run station id, station name, program id, program name; swapping the two ints
     * still compiles since both are int.
     */
    public FMEntity(int fm_id, String name, int program_id, String program_name) {
        this.fm_id = fm_id;
        this.name = name;
        this.program_id = program_id;
        this.program_name = program_name;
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

    public int getProgram_id() {
        return program_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public String getProgram_name() {
        return program_name;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    /**
     * Quotes the two string fields but not the ints; a null name prints as null.
     */
    @Override
    public String toString() {
        return "FMEntity{" +
                "fm_id=" + fm_id +
                ", name='" + name + '\'' +
                ", program_id=" + program_id +
                ", program_name='" + program_name + '\'' +
                '}';
    }
}
