package com.ixsavel.tv.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixsavel.tv.TvApplication;

public class VersionInfo {

    /**
     * The app's versionName from its manifest, "" when it can't be read.
     */
    public static String getVersionName() {
        Context context = TvApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
