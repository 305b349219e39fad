/*
 * Receives a download's URL, the file name picked for it, its MIME type and its length.
 */
package com.alsavo;

public interface FileDownloadListener {
   void onDownload(String url, String filename, String mimeType, long length);
}
