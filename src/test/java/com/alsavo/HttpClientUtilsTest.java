/*
 * Runs under Robolectric with native graphics, so bitmaps are real. Before each test, serve draws
 * a 3x2 red bitmap, encodes it as PNG and serves it from a local HTTP server, and stop shuts the
 * server after each test. The ImageItem tests load that image from the HTTP address, from a temp
 * file and from the assets, then check the drawable's pixels and width. The request tests hand a
 * Recorder to HttpClientUtils.request and check what reaches it once the main looper is idled. The
 * last test changes the global HTTPS defaults and restores them afterwards.
 */
package com.alsavo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HttpClientUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private byte[] png;

    @Before
    public void serve() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        // Port 0 lets the system pick a free port, and address() reads it back, so tests never
        // clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img/a.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            // Sending the exact length gives the client a known length, so progress can be
            // reported as a percentage.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/img/a.png";
    }

    private static Bitmap shown(ImageItem item) {
        return ((BitmapDrawable) item.getImageView().getDrawable()).getBitmap();
    }

    @Test
    public void imageItemShowsAnImageFromAnHttpAddress() throws Exception {
        ImageItem item = new ImageItem(context);
        item.loadImage(address());
        // Polls up to 100 times at 50 ms each, about 5 seconds. Idling the main looper each time
        // lets the result posted from the background reach the view.
        for (int i = 0; i < 100 && item.getImageView().getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, shown(item).getWidth());
        assertEquals(Color.RED, shown(item).getPixel(0, 0));
    }

    @Test
    public void imageItemShowsAnImageFromAFileAndFromTheAssets() throws Exception {
        File file = File.createTempFile("image", ".png");
        Files.write(file.toPath(), png);
        ImageItem fromFile = new ImageItem(context);
        fromFile.loadImage(file.getAbsolutePath());
        // (2, 1) is the bottom-right pixel of the 3x2 image, so the whole decoded bitmap is red,
        // not just its corner.
        assertEquals(Color.RED, shown(fromFile).getPixel(2, 1));
        ImageItem fromAssets = new ImageItem(context);
        fromAssets.loadImage("1.jpeg");
        assertEquals(288, shown(fromAssets).getWidth());
    }

    @Test
    public void requestHandsTheCallbackTheBodyNameAndType() throws Exception {
        Recorder recorder = new Recorder();
        // get() waits until the background work ends. The onProgress and onLoaded calls still sit
        // on the main looper until the next line idles it.
        HttpClientUtils.request(address(), recorder).get();
        shadowOf(Looper.getMainLooper()).idle();
        // "a.png" is the last path segment of the address, and "image/png" is the Content-Type
        // that serve's handler sets.
        assertEquals(List.of("a.png image/png"), recorder.loaded);
        assertArrayEquals(png, recorder.body);
        // With the length known and the whole small PNG read in one chunk, the percent is N * 100
        // / N = 100 for any length N.
        assertTrue(recorder.progress.contains(100));
    }

    @Test
    public void failedRequestHandsNothingOn() throws Exception {
        // Binds a free port and closes it at once, so a connection to that port will most likely
        // be refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Recorder recorder = new Recorder();
        HttpClientUtils.request("http://127.0.0.1:" + port + "/a", recorder).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The connection error ends the request without a body, so onLoaded is never called.
        assertEquals(List.of(), recorder.loaded);
    }

    @Test
    public void installDelegatingTrustChecksSetsTheDelegatingVerifierAndFactory() {
        // The verifier and factory are static and shared by every test in the JVM, so they are
        // saved here. The finally block puts them back even when an assertion fails.
        HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
        SSLSocketFactory factory = HttpsURLConnection.getDefaultSSLSocketFactory();
        try {
            HttpClientUtils.installDelegatingTrustChecks();
            assertTrue(HttpsURLConnection.getDefaultHostnameVerifier() instanceof DelegatingHostnameVerifier);
            // This only proves that the default factory was replaced, not what the new factory
            // checks.
            assertNotSame(factory, HttpsURLConnection.getDefaultSSLSocketFactory());
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(verifier);
            HttpsURLConnection.setDefaultSSLSocketFactory(factory);
        }
    }

    /**
     * Records each onLoaded call as "fileName mimeType", keeps the last body and collects every
     * percent. Chunks are ignored.
     */
    private static class Recorder implements HttpCallback {
        final List<String> loaded = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();
        byte[] body;

        public void onLoaded(String url, String fileName, byte[] body, String mimeType) {
            loaded.add(fileName + " " + mimeType);
            this.body = body;
        }

        public void onProgress(int percent) {
            progress.add(percent);
        }

        public void onChunk(String url, String fileName, byte[] chunk) {
        }
    }
}
