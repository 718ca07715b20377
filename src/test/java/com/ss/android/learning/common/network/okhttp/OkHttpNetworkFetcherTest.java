/*
 * Serves a 200 KiB body from a local JDK HttpServer and downloads it through the download library
 * once OkHttpNetworkFetcher is installed. setUp must run first: it starts the server on a free
 * port and installs the fetcher, and tearDown stops the server. download starts a request, records
 * every info object its listener receives, and polls until the latest status settles or about five
 * seconds pass. Each test then asserts on the last info and, for a success, on the file's bytes.
 */
package com.ss.android.learning.common.network.okhttp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ss.android.download.api.b.a.b;
import com.ss.android.download.api.model.e;
import com.ss.android.downloadlib.core.download.c;
import com.ss.android.downloadlib.core.download.d;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Downloads go through the app's OkHttp fetcher, as DownloadInitializer sets it up. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpNetworkFetcherTest {
    /**
     * 204800 bytes, filled below with i cast to byte so the values cycle 0 to 255. A shifted or
     * truncated copy then fails the byte comparison.
     */
    private final byte[] body = new byte[200 * 1024];
    private HttpServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port; download reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Only this path has a context, so a request for "/missing.mp3" matches none and the
        // server answers it with an error status.
        server.createContext("/lesson.mp3", exchange -> {
            // Announcing body.length makes the response fixed-length, so the client knows the
            // total size up front.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        context = RuntimeEnvironment.getApplication();
        com.ss.android.downloadlib.g.a(context).a()
                .a(new com.ss.android.socialbase.downloader.downloader.e(context).a(new OkHttpNetworkFetcher()));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private List<e> download(String path, File target) throws Exception {
        final List<e> seen = new ArrayList<>();
        String url = "http://localhost:" + server.getAddress().getPort() + path;
        long id = c.a(context).a(new c.c_2(Uri.parse(url)).a(Uri.fromFile(target)));
        d.a(context).a(id, new b() {
            @Override
            public void a(e info, int status, long bytesSoFar, long totalBytes, long downloadId) {
                seen.add(info);
            }

            @Override
            public void a(long downloadId) {
            }
        });
        // At most 100 rounds of a 50 ms sleep, about five seconds. Each round idles the main
        // looper so callbacks posted there run. The loop stops once the latest info's b is 8 or
        // more.
        for (int i = 0; i < 100 && (seen.isEmpty() || seen.get(seen.size() - 1).b < 8); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen;
    }

    @Test
    public void downloadLandsInTheFileWithProgress() throws Exception {
        File target = new File(context.getFilesDir(), "lesson.dat");
        List<e> seen = download("/lesson.mp3", target);
        e last = seen.get(seen.size() - 1);
        assertEquals(8, last.b);
        assertEquals(body.length, last.c);
        assertEquals(body.length, last.d);
        // At least one report with b equal to 2 had d strictly between 0 and the full length, so
        // progress arrived mid-transfer and not only at the end.
        assertTrue(seen.stream().anyMatch(info -> info.b == 2 && info.d > 0 && info.d < body.length));
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        assertTrue(c.a(context).a(last));
    }

    @Test
    public void missingFileFails() throws Exception {
        File target = new File(context.getFilesDir(), "missing.dat");
        List<e> seen = download("/missing.mp3", target);
        e last = seen.get(seen.size() - 1);
        assertEquals(16, last.b);
        assertFalse(c.a(context).a(last));
    }
}
