/*
 * Asks whether to leave the app. gotoMain only closes this screen, while overApp runs
 * AppCleaner.cleanUp and then ends the process with System.exit(0). Back also closes the screen,
 * and no other key is handled here.
 */
package com.ixsavel.tv.ui;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.ixsavel.tv.R;
import com.ixsavel.tv.util.AppCleaner;
import com.umeng.analytics.MobclickAgent;

/**
 * @name 退出
 * @function 用以提示用户是否要退出应用
 *           支持退出应用
 *           支持返回应用主界面
 */
public class FinishActivity extends BaseActivity {

    @Override
    public View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_finish, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    /**
     * Closing this activity returns to whatever screen started it.
     */
    public void gotoMain(View v) {
        finish();
    }

    public void overApp(View v) {
        // cleanUp runs before System.exit(0), which ends the process and does not return.
        AppCleaner.cleanUp();
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After finishing, the key still goes on to the default handling, whose result is
            // returned.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean dispatchKey(int keyCode, KeyEvent event) {
        // No key handling is added on top of onKeyDown.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FinishActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FinishActivity");
        // Ends the page tracking started in onResume.
        MobclickAgent.onPause(this);
    }

}
