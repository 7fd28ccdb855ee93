/*
 * Drives the app's start screens under Robolectric against a content server: the splash leading to
 * home, the home tiles opening their screens, the update prompt and the forced download it starts,
 * home following playback begun off the main thread, and the exit screen behind back. setUp starts
 * the server, provides the audio service and clears the shared preferences before each test. Tests
 * build home through home(), which waits for main.versionEntity, so the prompt decision is already
 * made when they assert. Tests that raise the server's version set it back in finally, so later
 * tests see no prompt.
 */
package com.ixsavel.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsavel.tv.AppHost;
import com.ixsavel.tv.Media;
import com.ixsavel.tv.R;
import com.ixsavel.tv.TestServer;
import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.channel.PrefsHolder;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.ui.dialog.TTDialog;
import com.ixsavel.tv.ui.play.PlayAlbumActivityTest;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import stubserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Kept so a test can change the version the server offers and build URLs from its base URL.
     */
    private ContentServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        AppHost.provideAudioService();
        // The store outlives one test's application: no splash shown today, no prompt offered.
        PrefsHolder.getPreferences().edit().clear().commit();
    }

    /**
     * setup() runs create through resume; the wait for versionEntity keeps ShadowDialog checks
     * from running before the version answer has arrived.
     */
    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> main.versionEntity != null);
        return main;
    }

    @Test
    public void theStartShowsTheSplashThenOpensHome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ImageView splash = welcome.findViewById(R.id.start_screen);
        TestServer.await(() -> splash.getDrawable() != null);
        // Nothing has started yet although the image is shown: the move to home is delayed.
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // Advancing the main looper's clock three seconds runs the delayed start of MainActivity,
        // after which the splash finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        MainActivity main = home();
        int[] tiles = {R.id.recommend_music_layout, R.id.fm_music_layout, R.id.channel_music_layout,
                R.id.play_history_layout, R.id.music_classification_layout, R.id.home_collection_layout};
        Class<?>[] screens = {RecommendActivity.class, FMCityActivity.class, ChannelActivity.class,
                PlayHistoryActivity.class, MusicGenreActivity.class, CollectionActivity.class};
        // tiles and screens are parallel arrays, so index i pairs a tile with the screen it must
        // open.
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each check sees only the
            // start from this click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Uses the toast shadow from PlayAlbumActivityTest, which gives each text toast a layout
     * holding the message.
     */
    @Test
    @Config(shadows = PlayAlbumActivityTest.PlatformToast.class)
    public void anUpdatePromptShowsOnlyForANewerVersion() throws Exception {
        home();
        // At the server's default version no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());

        // The second argument 1 marks this version as forced, as the non-cancelable prompt and the
        // finishing activity below bear out.
        server.setNewVersion("android_2.0", 1);
        try {
            MainActivity main = home();
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt instanceof TTDialog && prompt.isShowing());
            // Not cancelable, so back can't dismiss the prompt.
            assertFalse(shadowOf(prompt).isCancelable());

            prompt.findViewById(R.id.tt_dialog_positive).performClick();
            // Runs what the click posted, so the prompt is gone and the progress dialog shown
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(prompt.isShowing());
            assertNotNull(main.progressDialog);
            assertTrue(main.progressDialog.isShowing());

            // The download manager finishes the package: the app hands it to the installer and,
            // as the update is forced, leaves.
            DownloadManager downloads = main.getSystemService(DownloadManager.class);
            // The shadow numbers enqueued requests from 0 in order, so count minus one is the id
            // of the latest one, the update download.
            long id = shadowOf(downloads).getRequestCount() - 1;
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
            assertEquals(server.getBaseUrl() + "/files/update.apk", request.getUri().toString());
            Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
            // a paused download is kept
            request.setStatus(DownloadManager.STATUS_PAUSED);
            // The complete broadcast carries the id, which the app matches against its download.
            main.sendBroadcast(complete);
            shadowOf(Looper.getMainLooper()).idle();
            // The request is still present, so a paused status is not taken as finished.
            assertNotNull(shadowOf(downloads).getRequest(id));
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            File apk = new File(request.getDestination().getPath());
            // The shadow writes no file, so an empty one is made at the request's destination for
            // the app to hand on.
            apk.getParentFile().mkdirs();
            apk.createNewFile();
            main.sendBroadcast(complete);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(main.progressDialog.isShowing());
            // The install intent is a VIEW of the downloaded file with the package archive MIME
            // type.
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals(apk.getPath(), install.getData().getPath());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(main.isFinishing());
        } finally {
            // Restored even when an assertion fails, so later tests get no prompt.
            server.setNewVersion("android_1.0", 0);
        }
    }

    @Test
    public void decliningAForcedUpdateLeavesTheApp() {
        server.setNewVersion("android_2.0", 1);
        try {
            MainActivity main = home();
            // The negative button of the forced prompt closes home.
            ShadowDialog.getLatestDialog().findViewById(R.id.tt_dialog_negative).performClick();
            assertTrue(main.isFinishing());
        } finally {
            server.setNewVersion("android_1.0", 0);
        }
    }

    @Test
    public void homeFollowsWhatPlaysFromTheServiceThreads() {
        MainActivity main = home();
        // The play type is set before loading, so the episode is handled as on-demand.
        AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_DEMAND);
        Media episode = new Media();
        episode.setAlbumName("album");
        episode.setName("episode");
        episode.setUrl(server.getBaseUrl() + "/files/vod/10011.wav");
        // Loading from a new thread checks that home picks up playback begun off the main thread.
        new Thread(() -> main.audioController.load(Collections.singletonList(episode), 0)).start();
        TextView title = main.findViewById(R.id.title);
        // contentEquals is used because getText returns a CharSequence, not a String.
        TestServer.await(() -> main.audioController.isPlaying() && "episode".contentEquals(title.getText()));
    }

    @Test
    public void backOnHomeOpensTheExitScreenWhichLeadsBack() {
        MainActivity main = home();
        AppHost.press(main, KeyEvent.KEYCODE_BACK);
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), exit.getComponent().getClassName());

        // AppHost.launch builds the exit screen from the very intent home started.
        FinishActivity finish = (FinishActivity) AppHost.launch(exit);
        finish.findViewById(R.id.bt_goto_main).performClick();
        assertTrue(finish.isFinishing());
        // Only the exit screen finishes; home stays open behind it.
        assertFalse(main.isFinishing());
    }
}
