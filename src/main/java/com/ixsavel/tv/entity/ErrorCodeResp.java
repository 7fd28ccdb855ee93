/*
 * Error reply holding a numeric code and its message.
 */
package com.ixsavel.tv.entity;

import com.google.gson.annotations.Expose;

public class ErrorCodeResp {
    @Expose
    public int errno;
    @Expose
    public String error;
}
