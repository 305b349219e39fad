/*
 * Checks that the web view host inside MainActivity routes navigation, certificate errors,
 * progress, full-screen views, file choosing and downloads. Each test reaches the clients the host
 * installed through Robolectric's WebView shadow and calls their callbacks directly. It then reads
 * the host's views, the activity's started intents or the DownloadManager shadow. The file chooser
 * test depends on the host keeping its pending callback in the static fileCallback field and
 * clearing it once a result is delivered.
 */
package com.alsavo;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewHostTest {
    private MainActivity activity;
    private WebViewHost host;
    private WebView webView;

    @Before
    public void start() {
        // setup() carries the activity through create, start and resume, so the host and its web
        // view are already wired before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = activity.webView;
        webView = host.getWebView();
    }

    @Test
    public void webLinksStayInTheViewAndOthersGoToTheListener() {
        List<String> others = new ArrayList<>();
        // Non-web links are collected here instead of leaving the view.
        host.urlOverrideListener = others::add;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A web URL is consumed (true) and loaded into the same view, so getUrl reports it. A tel:
        // link is also consumed but only handed to the listener, which leaves the URL unchanged.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.test/page"));
        assertEquals("https://example.test/page", webView.getUrl());
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"));
        assertEquals("https://example.test/page", webView.getUrl());
        assertEquals(List.of("tel:123"), others);
    }

    @Test
    public void certificateErrorsCancelThePage() {
        boolean[] cancelled = { false };
        // Only cancel is overridden, so the test can see which answer the client gave. A null
        // SslError is passed, so the client is expected to cancel without inspecting the error.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void progressBarFollowsLoadingAndHidesAtTheEnd() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // Progress 100 comes first to hide the bar. Then 40 checks that a later load shows the bar
        // again and copies the value into it.
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, host.progressBar.getVisibility());
        chrome.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, host.progressBar.getVisibility());
        assertEquals(40, host.progressBar.getProgress());
    }

    @Test
    public void customViewShowsOverTheActivityAndHides() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        View video = new View(activity);
        boolean[] told = { false };
        // The lambda stands for the callback the page receives when full screen ends, and the flag
        // records that hiding invokes it.
        chrome.onShowCustomView(video, () -> told[0] = true);
        // The custom view is expected to be added straight to the decor view while the host's
        // content is hidden. onHideCustomView undoes both.
        assertSame(activity.getWindow().getDecorView(), video.getParent());
        assertEquals(View.GONE, host.getContentView().getVisibility());
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(told[0]);
        assertEquals(View.VISIBLE, host.getContentView().getVisibility());
    }

    @Test
    public void chosenFilesComeBackToThePage() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<Uri[]> received = new ArrayList<>();
        ValueCallback<Uri[]> callback = received::add;
        ShadowActivity shadow = shadowOf(activity);
        Uri chosen = Uri.parse("content://files/1");

        assertTrue(chrome.onShowFileChooser(webView, callback, new ChooserParams()));
        // The chooser is started for a result, and feeding back an intent whose data is one URI
        // must deliver an array holding just that URI.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(chosen));
        assertArrayEquals(new Uri[] { chosen }, received.get(0));

        chrome.onShowFileChooser(webView, callback, new ChooserParams());
        // The second launch must use request code 5174. Cancelling it then hands null to the page
        // and clears the static callback.
        assertEquals(5174, shadow.getNextStartedActivityForResult().requestCode);
        shadow.receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(received.get(1));
        assertNull(WebViewHost.fileCallback);
    }

    @Test
    public void downloadsAreEnqueuedUnderTheirPickedName() {
        // The file name comes from the Content-Disposition header, not from the URL, whose last
        // path segment is get. The MIME type is passed through to the request.
        shadowOf(webView).getDownloadListener().onDownloadStart("https://example.test/get?id=1", "agent",
                "attachment; filename=\"a.apk\"", "application/vnd.android.package-archive", 10);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must be enqueued for the one download.
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals("a.apk", shadowOf(request).getDestination().getLastPathSegment());
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
    }

    /**
     * Minimal concrete chooser parameters: a GET_CONTENT intent for any type, single-file open
     * mode, no accept types, no capture, and no title or filename hint.
     */
    private static class ChooserParams extends WebChromeClient.FileChooserParams {
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        }

        public int getMode() {
            return MODE_OPEN;
        }

        public String[] getAcceptTypes() {
            return new String[0];
        }

        public boolean isCaptureEnabled() {
            return false;
        }

        public CharSequence getTitle() {
            return null;
        }

        public String getFilenameHint() {
            return null;
        }
    }
}
