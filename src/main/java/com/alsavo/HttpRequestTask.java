/*
 * Performs one HTTP request in the background and reports to its callback. Headers and a body are
 * sent when given. A failed request is printed and reaches no onLoaded.
 */
package com.alsavo;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

/**
 * Fixes the file name from the address when built, then in doInBackground on a worker thread sends
 * the method, headers and body and reads the response into memory. Each chunk goes to onChunk on
 * that worker thread, while progress goes through publishProgress to onProgressUpdate on the main
 * thread. onPostExecute hands the whole body, with the content type the worker stored, to
 * onLoaded.
 */
public class HttpRequestTask extends AsyncTask<Void, Integer, byte[]> {
   private final String url;
   private final String method;
   private final Map<String, String> headers;
   private final byte[] body;
   private final HttpCallback callback;
   private final String fileName;
   private String mimeType;

   public HttpRequestTask(String url, String method, Map<String, String> headers, byte[] body, HttpCallback callback) {
      super();
      this.url = url;
      this.method = method;
      this.headers = headers;
      this.body = body;
      this.callback = callback;
      // Null when the address has an empty path.
      this.fileName = Uri.parse(url).getLastPathSegment();
   }

   protected byte[] doInBackground(Void... params) {
      try {
         HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
         connection.setRequestMethod(this.method);
         if(this.headers != null) {
            for(Map.Entry<String, String> header : this.headers.entrySet()) {
               connection.setRequestProperty(header.getKey(), header.getValue());
            }
         }
         if(this.body != null) {
            // Output must be enabled before getOutputStream is asked for.
            connection.setDoOutput(true);
            try(OutputStream out = connection.getOutputStream()) {
               out.write(this.body);
            }
         }
         // This is -1 when the server sends no length, and then no progress is published.
         long length = connection.getContentLengthLong();
         this.mimeType = connection.getContentType();
         ByteArrayOutputStream received = new ByteArrayOutputStream();
         try(InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for(int count; (count = in.read(buffer)) != -1; ) {
               received.write(buffer, 0, count);
               // The next read reuses the buffer, so the callback gets its own copy of just count
               // bytes.
               this.callback.onChunk(this.url, this.fileName, Arrays.copyOf(buffer, count));
               if(length > 0) {
                  // Integer division, so 8192 of 20000 bytes gives 819200 / 20000 = 40.
                  this.publishProgress((int) (received.size() * 100 / length));
               }
            }
         }
         return received.toByteArray();
      } catch(IOException e) {
         e.printStackTrace();
         // Null makes onPostExecute skip onLoaded.
         return null;
      }
   }

   protected void onProgressUpdate(Integer... percent) {
      this.callback.onProgress(percent[0]);
   }

   protected void onPostExecute(byte[] result) {
      if(result != null) {
         this.callback.onLoaded(this.url, this.fileName, result, this.mimeType);
      }
   }
}
