/*
 * Serializable channel id and name pair, so it can travel as an Intent or Bundle extra; an id that
 * was never set reads as 0.
 */
package com.ixsavel.tv.entity;

import java.io.Serializable;

public class ChannelEntity implements Serializable {

    private int channel_id;
    private String channel_name;

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }
}
