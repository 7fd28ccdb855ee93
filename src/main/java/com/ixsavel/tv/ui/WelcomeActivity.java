/*
 * Splash screen. initData records today's date and asks AdPresenter for a channel string, which
 * arrives in deliver or fail. A non-empty value is stored and passed to WelcomeLogoLoadTask, and
 * showSplashBitmap shows the image at most three times per day, counting launches in AppPrefs.
 * Empty values and failures wait 1.5 seconds and continue through runnables posted on one handler.
 * today must be set before processChannel or showSplashBitmap run, and initData sets it before
 * making the request.
 */
package com.ixsavel.tv.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixsavel.tv.R;
import com.ixsavel.tv.presenter.AdPresenter;
import com.ixsavel.tv.presenter.BasePresenter;
import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.datacollect.ChannelOperation;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WelcomeActivity extends BaseActivity implements ResultListener<String> {
    @BindView(R.id.start_screen) ImageView ivStart;

    /**
     * Value that the stored launch count is reset to.
     */
    private static int initialLaunchCount = 0;
    private BasePresenter presenter;
    private String today;
    /**
     * One handler carries every delayed step of this screen.
     */
    private Handler handler = new Handler();
    Bitmap splashBitmap;
    boolean splashEnabled = true;

    // Package-level access to the private splash helper
    static void showSplashBitmapOf(WelcomeActivity activity, Bitmap bitmap) {
        activity.showSplashBitmap(bitmap);
    }

    @Override
    public void deliver(String channel) {
        processChannel(channel);
    }

    private void requestChannel() {
        presenter.load(null);
    }

    /**
     * 首先加载欢迎页面请求渠道
     */
    public void processChannel(String channel) {
        // An empty channel fails the first test and a null channel fails the second, so both take
        // the else branch.
        if (!"".equals(channel) && channel != null) {
            String prevChannel = AppPrefs.getSplashImageUrl();
            // A new or changed channel resets the count and stores today's date as the splash
            // count day.
            if ("".equals(prevChannel) || !channel.equals(prevChannel)) {// 如果上一个和当前不一致的话
                AppPrefs.setSplashImageUrl(channel);
                AppPrefs.setLaunchCount(initialLaunchCount);
                AppPrefs.setSplashCountDay(today);
            }
            // The load task runs for every non-empty channel, whether it changed or not.
            new WelcomeLogoLoadTask(this).execute(channel);

        } else {
            // With no channel, the stored value, the count and the count day are all cleared, and
            // WelcomeTimeoutRunnable is posted after 1.5 seconds.
            AppPrefs.setSplashImageUrl("");
            AppPrefs.setLaunchCount(initialLaunchCount);
            AppPrefs.setSplashCountDay("");
            handler.postDelayed(new WelcomeTimeoutRunnable(this), 1500);
        }
    }

    @Override
    public void fail(String errorMSG) {
        // On failure the splash layout is set again and WelcomeGotoMainRunnable is posted after
        // 1.5 seconds.
        setContentView(R.layout.start_screen);
        handler.postDelayed(new WelcomeGotoMainRunnable(this), 1500);
    }

    @Override
    public void started() {
    }

    @Override
    public void finished() {
    }

    /**
     * The splash count day holds the date (yyyy-MM-dd) of the last count reset.
     */
    private void showSplashBitmap(Bitmap bitmap) {
        String channel = AppPrefs.getSplashImageUrl();
        int launchCount = AppPrefs.getLaunchCount();

        String countDay = AppPrefs.getSplashCountDay();
        // Trace: the count day is today, the channel is set and launchCount is 1, so the count
        // becomes 2 and is saved, the bitmap is shown and WelcomeFallbackRunnable is posted after
        // 3 seconds. With launchCount 3 or an empty channel, only WelcomeRetryRunnable is posted,
        // after 1.5 seconds.
        if (today.equals(countDay)) {
            if ("".equals(channel) || launchCount >= 3) {
                handler.postDelayed(new WelcomeRetryRunnable(this), 1500);
            } else {
                launchCount++;
                if (launchCount <= 3) {
                    AppPrefs.setLaunchCount(launchCount);
                    ivStart.setImageBitmap(bitmap);
                    handler.postDelayed(new WelcomeFallbackRunnable(this), 3000);
                } else {
                    gotoMain();
                }
            }
        } else {// 如果第二天
            // On a new day the date and count are reset first, then the method calls itself once.
            // The second call finds today equal to the count day, so the recursion stops there.
            AppPrefs.setSplashCountDay(today);
            AppPrefs.setLaunchCount(initialLaunchCount);// 启动次数还原0
            showSplashBitmap(bitmap);
        }
    }

    /**
     * Finishing the splash after starting MainActivity keeps it out of the back stack.
     */
    final void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    protected boolean dispatchKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The bitmap is recycled and the reference dropped before the presenter is released.
        if (splashBitmap != null) {
            splashBitmap.recycle();
            splashBitmap = null;
        }

        presenter.release();
        presenter = null;

        super.onDestroy();
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.start_screen, null);
    }

    @Override
    protected void initData() {
        presenter = new AdPresenter(this);
        // The yyyy-MM-dd format gives one string per day, so comparing it with the stored count
        // day detects a new calendar day in the device's default time zone.
        today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        requestChannel();
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        ChannelOperation.active();
        ChannelOperation.install();
        ChannelOperation.requestNet();
        MobclickAgent.onPageStart("WelcomeActivity"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WelcomeActivity");
        MobclickAgent.onPause(this);
    }
}
