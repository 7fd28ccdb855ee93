package com.ixsavel.tv.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.play.AudioService;
import com.ixsavel.tv.play.AudioServiceController;
import com.ixsavel.tv.ui.ActivityStack;

import java.io.File;

/**
 * Leaving the app, and handing a downloaded update to the installer.
 */
public class AppCleaner {

    /**
     * Stops playback and the audio service, before the process ends.
     */
    public static void cleanUp() {
        Context context = TvApplication.getContext();
        AudioServiceController controller = AudioServiceController.getInstance();
        controller.stop();
        controller.unbindAudioService(context);
        context.stopService(new Intent(context, AudioService.class));
    }

    /**
     * Leaves the app: stops the audio service and closes every screen.
     */
    public static void clean() {
        cleanUp();
        ActivityStack.getInstance().finishAllExcept();
    }

    /**
     * Opens the package installer on apk, from activity, or as a new task when there is none.
     */
    public static void install(File apk, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TvApplication.getContext().startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }
}
