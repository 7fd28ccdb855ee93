package com.playengine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A plain stand-in for the native audio player, which can't be had here. It makes no sound: it
 * fetches its source to learn what it is, then plays by the clock, like an asynchronous MediaPlayer.
 * <ul>
 * <li>prepareAsync() reports info 701 (buffering start), fetches the source on a background thread,
 * then reports info 702 (buffering end) and onPrepared on the main looper. A plain http URL must
 * serve a PCM WAV: its duration is the data size / byte rate. "m3u8live:" + url must serve an HLS
 * playlist: live has no duration (-1) and never completes.</li>
 * <li>A source that can't be fetched is reported as the network error onError(100, extra), extra
 * 101 connect, 102 http status, 103 download/read, 104 other; then, as the source can't be
 * played, as the io error onError(300, extra), the error AudioService pauses, reports and retries
 * on (it only logs 100).</li>
 * <li>The position is the time played (SystemClock.uptimeMillis), and -1 while there is none:
 * before prepare, after an error, stop() or reset(). Completion is reported on the main looper
 * when the position reaches the duration.</li>
 * </ul>
 */
public class PlayerEngine {

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(PlayerEngine mp, int percent);
    }

    public interface OnCompletionListener {
        void onCompletion(PlayerEngine mp);
    }

    public interface OnErrorListener {
        boolean onError(PlayerEngine mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(PlayerEngine mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(PlayerEngine mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(PlayerEngine mp);
    }

    private static final String LIVE_PREFIX = "m3u8live:";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;

    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnPreparedListener onPrepared;
    private OnSeekCompleteListener onSeekComplete;

    private String source;
    /** Bumped by reset(), so what a fetch for an earlier source reports is dropped. */
    private int session;
    private boolean prepared;
    private boolean playing;
    private int duration = -1;
    /** Time played up to the last start, pause or seek. */
    private long played;
    private long startedAt;

    public synchronized void setDataSource(String url) {
        source = url;
    }

    public synchronized boolean hasDataSource() {
        return source != null;
    }

    /** Nothing is buffered ahead here. */
    public void setDownBufLen(int bytes) {
    }

    public synchronized void prepareAsync() {
        final int mySession = session;
        final String url = source;
        handler.post(() -> {
            if (isSession(mySession) && onInfo != null) {
                onInfo.onInfo(this, 701, 0);
            }
        });
        new Thread(() -> fetch(mySession, url), "PlayerEngine-prepare").start();
    }

    public synchronized void start() {
        if (prepared && !playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public synchronized void pause() {
        if (playing) {
            played = position();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    public synchronized void seekTo(int ms) {
        if (prepared) {
            played = ms;
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
            handler.post(() -> {
                if (onSeekComplete != null) {
                    onSeekComplete.onSeekComplete(this);
                }
            });
        }
    }

    public synchronized void stop() {
        prepared = false;
        playing = false;
        handler.removeCallbacks(completion);
    }

    public synchronized void reset() {
        stop();
        session++;
        source = null;
        duration = -1;
        played = 0;
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized int getDuration() {
        return prepared ? duration : -1;
    }

    public synchronized int getCurrentPosition() {
        return prepared ? (int) position() : -1;
    }

    /** The whole header arrives at once: there is no buffering progress to report. */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    private long position() {
        long p = played + (playing ? SystemClock.uptimeMillis() - startedAt : 0);
        return duration >= 0 ? Math.min(p, duration) : p;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (playing && duration >= 0) {
            handler.postDelayed(completion, duration - position());
        }
    }

    private void complete() {
        synchronized (this) {
            if (!playing) {
                return;
            }
            played = duration;
            playing = false;
        }
        if (onCompletion != null) {
            onCompletion.onCompletion(this);
        }
    }

    private synchronized boolean isSession(int mySession) {
        return mySession == session;
    }

    /** On the fetch thread: learns the source's duration, or which step failed. */
    private void fetch(int mySession, String url) {
        int fault = 104;
        int length = -1;
        HttpURLConnection connection = null;
        try {
            boolean live = url.startsWith(LIVE_PREFIX);
            connection = (HttpURLConnection) new URL(live ? url.substring(LIVE_PREFIX.length()) : url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            fault = 101;
            connection.connect();
            fault = 102;
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("http status " + connection.getResponseCode());
            }
            fault = 103;
            try (InputStream in = connection.getInputStream()) {
                if (live) {
                    if (!new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("#EXTM3U")) {
                        throw new IOException("not an HLS playlist");
                    }
                } else {
                    length = readWavDuration(in);
                }
            }
            fault = 0;
        } catch (Exception e) {
            // fault names the step that failed
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        final int extra = fault;
        final int ms = length;
        handler.post(() -> finishPrepare(mySession, ms, extra));
    }

    private void finishPrepare(int mySession, int ms, int fault) {
        synchronized (this) {
            if (mySession != session) {
                return;
            }
            prepared = fault == 0;
            duration = ms;
            played = 0;
        }
        if (onInfo != null) {
            onInfo.onInfo(this, 702, 0);
        }
        if (fault == 0) {
            if (onPrepared != null) {
                onPrepared.onPrepared(this);
            }
        } else if (onError != null) {
            onError.onError(this, 100, fault);
            onError.onError(this, 300, fault);
        }
    }

    /** Milliseconds of a PCM WAV from its header: data size / byte rate. */
    private static int readWavDuration(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(in));
        if (!chunkId(data).equals("RIFF")) {
            throw new IOException("not a RIFF file");
        }
        data.skipBytes(4); // RIFF size
        if (!chunkId(data).equals("WAVE")) {
            throw new IOException("not a WAV file");
        }
        long byteRate = 0;
        while (true) { // chunks up to "data"; the end of the stream throws
            String id = chunkId(data);
            long size = Integer.toUnsignedLong(Integer.reverseBytes(data.readInt()));
            if (id.equals("data")) {
                if (byteRate == 0) {
                    throw new IOException("no fmt chunk before the data");
                }
                return (int) (size * 1000 / byteRate);
            }
            if (id.equals("fmt ")) {
                data.skipBytes(8); // format, channels, sample rate
                byteRate = Integer.toUnsignedLong(Integer.reverseBytes(data.readInt()));
                size -= 12;
            }
            data.skipBytes((int) (size + (size & 1)));
        }
    }

    private static String chunkId(DataInputStream data) throws IOException {
        byte[] id = new byte[4];
        data.readFully(id);
        return new String(id, StandardCharsets.US_ASCII);
    }
}
