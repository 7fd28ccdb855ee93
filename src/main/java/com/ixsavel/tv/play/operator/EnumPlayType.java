/*
 * Enumerates the playback modes (none, on-demand, live), each paired with a fixed integer code.
 */
package com.ixsavel.tv.play.operator;

public enum EnumPlayType {
    PLAYTYPE_NONE(0),
    PLAYTYPE_DEMAND(1),
    PLAYTYPE_LIVE(2);
    int value;

    EnumPlayType(int value) {
        this.value = value;
    }

    public int getValue(){
        return this.value;
    }
}
