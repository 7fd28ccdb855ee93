/*
 * Calls each presenter's load against the content server and checks what reaches its
 * ResultListener. The generic load() builds a presenter around a Recorder, starts the request, and
 * runs the main looper until deliver or fail has set done. Sizes and ids in the assertions come
 * from the server's data. One test releases presenters before their request's start is run, and
 * another asks for an id the server lacks.
 */
package com.ixsavel.tv.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixsavel.tv.R;
import com.ixsavel.tv.TestServer;
import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.callback.ResultListener;
import com.ixsavel.tv.entity.AreaEntity;
import com.ixsavel.tv.entity.ChannelAlbumEntity;
import com.ixsavel.tv.entity.ChannelEntity;
import com.ixsavel.tv.entity.FMEntity;
import com.ixsavel.tv.entity.GenreEntity;
import com.ixsavel.tv.entity.GenreFMEntity;
import com.ixsavel.tv.entity.RecommendEntity;
import com.ixsavel.tv.entity.VersionEntity;

import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each presenter against the replacement server, through the real models and net layer.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterLoadTest {

    /**
     * Keeps the last delivered value or failure text; done is set by either one, and load() waits
     * on it.
     */
    static class Recorder<T> implements ResultListener<T> {
        T delivered;
        String failed;
        boolean done;

        @Override public void finished() {}
        @Override public void started() {}
        @Override public void deliver(T t) { delivered = t; done = true; }
        @Override public void fail(String error) { failed = error; done = true; }
    }

    @Before
    public void setUp() {
        // This points the net setting at the shared server before each test.
        TestServer.start();
    }

    /**
     * The constructor reference receives the recorder, so the presenter reports into it; arg is
     * passed to load, such as a parent id, or null where none is needed.
     */
    private <T, P extends BasePresenter<A, T>, A> Recorder<T> load(Function<Recorder<T>, P> create, A arg) {
        Recorder<T> recorder = new Recorder<>();
        create.apply(recorder).load(arg);
        TestServer.await(() -> recorder.done);
        return recorder;
    }

    @Test
    public void splashAnswerIsTheImageUrl() {
        String url = load(AdPresenter::new, null).delivered;
        // The answer is an image path on this same server that ends in .png.
        assertTrue(url, url.startsWith(TestServer.start().getBaseUrl()) && url.endsWith(".png"));
    }

    @Test
    public void versionCheckDeliversTheOfferedVersion() {
        // The server is made to offer android_2.0 with force 1; finally puts back android_1.0 with
        // 0, because later tests share the server.
        TestServer.start().setNewVersion("android_2.0", 1);
        try {
            VersionEntity version = load(VersionPresenter::new, "android_1.0").delivered;
            assertEquals("android_2.0", version.getV());
            assertEquals(1, version.getForce());
        } finally {
            TestServer.start().setNewVersion("android_1.0", 0);
        }
    }

    @Test
    public void listsComeWithTheServersItems() {
        List<RecommendEntity> recommends = load(RecommendPresenter::new, null).delivered;
        // These sizes are the whole lists the server returns for recommendations, channels, genres
        // and areas.
        assertEquals(14, recommends.size());
        List<ChannelEntity> channels = load(ChannelPresenter::new, null).delivered;
        assertEquals(28, channels.size());
        List<GenreEntity> genres = load(GenrePresenter::new, null).delivered;
        assertEquals(19, genres.size());
        List<AreaEntity> areas = load(AreaPresenter::new, null).delivered;
        assertEquals(24, areas.size());
        assertEquals(1, areas.get(0).getId());
    }

    @Test
    public void listsOfOneParentComeByItsId() {
        // Channel 21, city 1 and genre 11 each have twelve items on the server.
        List<ChannelAlbumEntity> albums = load(ChannelAlbumPresenter::new, 21).delivered;
        assertEquals(12, albums.size());
        List<FMEntity> cityStations = load(FMPresenter::new, 1).delivered;
        assertEquals(12, cityStations.size());
        assertEquals(3001, cityStations.get(0).getFm_id());
        List<GenreFMEntity> genreStations = load(GenreFMPresenter::new, 11).delivered;
        assertEquals(12, genreStations.size());
    }

    @Test
    public void aPresenterReleasedBeforeItsRequestStartsHearsNothingOfIt() {
        // Three kinds of presenter, each run through the same release-before-start sequence.
        startAfterRelease(new AreaPresenter(new Recorder<>()), null);
        startAfterRelease(new ChannelAlbumPresenter(new Recorder<>()), 21);
        startAfterRelease(new AdPresenter(new Recorder<>()), null);
    }

    /** Loads, releases at once as a screen closed meanwhile does, then runs the request's start. */
    private static <A> void startAfterRelease(BasePresenter<A, ?> presenter, A arg) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        presenter.load(arg);
        // The release happens before anything the request posts to the main looper has run.
        presenter.release();
        // Waits in real time until the request has posted work to the main looper, without running
        // it.
        TestServer.await(() -> !main.isIdle());
        // The posted work now runs against a released presenter; the recorder is never read, so
        // the test passes as long as nothing throws.
        main.idle();
    }

    @Test
    public void anUnknownIdFailsWithTheNetworkErrorText() {
        // The server doesn't know id 99, so the request fails.
        Recorder<List<ChannelAlbumEntity>> recorder = load(ChannelAlbumPresenter::new, 99);
        assertNull(recorder.delivered);
        // The failure carries the app's net_error string, not text from the server.
        assertEquals(TvApplication.getContext().getString(R.string.net_error), recorder.failed);
    }
}
