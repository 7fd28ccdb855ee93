package com.ixsavel.tv.util;

/**
 * Progress through a live programme: currentValue ms played of maxValue ms.
 */
public class ProgramValueInfo {

    public int currentValue;

    public int maxValue;

    @Override
    public String toString() {
        return "ProgramValueInfo{currentValue=" + currentValue + ", maxValue=" + maxValue + "}";
    }
}
