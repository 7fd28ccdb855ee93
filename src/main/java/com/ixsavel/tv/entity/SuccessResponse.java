/*
 * Reply wrapper whose data block holds a succ string and an int field; data is already non-null
 * right after construction.
 */
package com.ixsavel.tv.entity;

import com.google.gson.annotations.Expose;

public class SuccessResponse {

    @Expose
    public SuccessInfo data = new SuccessInfo();

    public class SuccessInfo {

        @Expose
        public String succ;
        @Expose
        public int shuzilm_stock;
    }
}
