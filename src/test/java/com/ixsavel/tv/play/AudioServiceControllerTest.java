/*
 * Drives playback end to end: the process-wide AudioServiceController binds to an AudioService
 * built by Robolectric and loads Media lists whose URLs point at the content server's files. A
 * Recorder registered as a player logs each callback in order, so the tests can check both
 * sequence and counts. Playback time moves only when a test advances the main looper's clock with
 * idleFor. Fetches from the server finish in real time, so waitFor alternates short real sleeps
 * with looper steps until a condition holds. Each test gets its own server and service, and setup
 * unbinds first because the controller outlives the test.
 */
package com.ixsavel.tv.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.ixsavel.tv.AudioPlayerCallback;
import com.ixsavel.tv.AudioPlayerCallbackStub;
import com.ixsavel.tv.AudioServiceStub;
import com.ixsavel.tv.IAudioPlayerService;
import com.ixsavel.tv.Media;
import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.play.interfaces.IAudioPlayer;
import com.ixsavel.tv.play.operator.EnumPlayType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubserver.ContentServer;

/**
 * Playback through AudioServiceController and the bound AudioService, with episodes and a station
 * served by the stand-in content server.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceControllerTest {

    /**
     * This is the same instance for every test, so bind() and unbind() keep one test's players and
     * binding from reaching the next.
     */
    private final AudioServiceController controller = AudioServiceController.getInstance();
    /**
     * It is added only after the binding has been delivered and removed in unbind(); its events
     * list is what the assertions read.
     */
    private final Recorder player = new Recorder();
    private ContentServer server;
    private Application app;
    private ServiceController<AudioService> service;

    @Before
    public void bind() {
        // Each test gets a fresh server, stopped in unbind(); url() and the live station build
        // their addresses from its base URL.
        server = ContentServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // no binding and nothing to restore left by an earlier test: the controller is process-wide
        controller.unbindAudioService(app);
        AppPrefs.setPlayType(EnumPlayType.PLAYTYPE_NONE);
        // Robolectric creates no service on bindService: build it and hand its binder over.
        service = Robolectric.buildService(AudioService.class).create();
        // The binder the service returns is registered with the shadow application, so the
        // controller's bindService call receives it.
        IBinder binder = service.get().onBind(new Intent(app, AudioService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), binder);
        controller.bindAudioService(app);
        // This runs the posted connection callback, so the controller holds the service before any
        // player is added.
        idle();
        controller.addAudioPlayer(player);
    }

    @After
    public void unbind() {
        controller.removeAudioPlayer(player);
        controller.unbindAudioService(app);
        // The service is destroyed only after the controller has unbound from it.
        service.destroy();
        server.stop();
    }

    @Test
    public void loadingAnAlbumPlaysTheChosenEpisodeAndReportsIt() throws Exception {
        // a screen that leaves on the first event it hears
        controller.addAudioPlayer(new Recorder() {
            // This player removes itself while the first event is being dispatched; the main
            // Recorder must still hear every later event.
            @Override public void startPrepare() { controller.removeAudioPlayer(this); }
        });
        // Index 1 is episode 10052, so the URL, name and sub-title checked below all come from the
        // second Media.
        controller.load(album(), 1);
        // A zero step runs only tasks already due and leaves the clock alone, while the 10 ms
        // sleeps give the fetch time to finish.
        waitFor(Duration.ZERO, controller::isPlaying);

        assertEquals(1, controller.getCurrentMediaIndex());
        assertEquals(url(10052), controller.getCurrentMediaUrl());
        // episode() names each Media by its vodId minus 10050, so 10052 gets this name.
        assertEquals("第2集", controller.getSubTitle());
        // episode() sets no duration, so this value is read from the file the server serves for
        // 10052.
        assertEquals(60000, controller.getDuration());
        assertEquals(Media.MediaType.MEDIATYPEDEMAND.getCode(), controller.getMediaType());
        assertTrue(player.events.indexOf("startPrepare") < player.events.indexOf("state 12289"));
        assertTrue(player.events.indexOf("state 12290") < player.events.indexOf("prepared"));

        // The position follows the looper clock, so 5000 ms of idling should read back as about
        // 5000 ms, with at least five updateUI calls over that time.
        idleFor(5000);
        assertAbout(5000, controller.getCurrentPosition());
        assertTrue(player.count("updateUI") >= 5);
    }

    @Test
    public void nextPreviousAndTheEndOfAnEpisodeMoveAlongTheList() throws Exception {
        controller.load(album(), 0);
        waitFor(Duration.ZERO, controller::isPlaying);
        assertFalse(controller.hasPrevious());

        // next and previous each fetch another episode from the server, so the test waits in real
        // time instead of checking at once.
        controller.next();
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 1);
        controller.previous();
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 0);

        // episode 1 lasts 23 s; its end starts episode 2
        idleFor(23000);
        // Exactly one completion, because the clock passed the end of episode 1 once.
        assertEquals(1, player.count("completion"));
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 1);

        controller.playIndex(2);
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 2);
        // At index 2, the last of three, next changes nothing, and the unchanged index can be
        // checked without waiting.
        assertFalse(controller.hasNext());
        controller.next();
        assertEquals(2, controller.getCurrentMediaIndex());

        // the last episode's end stops playback and stays on it
        idleFor(97000);
        assertFalse(controller.isPlaying());
        assertEquals(2, controller.getCurrentMediaIndex());
        // Once playback stops at the end, the controller reports a negative position.
        assertTrue(controller.getCurrentPosition() < 0);
    }

    @Test
    public void inReverseOrderTheEndOfAnEpisodeMovesUpTheList() throws Exception {
        // With the sort set to false, the end of an episode moves to the index before it, so index
        // 2 leads to 1.
        controller.setSort(false);
        controller.load(album(), 2);
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 2);
        // 97 s again runs past the end of the episode at index 2.
        idleFor(97000);
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 1);

        // the first episode's end stops playback and stays on it
        controller.playIndex(0);
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 0);
        // 23 s is the length of episode 1; it comes first in this order, so its end stops
        // playback.
        idleFor(23000);
        assertFalse(controller.isPlaying());
        assertEquals(0, controller.getCurrentMediaIndex());
        assertTrue(controller.getCurrentPosition() < 0);
    }

    @Test
    public void aServiceThatTheSystemRestartsIsTakenUpAgain() throws Exception {
        // This is the connection the controller registered in bind().
        ServiceConnection binding = shadowOf(app).getBoundServiceConnections().get(0);
        ComponentName name = new ComponentName(app, AudioService.class);
        // A disconnect followed by a connect with a new binder from the same service, as after a
        // restart; the load below must go through the new binder.
        binding.onServiceDisconnected(name);
        binding.onServiceConnected(name, service.get().onBind(null));

        controller.load(album(), 0);
        waitFor(Duration.ZERO, controller::isPlaying);
    }

    @Test
    public void removingThePlayingLastEpisodePlaysTheNewLastOne() throws Exception {
        controller.load(album(), 2);
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 2);

        // Removing the playing item at index 2 leaves index 1 as the last one, and that item,
        // 10052, starts playing.
        controller.remove(2);
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 1);
        assertEquals(url(10052), controller.getCurrentMediaUrl());
    }

    @Test
    public void pauseHoldsThePositionAndPlayGoesOn() throws Exception {
        controller.load(album(), 0);
        waitFor(Duration.ZERO, controller::isPlaying);
        // Three seconds of clock give a position for pause to hold.
        idleFor(3000);

        controller.pause();
        assertFalse(controller.isPlaying());
        int paused = controller.getCurrentPosition();
        assertAbout(3000, paused);
        // The later check uses assertEquals, not assertAbout: while paused, the position may not
        // drift even a few ms.
        idleFor(5000);
        assertEquals(paused, controller.getCurrentPosition());

        // Play takes effect at once: isPlaying is true without running the looper, and the
        // position continues from the paused value.
        controller.play();
        assertTrue(controller.isPlaying());
        idleFor(2000);
        assertAbout(paused + 2000, controller.getCurrentPosition());
    }

    @Test
    public void remoteControlBroadcastsDriveThePlayer() throws Exception {
        controller.load(album(), 0);
        waitFor(Duration.ZERO, controller::isPlaying);

        broadcast(AudioService.ACTION_REMOTE_PLAYPAUSE);
        assertFalse(controller.isPlaying());
        broadcast(AudioService.ACTION_REMOTE_PLAYPAUSE);
        assertTrue(controller.isPlaying());

        // Forward and backward fetch another episode, so these checks wait instead of asserting at
        // once.
        broadcast(AudioService.ACTION_REMOTE_FORWARD);
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 1);
        broadcast(AudioService.ACTION_REMOTE_BACKWARD);
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 0);

        broadcast(AudioService.ACTION_REMOTE_STOP);
        assertFalse(controller.isPlaying());
        // Stop clears the loaded media as well as stopping playback.
        assertFalse(controller.hasMedia());

        // the core is usable again after stop destroyed it
        controller.load(album(), 2);
        waitFor(Duration.ZERO, () -> controller.isPlaying() && controller.getCurrentMediaIndex() == 2);
    }

    @Test
    public void anEpisodeThatCantBeFetchedIsReportedAndRetried() throws Exception {
        List<Media> medias = album();
        medias.add(episode(99999)); // the server has no such episode: http 404

        // a first failure with nothing played yet is reported at once and not retried
        controller.load(medias, 3);
        // The fetch of 99999 fails before anything has played, so the failure state arrives once.
        waitFor(Duration.ZERO, () -> player.count("state 12298") == 1);
        // Two more seconds bring no retry, and startPrepare stays at one.
        idleFor(2000);
        assertEquals(1, player.count("startPrepare"));
        assertTrue(controller.getCurrentPosition() < 0);

        // once an episode has played, a failure is retried three times before it is reported
        controller.load(medias, 0);
        // Episode 0 plays for a second, so the next failure counts as one that comes after
        // playback.
        waitFor(Duration.ZERO, controller::isPlaying);
        idleFor(1000);
        // The log is cleared so the counts below cover only the playIndex(3) attempt and its
        // retries.
        player.events.clear();
        controller.playIndex(3);
        // the fetch fails while the clock stands 600 ms after the restart, so the progress loop's
        // next pass, 1 s after the restart, comes before the retry falls due
        idleFor(600);
        // This real sleep lets the failing fetch return while the looper clock stands still.
        Thread.sleep(200);
        // 100 ms clock steps then bring the three retries due; each starts with its own
        // startPrepare, so there are four with the first try.
        waitFor(Duration.ofMillis(100), () -> player.count("state 12298") == 1);
        assertEquals(4, player.count("startPrepare"));
        assertFalse(controller.isPlaying());
    }

    @Test
    public void aLiveStationPlaysWithoutADuration() throws Exception {
        // A single station whose URL puts an m3u8live: prefix ahead of the server's playlist path,
        // with the live play type.
        Media station = new Media();
        station.setAlbumName("北京流行电台 FM87.6");
        station.setUrl("m3u8live:" + server.getBaseUrl() + "/files/live/3001.m3u8");
        station.setId(3001);
        station.setPlayType(EnumPlayType.PLAYTYPE_LIVE.getValue());
        controller.load(Collections.singletonList(station), 0);
        waitFor(Duration.ZERO, controller::isPlaying);

        assertEquals(Media.MediaType.MEDIATYPELIVE.getCode(), controller.getMediaType());
        // A live stream has no length, so the reported duration is negative.
        assertTrue(controller.getDuration() < 0);
        // Two minutes pass with no completion, while the position keeps growing with the clock.
        idleFor(120000);
        assertTrue(controller.isPlaying());
        assertAbout(120000, controller.getCurrentPosition());
        assertEquals(0, player.count("completion"));
    }

    @Test
    public void theProxiesCarryEachCallAsTheStubsReadIt() throws Exception {
        // a binder that isn't local, as a client in another process sees the service
        IAudioPlayerService remote = AudioServiceStub.asInterface(remote(service.get().onBind(null)));
        Recorder events = new Recorder();
        // The callback also goes through a forwarding binder, so the service's calls to it are
        // marshalled back through the stub.
        AudioPlayerCallback callback = AudioPlayerCallbackStub.asInterface(remote(new AudioPlayerCallbackStub() {
            @Override public void bufferingUpdate(int percent) { }
            @Override public void completion() { }
            @Override public void updateUI() { }
            @Override public void prepared() { events.prepared(); }
            @Override public void startPrepare() { }
            @Override public void updateState(int state) { events.updateState(state); }
        }));
        // Only prepared and updateState reach the Recorder; the other callbacks are dropped.
        remote.addAudioCallback(callback);
        // The seek time is set before load, so the episode starts at 4000 ms, which the position
        // then reads back.
        remote.setSeekTime(4000L);
        remote.load(album(), 1);
        waitFor(Duration.ZERO, () -> events.count("prepared") == 1);

        assertTrue(remote.isPlaying());
        assertAbout(4000, remote.getCurrentPosition());
        // getMediaLocations returns every loaded episode's URL in list order.
        assertEquals(Arrays.asList(url(10051), url(10052), url(10053)), remote.getMediaLocations());
        assertEquals("广播剧精选 第1辑", remote.getTitle());
        // episode() puts album 1005 in setId and the vodId in setSubId; the item at index 1 has
        // vodId 10052.
        assertEquals(1005, remote.getAlbumId());
        assertEquals(10052, remote.getVodId());

        // a second proxy of the same binder finds the registered callback
        remote.removeAudioCallback(AudioPlayerCallbackStub.asInterface(callback.asBinder()));
        events.events.clear();
        remote.pause();
        // With the callback removed, the state change from this pause no longer reaches it.
        assertEquals(0, events.count("state 12288"));
        assertFalse(remote.isPlaying());
    }

    /**
     * Three episodes, vodIds 10051 to 10053, at indexes 0 to 2.
     */
    private List<Media> album() {
        List<Media> medias = new ArrayList<>();
        for (int vodId = 10051; vodId <= 10053; vodId++) {
            medias.add(episode(vodId));
        }
        return medias;
    }

    /** An episode of album 1005 as PlayAlbumInfoImpl builds it. */
    private Media episode(int vodId) {
        Media media = new Media();
        media.setAlbumName("广播剧精选 第1辑");
        // The name number is the vodId minus 10050, so 10051 gives 1 and 10053 gives 3.
        media.setName("第" + (vodId - 10050) + "集");
        media.setUrl(url(vodId));
        media.setSubId(vodId);
        media.setId(1005);
        media.setPlayType(EnumPlayType.PLAYTYPE_DEMAND.getValue());
        return media;
    }

    private String url(int vodId) {
        // Episode files sit under /files/vod/ on the server and are named by vodId.
        return server.getBaseUrl() + "/files/vod/" + vodId + ".wav";
    }

    private void broadcast(String action) {
        // Idling after the send lets the service's receiver run, so the controller's state is
        // current when the caller checks it.
        app.sendBroadcast(new Intent(action));
        idle();
    }

    private static IBinder remote(IBinder local) {
        // This is a plain Binder that forwards to the real one. asInterface finds no local
        // implementation on it, so it builds a proxy that marshals every call through Parcels.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
    }

    /** The position runs on the looper's clock, which other work may nudge by a few ms. */
    private static void assertAbout(int expectedMs, int actualMs) {
        // Values from the expected one up to 499 ms above it pass, and nothing below it does; for
        // example, with 3000 expected, 3000 to 3499 pass.
        assertTrue("expected about " + expectedMs + " but was " + actualMs, actualMs >= expectedMs && actualMs < expectedMs + 500);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        // Advances the looper clock by ms and runs each task that falls due along the way,
        // including repeated ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, a step of the clock at a time, until done or ten seconds have passed. */
    private static void waitFor(Duration step, BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of about 10 ms each set a limit of about ten seconds; a zero step runs due
        // tasks without moving the clock.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        // Checked once more after the loop, so running out of rounds fails the test.
        assertTrue(done.getAsBoolean());
    }

    /** A screen as the controller sees it: the events it hears, in order. */
    static class Recorder implements IAudioPlayer {
        /**
         * A concurrent list, because the test thread reads and clears it while callbacks add to
         * it.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        int count(String event) {
            return Collections.frequency(events, event);
        }

        /**
         * Buffering progress is not logged.
         */
        @Override public void bufferingUpdate(int percent) { }
        @Override public void completion() { events.add("completion"); }
        @Override public void updateUI() { events.add("updateUI"); }
        @Override public void prepared() { events.add("prepared"); }
        @Override public void startPrepare() { events.add("startPrepare"); }
        /**
         * States are logged with their number, for example "state 12289".
         */
        @Override public void updateState(int state) { events.add("state " + state); }
    }
}
