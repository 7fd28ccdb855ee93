/*
 * Drives a full app start under Robolectric: the test server starts and the audio service binder
 * is registered before the launcher activity is built, so the welcome screen finds both. It waits
 * for the splash image, advances the main looper so the welcome screen's delayed work runs, then
 * starts and prints the screen it asked for.
 */
package com.ixsavel.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.ixsavel.tv.ui.MainActivity;
import com.ixsavel.tv.ui.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app in Robolectric, its host here, against the replacement server: the launcher
 * screen, then the home screen, printing what each shows. README: the start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        TestServer.start();
        AppHost.provideAudioService();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = (WelcomeActivity) AppHost.launch(launcher);
        ImageView splash = welcome.findViewById(R.id.start_screen);
        TestServer.await(() -> splash.getDrawable() != null);
        System.out.println("[WelcomeActivity] splash image shown: " + splash.getDrawable() + " | " + AppHost.texts(welcome));
        // startNext below throws AssertionError unless the welcome screen has asked for a next
        // screen within these three simulated seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity main = AppHost.startNext(welcome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("[" + main.getClass().getSimpleName() + "] " + AppHost.texts(main));
    }
}
