/*
 * Checks that the ChannelOperation calls for install, active and connect each send a report to the
 * content server, and that the install and active flags kept in AppPrefs stop the same report from
 * being sent twice. The server's counters carry over from other tests, so the test reads them
 * first and then compares differences against them.
 */
package com.ixsavel.tv.datacollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixsavel.tv.TestServer;
import com.ixsavel.tv.channel.AppPrefs;
import com.ixsavel.tv.channel.PrefsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelOperationTest {

    @Test
    public void reportsReachTheServerAndSetTheirFlagsOnce() {
        ContentServer server = TestServer.start();
        // The store outlives one test's application; start from no reports made.
        PrefsHolder.getPreferences().edit().clear().commit();
        // These counts are the baseline, because the server and its totals are shared with every
        // test that uses TestServer.
        int installs = server.getReportCount("install");
        int actives = server.getReportCount("active");
        int connects = server.getReportCount("connect");

        ChannelOperation.active();
        ChannelOperation.install();
        TestServer.await(AppPrefs::isDcInstalled);
        // The active call was made before install had been reported, and it sent nothing.
        assertEquals(actives, server.getReportCount("active"));

        ChannelOperation.active();
        TestServer.await(AppPrefs::isDcActive);
        ChannelOperation.requestNet();
        TestServer.await(() -> server.getReportCount("connect") == connects + 1);

        // Both flags are set by now, so these calls add no reports, and each total stays one above
        // its baseline.
        ChannelOperation.install();
        ChannelOperation.active();
        assertTrue(AppPrefs.isDcInstalled());
        assertEquals(installs + 1, server.getReportCount("install"));
        assertEquals(actives + 1, server.getReportCount("active"));
    }
}
