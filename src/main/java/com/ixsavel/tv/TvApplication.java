/*
 * Starts the application. It publishes itself as a static context and reads a channel id from the
 * manifest meta-data. It then initialises the UI manager, the cache folder and analytics, and
 * turns on StrictMode when logging is enabled. Image-loader setup and other startup work are
 * handed to background threads.
 */
package com.ixsavel.tv;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.StrictMode;

import com.ixsavel.tv.channel.PlaybackState;
import com.ixsavel.tv.ui.base.UiManager;
import com.ixsavel.tv.util.Logger;
import com.ixsavel.tv.play.AudioUtil;
import com.umeng.analytics.MobclickAgent;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class TvApplication extends Application{

    private static TvApplication instance = null;

    /**
     * Returns null until onCreate has run, so static helpers that need a context must not be used
     * earlier.
     */
    public static Context getContext(){
        return instance;
    }

    public static Resources getAppResources() {
        return instance == null ? null: instance.getResources();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("TTFM/TTApplicationonCreate");
        // Assigned before the calls below so that any of them reaching getContext or
        // getAppResources gets this object rather than null.
        instance = this;
        loadChannelFromMetaData();

        UiManager.getInstance().init(instance);

        AudioUtil.prepareCacheFolder(this);

        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_ANALYTICS_OEM);
        MobclickAgent.openActivityDurationTrack(false);

        if (!Logger.isDisabled()) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
            // Applied only when logging is on: violations are logged, and network access on the
            // main thread ends the process.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .penaltyDeathOnNetwork()
                    .build());
        }

        initImageLoader(this);

        startBackgroundTask();
    }

    private void initImageLoader(Context context) {

        // Thread priority is NORM_PRIORITY - 2, that is 5 - 2 = 3. The disk cache holds 30 * 1024
        // * 1024 = 31,457,280 bytes. LIFO serves the most recent request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheSize(30 * 1024 * 1024)
                .build();

        // The configuration is handed to ConfigLoadTask on a new thread, so nothing guarantees it
        // is done when onCreate returns, nor that it runs in any order relative to AppInitTask.
        new Thread(new ConfigLoadTask(this, config)).start();

    }

    private void startBackgroundTask() {
        new Thread(new AppInitTask(this)).start();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public void onReady() {

    }

    private void loadChannelFromMetaData() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);

            // Bundle.getInt yields 0 when the key is absent, and that 0 is then stored as the
            // channel id.
            int id = appInfo.metaData.getInt("TINGTING_CHANNEL");
            PlaybackState.getInstance().setChannelId(id);

        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure only the stack trace is printed, and setChannelId is never called.
            e.printStackTrace();
        }
    }


}
