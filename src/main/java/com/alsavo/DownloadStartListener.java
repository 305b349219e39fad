/*
 * WebView download hook that works out a file name and passes the download details to the host's
 * download listener, if one is set.
 */
package com.alsavo;

import android.net.Uri;
import android.webkit.DownloadListener;

class DownloadStartListener implements DownloadListener {
    final WebViewHost webViewHost;

    DownloadStartListener(final WebViewHost webViewHost) {
        super();
        this.webViewHost = webViewHost;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
        String filename = Uri.parse(url).getLastPathSegment();
        // The URL's last path segment is the fallback and a quoted filename in Content-Disposition
        // wins: attachment; filename="a.zip" gives a.zip, while an unquoted or empty quoted name
        // keeps the fallback.
        if (contentDisposition != null) {
            final String marker = "filename=\"";
            final int start = contentDisposition.indexOf(marker);
            if (start != -1) {
                final int from = start + marker.length();
                final int end = contentDisposition.indexOf('\"', from);
                if (end > from) {
                    filename = contentDisposition.substring(from, end);
                }
            }
        }
        if (webViewHost.downloadListener != null) {
            webViewHost.downloadListener.onDownload(url, filename, mimeType, contentLength);
        }
    }
}
