/*
 * Checks the install report end to end. It starts a local HTTP server on the port named in
 * report_url and creates the activity twice. It then expects exactly one request, with type=3 and
 * this package.
 */
package com.mj.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.mj.game.GameActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.xwgame.zpk0.R;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTaskTest {
    @Test
    public void firstStartReportsTheInstallOnce() throws Exception {
        // report_url must name an explicit port; getPort() returns -1 otherwise, and binding to -1
        // throws.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.report_url)).getPort();
        // A thread-safe list, because the handler runs on the server's threads while the test
        // thread reads it.
        List<String> reports = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            reports.add(exchange.getRequestURI().toString());
            // A 200 with length -1 sends no body; close() ends the exchange so that
            // getResponseCode returns.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // Inline execution makes each report complete during setup(), before the server stops.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            Robolectric.buildActivity(GameActivity.class).setup();
            Robolectric.buildActivity(GameActivity.class).setup();
        } finally {
            // stop(0) in finally frees the port even when setup throws.
            server.stop(0);
        }
        assertEquals(1, reports.size());
        // The parameters appear in AppTask's order: type, package, then version.
        assertTrue(reports.get(0).contains("type=3&package=org.xwgame.zpk0"));
    }
}
