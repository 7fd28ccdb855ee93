/*
 * Opens each list activity through Robolectric and drives it with D-pad key presses. It checks the
 * items on each page, the page counters, the intent that OK starts, and the retry overlay shown
 * when loading fails. Screens that load from the server first open with the net setting pointing
 * nowhere, so the overlay appears; then the setting is restored and OK on the overlay reloads.
 * Network waits use TestServer.await, and key handling and layout run through idle(), a short step
 * of the looper clock. Every opened activity is recorded and torn down after the test.
 */
package com.ixsavel.tv.ui;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixsavel.tv.AppHost;
import com.ixsavel.tv.R;
import com.ixsavel.tv.TestServer;
import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.entity.AreaEntity;
import com.ixsavel.tv.entity.ChannelAlbumEntity;
import com.ixsavel.tv.entity.ChannelEntity;
import com.ixsavel.tv.entity.FMEntity;
import com.ixsavel.tv.entity.GenreEntity;
import com.ixsavel.tv.entity.GenreFMEntity;
import com.ixsavel.tv.entity.RecommendEntity;
import com.ixsavel.tv.entity.RecordEntity;
import com.ixsavel.tv.net.HttpTask;
import com.ixsavel.tv.play.operator.EnumPlayType;
import com.ixsavel.tv.ui.database.RecordDao;
import com.ixsavel.tv.ui.play.PlayAlbumActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each list screen against the replacement server, opened as the app opens it: the items shown,
 * paging with the D-pad at the grid's edges, OK handing on, and the retry overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * These are the play type values the player screen receives in its type extra.
     */
    private static final int DEMAND = EnumPlayType.PLAYTYPE_DEMAND.getValue(), LIVE = EnumPlayType.PLAYTYPE_LIVE.getValue();

    /**
     * Every controller made by open(), kept so tearDown can close each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Closes the screens, so none stays registered with the audio controller. */
    @After
    public void tearDown() {
        for (ActivityController<?> screen : opened) {
            // The screens go through pause, stop and destroy in lifecycle order.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void recommendPagesAndPlaysAlbumsAndStations() {
        // No intent is needed because the recommend list has no parent id.
        RecommendActivity screen = openThroughRetry(RecommendActivity.class, null);
        AdapterView<?> grid = loaded(screen.mGVRecommend);
        // fm entries carry only an fm_id and the others only an album_id, so one function picks
        // whichever applies.
        Function<RecommendEntity, Integer> id = e -> "fm".equals(e.getType()) ? e.getFmId() : e.getAlbumId();
        // Page one shows ten of the fourteen items, with albums and stations alternating.
        assertEquals(Arrays.asList(1001, 3001, 1006, 3006, 1011, 3011, 1016, 3016, 1021, 3021), ids(grid, id));
        assertPage(screen.mTVPage, screen.mTVSumPage, "1", "2");

        // A right press on this cell turns the page instead of moving the selection; page 2 holds
        // the remaining four items.
        press(screen, grid, 4, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertPage(screen.mTVPage, screen.mTVSumPage, "2", "2");
        assertEquals(Arrays.asList(1026, 3026, 1031, 3031), ids(grid, id));
        press(screen, grid, 0, KeyEvent.KEYCODE_DPAD_LEFT);
        assertPage(screen.mTVPage, screen.mTVSumPage, "1", "2");

        // OK on an album opens the player with the demand type and album_id; on a station, with
        // the live type and fm_id.
        assertPlays(ok(screen, grid, 0), DEMAND, "album_id", 1001);
        assertPlays(ok(screen, grid, 1), LIVE, "fm_id", 3001);
    }

    @Test
    public void channelsOpenTheirAlbums() {
        ChannelActivity channels = openThroughRetry(ChannelActivity.class, null);
        AdapterView<?> grid = loaded(channels.mGVChannel);
        // 28 channels at ten per page make three pages: 1–10, 11–20 and 21–28.
        assertEquals(range(1, 10), ids(grid, ChannelEntity::getChannel_id));
        // Two right presses at page edges reach the third page.
        press(channels, grid, 9, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(channels, grid, 4, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertPage(channels.mTVPage, channels.mTVSumPage, "3", "3");
        assertEquals(range(21, 28), ids(grid, ChannelEntity::getChannel_id));
        press(channels, grid, 0, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(range(11, 20), ids(grid, ChannelEntity::getChannel_id));
        // Back on page 3, cell 0 is channel 21.
        press(channels, grid, 4, KeyEvent.KEYCODE_DPAD_RIGHT);

        Intent next = ok(channels, grid, 0);
        assertEquals(21, ((ChannelEntity) next.getSerializableExtra("ChannelEntity")).getChannel_id());
        // The album screen is opened with the very intent the channel screen started.
        ChannelAlbumActivity albums = openThroughRetry(ChannelAlbumActivity.class, next);
        grid = loaded(albums.mGVChannel);
        // Channel 21's twelve albums, in the order the server lists them.
        List<Integer> channel21 = Arrays.asList(1021, 1029, 1030, 1031, 1032, 1033, 1034, 1035, 1036, 1037, 1038, 1039);
        assertEquals(channel21.subList(0, 10), ids(grid, ChannelAlbumEntity::getAlbum_id));
        press(albums, grid, 4, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertPage(albums.mTVPage, albums.mTVSumPage, "2", "2");
        assertEquals(channel21.subList(10, 12), ids(grid, ChannelAlbumEntity::getAlbum_id));
        press(albums, grid, 0, KeyEvent.KEYCODE_DPAD_LEFT);
        assertPage(albums.mTVPage, albums.mTVSumPage, "1", "2");
        assertPlays(ok(albums, grid, 1), DEMAND, "album_id", 1029);

        // Gson builds a channel with id 99, which the server doesn't know, so the album screen
        // ends up on the retry overlay.
        assertFails(ChannelAlbumActivity.class, new Intent().putExtra("ChannelEntity",
                new Gson().fromJson("{channel_id: 99}", ChannelEntity.class)));
    }

    @Test
    public void citiesOpenTheirStations() {
        FMCityActivity cities = openThroughRetry(FMCityActivity.class, null);
        AdapterView<?> grid = loaded(cities.mGVArea);
        // Cities come twenty to a page: 1–20, then 21–24.
        assertEquals(range(1, 20), ids(grid, AreaEntity::getId));
        press(cities, grid, 19, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertPage(cities.mTVPage, cities.mTVSumPage, "2", "2");
        assertEquals(range(21, 24), ids(grid, AreaEntity::getId));
        press(cities, grid, 0, KeyEvent.KEYCODE_DPAD_LEFT);
        assertPage(cities.mTVPage, cities.mTVSumPage, "1", "2");

        Intent next = ok(cities, grid, 0);
        // The city travels as a Parcelable extra, while channels and genres travel as Serializable
        // ones.
        assertEquals(1, ((AreaEntity) next.getParcelableExtra("AreaEntity")).getId());
        CityFMListActivity stations = openThroughRetry(CityFMListActivity.class, next);
        grid = loaded(stations.mGVFMList);
        // City 1's stations come ten to a page.
        assertEquals(range(3001, 3010), ids(grid, FMEntity::getFm_id));
        press(stations, grid, 3, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertPage(stations.mTVPage, stations.mTVSumPage, "2", "2");
        assertEquals(range(3011, 3012), ids(grid, FMEntity::getFm_id));
        // The first row on page 2 is numbered 11, so numbering continues from page 1.
        assertEquals("11", rowNumber(grid, 0, R.id.city_fm_number));
        press(stations, grid, 0, KeyEvent.KEYCODE_DPAD_LEFT);
        assertPage(stations.mTVPage, stations.mTVSumPage, "1", "2");
        assertPlays(ok(stations, grid, 2), LIVE, "fm_id", 3003);

        assertFails(CityFMListActivity.class, new Intent().putExtra("AreaEntity",
                new Gson().fromJson("{id: 99}", AreaEntity.class)));
    }

    @Test
    public void genresOpenTheirStations() {
        MusicGenreActivity genres = openThroughRetry(MusicGenreActivity.class, null);
        AdapterView<?> grid = loaded(genres.mGVMusicGenre);
        assertEquals(range(1, 10), ids(grid, GenreEntity::getId));
        press(genres, grid, 4, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertPage(genres.mTVPage, genres.mTVSumPage, "2", "2");
        assertEquals(range(11, 19), ids(grid, GenreEntity::getId));
        // On page 2, which holds nine genres, a left press at cell 5 also goes back to page 1.
        press(genres, grid, 5, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(range(1, 10), ids(grid, GenreEntity::getId));
        // Back on page 2, cell 0 is genre 11.
        press(genres, grid, 4, KeyEvent.KEYCODE_DPAD_RIGHT);

        Intent next = ok(genres, grid, 0);
        assertEquals(11, ((GenreEntity) next.getSerializableExtra("GenreEntity")).getId());
        GenreFMListActivity stations = openThroughRetry(GenreFMListActivity.class, next);
        grid = loaded(stations.mGVFMList);
        // Genre 11's twelve stations, in the order the server lists them.
        List<Integer> genre11 = Arrays.asList(3001, 3004, 3007, 3010, 3013, 3016, 3019, 3022, 3025, 3028, 3031, 3034);
        assertEquals(genre11.subList(0, 10), ids(grid, GenreFMEntity::getFm_id));
        press(stations, grid, 9, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertPage(stations.mTVPage, stations.mTVSumPage, "2", "2");
        assertEquals(genre11.subList(10, 12), ids(grid, GenreFMEntity::getFm_id));
        press(stations, grid, 0, KeyEvent.KEYCODE_DPAD_LEFT);
        assertPage(stations.mTVPage, stations.mTVSumPage, "1", "2");
        assertPlays(ok(stations, grid, 1), LIVE, "fm_id", 3004);

        assertFails(GenreFMListActivity.class, new Intent().putExtra("GenreEntity",
                new Gson().fromJson("{id: 99}", GenreEntity.class)));
    }

    @Test
    public void historyPagesReplaysAndClearsOnlyTheHistory() {
        // There is no retry step here: the list comes from the records filled locally, not from
        // the server.
        RecordDao records = fillRecords();
        PlayHistoryActivity history = open(PlayHistoryActivity.class, null);
        AdapterView<?> grid = loaded(history.mGVPlayHistory);
        // Newest first: 3012 down to 3003 on page 1.
        assertEquals(range(3012, 3003), ids(grid, RecordEntity::getFm_id));
        press(history, grid, 9, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertPage(history.mTVPage, history.mTVSumPage, "2", "2");
        assertEquals(Arrays.asList(3002, 3001), ids(grid, RecordEntity::getFm_id));
        press(history, grid, 0, KeyEvent.KEYCODE_DPAD_LEFT);
        assertPage(history.mTVPage, history.mTVSumPage, "1", "2");
        assertPlays(ok(history, grid, 0), LIVE, "fm_id", 3012);

        // Clear only opens a dialog; its positive button does the delete.
        history.mRLClearData.performClick();
        history.clearDialog.findViewById(R.id.tt_dialog_positive).performClick();
        idle();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, history.mTVNoCollect.getVisibility());
        assertTrue(records.getPlayHistory().isEmpty());
        assertEquals(12, records.getPlayCollect().size());
    }

    @Test
    public void favouritesPageReplayAndClearOnlyTheFavourites() {
        RecordDao records = fillRecords();
        CollectionActivity favourites = open(CollectionActivity.class, null);
        AdapterView<?> grid = loaded(favourites.mGVCollect);
        assertEquals(range(1012, 1003), ids(grid, RecordEntity::getAlbum_id));
        press(favourites, grid, 1, KeyEvent.KEYCODE_DPAD_RIGHT);
        // This screen's total counter includes a leading slash.
        assertPage(favourites.mTVPage, favourites.mTVSumPage, "2", "/2");
        assertEquals(Arrays.asList(1002, 1001), ids(grid, RecordEntity::getAlbum_id));
        assertEquals("11", rowNumber(grid, 0, R.id.record_number));
        press(favourites, grid, 0, KeyEvent.KEYCODE_DPAD_LEFT);
        assertPage(favourites.mTVPage, favourites.mTVSumPage, "1", "/2");
        assertPlays(ok(favourites, grid, 0), DEMAND, "album_id", 1012);

        favourites.mRLClearData.performClick();
        favourites.clearDialog.findViewById(R.id.tt_dialog_positive).performClick();
        idle();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, favourites.mTVNoCollect.getVisibility());
        assertTrue(records.getPlayCollect().isEmpty());
        assertEquals(12, records.getPlayHistory().size());
    }

    /** Twelve played stations and twelve favourite albums, the last added shown first. */
    private static RecordDao fillRecords() {
        // Both tables are emptied first, so records left by other tests can't change the counts.
        RecordDao records = RecordDao.getInstance(TvApplication.getContext());
        records.deleteAll();
        records.deleteAllCollect();
        for (int i = 1; i <= 12; i++) {
            // Stations go into history with album id 0, and albums into favourites with fm id 0.
            records.addPlayHistory(3000 + i, 0, RecordEntity.EHItemType.HI_TYPE_FM.getValue(), "fm " + i);
            records.addPlayCollect(0, 1000 + i, RecordEntity.EHItemType.HI_TYPE_ALBUM.getValue(), "album " + i);
        }
        return records;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible before it
        // is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the screen while the server can't be reached; once it is back, retry loads it. */
    private <T extends BaseActivity> T openThroughRetry(Class<T> screen, Intent intent) {
        // With nothing answering at this address, the first load fails.
        System.setProperty(HttpTask.BASE_PROPERTY, "http://127.0.0.1:1");
        // assertFails waits for the overlay and for its action button to take focus.
        T activity = assertFails(screen, intent);
        // start() resets the net setting to the server's base URL.
        TestServer.start();
        // The action button has focus, so the centre key retries the load.
        AppHost.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // The overlay hides once the reload succeeds.
        TestServer.await(() -> activity.overlayLayout.getVisibility() != View.VISIBLE);
        return activity;
    }

    private <T extends BaseActivity> T assertFails(Class<T> screen, Intent intent) {
        T activity = open(screen, intent);
        // Waits through network time for the overlay; the action button must then hold focus so
        // that a D-pad press reaches it.
        TestServer.await(() -> activity.overlayLayout.getVisibility() == View.VISIBLE);
        assertTrue(activity.actionButton.isFocused());
        return activity;
    }

    private static AdapterView<?> loaded(AdapterView<?> grid) {
        // An adapter with at least one item means the first page is on screen.
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return grid;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<Integer> ids(AdapterView<?> grid, Function<T, Integer> id) {
        // Reads every item the adapter holds now, which after a page turn is that page's items.
        return IntStream.range(0, grid.getAdapter().getCount())
                .mapToObj(i -> id.apply((T) grid.getAdapter().getItem(i))).collect(toList());
    }

    /** first to last, counting up or down */
    private static List<Integer> range(int first, int last) {
        // For example, range(3012, 3003) steps by -1 and gives ten values, from 3012 down to 3003.
        int step = first <= last ? 1 : -1;
        return IntStream.rangeClosed(0, Math.abs(last - first)).mapToObj(i -> first + i * step).collect(toList());
    }

    private static String rowNumber(AdapterView<?> grid, int position, int id) {
        return ((TextView) grid.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static void assertPage(TextView page, TextView sumPage, String expected, String expectedSum) {
        assertEquals(expected, page.getText().toString());
        assertEquals(expectedSum, sumPage.getText().toString());
    }

    /** Selects a cell of the focused grid and presses a D-pad key there. */
    private static void press(Activity screen, AdapterView<?> grid, int position, int keyCode) {
        // Keys go to the focused view, so the grid must hold focus.
        assertTrue(grid.isFocused());
        // The selection moves first, and the idle lets layout follow before the key arrives.
        grid.setSelection(position);
        idle();
        AppHost.press(screen, keyCode);
        idle();
    }

    /** OK on a cell; returns the screen it opens. */
    private static Intent ok(Activity screen, AdapterView<?> grid, int position) {
        press(screen, grid, position, KeyEvent.KEYCODE_DPAD_CENTER);
        // This is the intent the press started, or null if it started none.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertPlays(Intent intent, int type, String idExtra, int id) {
        assertEquals(PlayAlbumActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("type", 0));
        assertEquals(id, intent.getIntExtra(idExtra, 0));
    }

    /** Runs the main looper, with the next layout pass. */
    private static void idle() {
        // A 20 ms step also runs tasks posted with a short delay, which a plain idle would leave
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
