package com.ixsavel.tv.util;

import java.io.File;

public class FileUtils {

    /**
     * Deletes path and everything below it; true when nothing is left there.
     */
    public static boolean deleteRecursively(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
