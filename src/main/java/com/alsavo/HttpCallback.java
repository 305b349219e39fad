/*
 * Told of a request's progress as a percentage when its length is known, of each chunk as it is
 * read, and, once done, of the whole body with the file name taken from the address and the
 * response's content type. onProgress and onLoaded run on the main thread.
 */
package com.alsavo;

public interface HttpCallback {
   void onLoaded(String url, String fileName, byte[] body, String mimeType);

   void onProgress(int percent);

   void onChunk(String url, String fileName, byte[] chunk);
}
