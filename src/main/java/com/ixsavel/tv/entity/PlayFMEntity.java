/*
 * Reply shape for one station: its FmInfoEntity details plus a list of FmProgrammeListEntity
 * items, exposed to Gson under fm_info and fm_programme_list.
 */
package com.ixsavel.tv.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

public class PlayFMEntity {

    @Expose
    private FmInfoEntity fm_info;
    @Expose
    private List<FmProgrammeListEntity> fm_programme_list;

    public PlayFMEntity() {
    }

    public PlayFMEntity(FmInfoEntity fm_info, List<FmProgrammeListEntity> fm_programme_list) {
        this.fm_info = fm_info;
        this.fm_programme_list = fm_programme_list;
    }

    public FmInfoEntity getFm_info() {
        return fm_info;
    }

    public void setFm_info(FmInfoEntity fm_info) {
        this.fm_info = fm_info;
    }

    public List<FmProgrammeListEntity> getFm_programme_list() {
        return fm_programme_list;
    }

    /**
     * Keeps the caller's list itself, not a copy; passing null makes the getter return null.
     */
    public void setFm_programme_list(List<FmProgrammeListEntity> fm_programme_list) {
        this.fm_programme_list = fm_programme_list;
    }
}
