/*
 * Receives a download's URL, user agent, content disposition and length.
 */
package com.alsavo;

public interface DownloadListener2 {
   void onDownloadStart(String url, String userAgent, String contentDisposition, long length);
}
