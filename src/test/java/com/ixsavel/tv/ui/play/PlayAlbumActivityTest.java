/*
 * Exercises PlayAlbumActivity opened by an intent carrying a play type and an album or station id,
 * with an AudioService bound through Robolectric's shadow application. setUp resets what outlives
 * one application (controller binding, preferences, play type, both record sets), then binds the
 * service and waits until its restore has run. Each screen built by open() is kept in screens, so
 * tearDown can stop and destroy it before unbinding and destroying the service. Tests drive
 * playback with clicks and remote keys, let tick() advance the main looper so progress reports
 * arrive, and check view texts, icons, list rows and stored history or favourites.
 */
package com.ixsavel.tv.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsavel.tv.AppHost;
import com.ixsavel.tv.R;
import com.ixsavel.tv.TestServer;
import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.channel.PrefsHolder;
import com.ixsavel.tv.entity.FmProgrammeListEntity;
import com.ixsavel.tv.entity.LiveTimeBlock;
import com.ixsavel.tv.entity.RecordEntity;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.play.AudioService;
import com.ixsavel.tv.play.AudioServiceController;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.play.operator.PlayOperationHelper;
import com.ixsavel.tv.play.operator.PlayerDataCacheManager;
import com.ixsavel.tv.ui.database.RecordDao;
import com.ixsavel.tv.util.TimeUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The player screen as the list screens open it, against the stand-in server and a bound
 * AudioService.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayAlbumActivityTest.PlatformToast.class)
public class PlayAlbumActivityTest {

    /**
     * The ints passed as the "type" extra to the screen.
     */
    private static final int DEMAND = EnumPlayType.PLAYTYPE_DEMAND.getValue(), LIVE = EnumPlayType.PLAYTYPE_LIVE.getValue();

    /**
     * A single controller shared by all tests, which is why setUp unbinds it first.
     */
    private final AudioServiceController controller = AudioServiceController.getInstance();
    private Application app;
    private ServiceController<AudioService> service;
    private RecordDao records;
    /**
     * Every screen opened in a test, so tearDown can take each one down.
     */
    private final List<ActivityController<PlayAlbumActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // the controller, the store and the database outlive one test's application
        controller.unbindAudioService(app);
        PrefsHolder.getPreferences().edit().clear().commit();
        // Play type back to none, so no earlier setting carries into the test.
        AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
        records = RecordDao.getInstance(app);
        records.deleteAll();
        // Both sets need clearing: deleteAll removes only the history.
        records.deleteAllCollect();
        service = Robolectric.buildService(AudioService.class).create();
        IBinder binder = service.get().onBind(new Intent(app, AudioService.class));
        // Registers the binder from onBind, so the app's bindService connects to this service
        // object.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), binder);
        // Bound at app start as Home binds it: its restore clears the play cache on a thread of
        // its own, which must be done before a screen loads.
        PlayerDataCacheManager.getInstance().setTimeBlock(Collections.singletonList(new LiveTimeBlock()));
        controller.bindAudioService(app);
        // The one seeded time block is there so an empty list shows the restore's clear has run.
        TestServer.await(() -> PlayerDataCacheManager.getInstance().getTimeBlock().isEmpty());
    }

    @After
    public void tearDown() {
        // a screen left resumed would go on hearing the next test's player
        for (ActivityController<PlayAlbumActivity> screen : screens) {
            // Taken down in lifecycle order, so no screen keeps listening to the player.
            screen.pause().stop().destroy();
        }
        // Puts the base URL back in case a test pointed it at an unreachable address.
        System.setProperty(HttpTask.BASE_PROPERTY, TestServer.start().getBaseUrl());
        // Unbound before the service is destroyed.
        controller.unbindAudioService(app);
        service.destroy();
    }

    @Test
    public void anAlbumPlaysItsFirstEpisodeAndNextMovesOn() {
        PlayAlbumActivity screen = open(DEMAND, "album_id", 1001);
        TestServer.await(() -> controller.isPlaying());
        assertEquals(0, controller.getCurrentMediaIndex());
        // text joins the six views with " | ": title, host label, host, type label, type and
        // description.
        assertEquals("奥运精选 第1辑 | 主播： | 李明,刘洋 | 类型： | 奥运 | 奥运频道的节目合集，第1辑。",
                text(screen, R.id.detail_title, R.id.host_label, R.id.detail_date, R.id.type_label,
                        R.id.detail_type, R.id.detail_description));
        // The album has two episodes.
        assertEquals(2, screen.listView.getCount());

        tick(3);
        // After three ticks the position reads 3 s; the end time is the 20 s duration of the first
        // episode's WAV.
        assertEquals("00:00:03 | 00:00:20", text(screen, R.id.detail_start_time, R.id.detail_end_time));
        // The progress bar runs in milliseconds: 20 s gives 20000.
        assertEquals(20000, screen.progressBar.getMax());
        // Previous is disabled on the first episode.
        assertFalse(screen.previousButton.isEnabled());
        // playing, and focus is on the favourite: the play/pause icon tells it plays
        assertIcon(R.drawable.canvas_btn_unplay_unfocus_selector, screen.playPauseButton);

        screen.nextButton.performClick();
        // Waits for the second episode to play before ticking, so the position counts from its
        // start.
        TestServer.await(() -> controller.isPlaying() && controller.getCurrentMediaIndex() == 1);
        tick(2);
        assertEquals(1, screen.currentIndex);
        // Two ticks in, 2 s of the 57 s second episode.
        assertEquals("00:00:02 | 00:00:57", text(screen, R.id.detail_start_time, R.id.detail_end_time));
        assertTrue(screen.previousButton.isEnabled());
        // Next is disabled on the last episode.
        assertFalse(screen.nextButton.isEnabled());

        // pause and play again, then a chosen episode
        screen.playPauseButton.performClick();
        // The click pauses at once, with no wait needed.
        assertFalse(controller.isPlaying());
        assertIcon(R.drawable.canvas_btn_play_unfocus_selector, screen.playPauseButton);
        screen.playPauseButton.performClick();
        assertTrue(controller.isPlaying());
        // Position 0 picks the first episode from the list.
        screen.listView.performItemClick(null, 0, 0);
        TestServer.await(() -> controller.isPlaying() && controller.getCurrentMediaIndex() == 0);
        tick(1);
        assertEquals(0, screen.currentIndex);

        // The album is the first history row, with its id, name and type.
        RecordEntity history = records.getPlayHistory().get(0);
        assertEquals(1001, history.getAlbum_id());
        assertEquals("奥运精选 第1辑", history.getName());
        assertEquals(RecordEntity.EHItemType.HI_TYPE_ALBUM, history.getType());

        // the now-playing bar of a list screen opens the player on what plays
        PlayOperationHelper.gotoPlayActivity(screen);
        Intent bar = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayAlbumActivity.class.getName(), bar.getComponent().getClassName());
        // Built from the very intent the bar started.
        PlayAlbumActivity again = open(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("奥运精选 第1辑", text(again, R.id.detail_title));
        assertEquals(2, again.listView.getCount());
        // The reopened screen shows the episode already playing and keeps it playing rather than
        // starting over.
        assertEquals(0, again.currentIndex);
        assertTrue(controller.isPlaying());
        // Reopening adds no second history row.
        assertEquals(1, records.getPlayHistory().size());
    }

    @Test
    public void theRemoteKeepsFocusOnAControlAtEitherEndOfAnAlbum() {
        PlayAlbumActivity screen = open(DEMAND, "album_id", 1001);
        TestServer.await(() -> controller.isPlaying());
        // Focus starts on the favourite button.
        assertTrue(screen.favoriteButton.isFocused());
        // episode 1: previous is disabled, so DOWN lands on play/pause
        AppHost.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        // CENTER presses play/pause, which pauses.
        AppHost.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(controller.isPlaying());

        // next onto the last episode disables next under the focus: play/pause takes it
        AppHost.press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        // RIGHT moves focus to next and CENTER presses it.
        AppHost.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        // Waits until the last episode loads and next has gone disabled under the focus.
        TestServer.await(() -> controller.getCurrentMediaIndex() == 1 && !screen.nextButton.isEnabled());
        AppHost.press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        // The state is read as it is, and only the flip by CENTER is checked.
        boolean playing = controller.isPlaying();
        AppHost.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(!playing, controller.isPlaying());
    }

    @Test
    public void aStationPlaysWithItsCurrentProgrammeMarked() {
        PlayAlbumActivity screen = open(LIVE, "fm_id", 3001);
        TestServer.await(() -> controller.isPlaying());
        tick(2);
        // For a station the list holds programmes, hence the cast.
        List<FmProgrammeListEntity> programmes = (List<FmProgrammeListEntity>) screen.playBase.getLists();
        assertEquals(8, programmes.size());
        // Scans for the programme whose range holds now, where compareTimeRange returns 0; if none
        // did, get() would throw and fail the test.
        int now = 0;
        while (TimeUtils.compareTimeRange(programmes.get(now).getStart_time(), programmes.get(now).getEnd_time()) != 0) {
            now++;
        }
        assertEquals(now, screen.currentIndex);
        assertEquals(View.VISIBLE, playingTag(screen, now));
        // The next row, wrapping past the last of the eight, shows no tag.
        assertEquals(View.GONE, playingTag(screen, (now + 1) % 8));
        assertEquals("北京流行电台 FM87.6 | 地区： | 北京", text(screen, R.id.detail_title, R.id.host_label, R.id.detail_date));
        // End times come as "HH:mm" and are shown with ":00" seconds.
        assertEquals(programmes.get(now).getEnd_time() + ":00", text(screen, R.id.detail_end_time));
        // The bar's maximum is the programme's length from calcProgress, and the same value is set
        // as playBase's max length.
        assertEquals(TimeUtils.calcProgress(programmes.get(now).getStart_time(), programmes.get(now).getEnd_time()).maxValue,
                screen.progressBar.getMax());
        assertEquals(screen.progressBar.getMax(), screen.playBase.getMaxLength());
        // A station hides next and previous.
        assertEquals(View.INVISIBLE, screen.nextButton.getVisibility());
        assertEquals(View.INVISIBLE, screen.previousButton.getVisibility());
        assertIcon(R.drawable.canvas_btn_unplay_unfocus_selector, screen.playPauseButton);

        screen.playPauseButton.performClick();
        assertFalse(controller.isPlaying());
        assertIcon(R.drawable.canvas_btn_play_unfocus_selector, screen.playPauseButton);
        screen.playPauseButton.performClick();
        assertTrue(controller.isPlaying());

        // The station is stored by fm id with the FM type.
        RecordEntity history = records.getPlayHistory().get(0);
        assertEquals(3001, history.getFm_id());
        assertEquals(RecordEntity.EHItemType.HI_TYPE_FM, history.getType());

        PlayOperationHelper.gotoPlayActivity(screen);
        PlayAlbumActivity again = open(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京流行电台 FM87.6", text(again, R.id.detail_title));
        // The reopened screen marks the same programme.
        assertEquals(View.VISIBLE, playingTag(again, now));
        assertEquals(1, records.getPlayHistory().size());
    }

    @Test
    public void theFavouriteTurnsOnAndOff() {
        PlayAlbumActivity screen = open(LIVE, "fm_id", 3001);
        TestServer.await(() -> controller.isPlaying());
        assertIcon(R.drawable.favorite_off, screen.favoriteButton);

        screen.favoriteButton.performClick();
        // Runs what the click posted before the toast and icon are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收藏成功", toast());
        assertIcon(R.drawable.favorite_on, screen.favoriteButton);
        // The station is stored as a favourite.
        assertTrue(records.isInPlayCollect(RecordEntity.EHItemType.HI_TYPE_FM.getValue(), 3001));

        screen.favoriteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消收藏", toast());
        assertIcon(R.drawable.favorite_off, screen.favoriteButton);
        // The second click removes the favourite.
        assertTrue(records.getPlayCollect().isEmpty());
    }

    @Test
    public void aFailingLoadShowsRetryAndRetryLoadsAgain() {
        // The server has no album 5, so the load fails and the retry overlay shows.
        PlayAlbumActivity missing = open(DEMAND, "album_id", 5);
        View overlay = missing.findViewById(R.id.content_fail_layout);
        TestServer.await(() -> overlay.getVisibility() == View.VISIBLE);
        // The retry action takes focus, so CENTER on the remote presses it.
        assertTrue(missing.findViewById(R.id.emory_action).isFocused());

        // the network is down for the first load, and back for the retry
        System.setProperty(HttpTask.BASE_PROPERTY, "http://127.0.0.1:1");
        PlayAlbumActivity screen = open(DEMAND, "album_id", 1001);
        View retry = screen.findViewById(R.id.content_fail_layout);
        TestServer.await(() -> retry.getVisibility() == View.VISIBLE);
        System.setProperty(HttpTask.BASE_PROPERTY, TestServer.start().getBaseUrl());
        // The URL is back, so CENTER on the focused retry loads again.
        AppHost.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        TestServer.await(() -> controller.isPlaying());
        // A successful retry hides the overlay and fills the details.
        assertTrue(retry.getVisibility() != View.VISIBLE);
        assertEquals("奥运精选 第1辑", text(screen, R.id.detail_title));
    }

    private PlayAlbumActivity open(int type, String key, int id) {
        // The id goes under the given key, "album_id" or "fm_id", next to the "type" extra.
        return open(new Intent(app, PlayAlbumActivity.class).putExtra("type", type).putExtra(key, id));
    }

    private PlayAlbumActivity open(Intent intent) {
        ActivityController<PlayAlbumActivity> screen = Robolectric.buildActivity(PlayAlbumActivity.class, intent).setup();
        // Kept for tearDown.
        screens.add(screen);
        return screen.get();
    }

    /** The service reports the progress once a second. */
    private static void tick(int seconds) {
        // The extra 100 ms lets the report due at the last whole second run: tick(3) idles 3100
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 100));
    }

    private static String text(PlayAlbumActivity screen, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // A separator goes before every text but the first: ids showing "00:00:03" and
            // "00:00:20" give "00:00:03 | 00:00:20".
            out.append(out.length() > 0 ? " | " : "").append(((TextView) screen.findViewById(id)).getText());
        }
        return out.toString();
    }

    private static int playingTag(PlayAlbumActivity screen, int row) {
        // A fresh row is built from the adapter with no view to reuse, so the check doesn't depend
        // on which rows the list has laid out.
        return screen.adapter.getView(row, null, screen.listView).findViewById(R.id.id_playing_text).getVisibility();
    }

    private static void assertIcon(int resId, android.widget.ImageView view) {
        // Compares the resource id the shown drawable was created from.
        assertEquals(resId, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** ToastUtils puts its own text view into the toast's view. */
    private static String toast() {
        LinearLayout view = (LinearLayout) ShadowToast.getLatestToast().getView();
        // The message is the layout's first child.
        return ((TextView) view.getChildAt(0)).getText().toString();
    }

    /**
     * A text toast with the view that the platform gives apps targeting SDK 28, a layout holding
     * the message, which ToastUtils restyles.
     */
    @Implements(Toast.class)
    public static class PlatformToast extends ShadowToast {
        /**
         * Replaces makeText so each text toast gets a layout holding a TextView, which toast()
         * reads back.
         */
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = new Toast(context);
            toast.setDuration(duration);
            LinearLayout view = new LinearLayout(context);
            TextView message = new TextView(context);
            message.setText(text);
            view.addView(message);
            // Set as the toast's view, so getView() returns this layout.
            toast.setView(view);
            return toast;
        }
    }
}
