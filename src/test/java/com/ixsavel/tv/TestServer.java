package com.ixsavel.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixsavel.tv.net.HttpTask;

import java.util.function.BooleanSupplier;

import stubserver.ContentServer;

/**
 * The replacement content server for the tests, with the net setting pointed at it.
 */
public final class TestServer {

    private static ContentServer server;

    public static synchronized ContentServer start() {
        if (server == null) {
            server = ContentServer.start(0);
        }
        System.setProperty(HttpTask.BASE_PROPERTY, server.getBaseUrl());
        return server;
    }

    /**
     * Runs the main looper until done holds; fails after ten seconds.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
