package com.ixsavel.tv.util;

import java.util.Locale;

public class FileSizeFormatter {

    /**
     * A size in bytes as B, KB or MB, e.g. "1.2MB".
     */
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
    }
}
