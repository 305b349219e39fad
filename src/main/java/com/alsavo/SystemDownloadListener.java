package com.alsavo;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Hands each web view download on to the system's download manager, into the public Downloads
 * folder under the picked file name.
 */
class SystemDownloadListener implements FileDownloadListener {
    final Context context;

    SystemDownloadListener(final Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onDownload(final String url, final String filename, final String mimeType, final long length) {
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        ((DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
