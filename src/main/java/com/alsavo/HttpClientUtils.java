/*
 * Starts GET requests as background tasks. It can also replace the process-wide HTTPS defaults
 * with this package's hostname verifier and trust manager, both of which pass their checks on to
 * the platform.
 */
package com.alsavo;

import android.os.AsyncTask;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public class HttpClientUtils {
   public static HashMap requestCache;

   static {
      HttpClientUtils.requestCache = new HashMap();
   }

   public HttpClientUtils() {
      super();
   }

   public static HttpRequestTask request(String url, HttpCallback callback) {
      HttpRequestTask task = new HttpRequestTask(url, "GET", null, null, callback);
      // The thread pool executor lets several requests run at once instead of queueing one after
      // another.
      task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      return task;
   }

   public static void installDelegatingTrustChecks() {
      try {
         // The verifier is installed first, so if the SSL setup below fails, it stays in place
         // while the socket factory keeps its old value.
         HttpsURLConnection.setDefaultHostnameVerifier(new DelegatingHostnameVerifier());
         SSLContext sslContext = SSLContext.getInstance("TLS");
         sslContext.init(null, new X509TrustManager[]{ new DelegatingTrustManager() }, new SecureRandom());
         HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
      }
      catch(Exception e) {
         e.printStackTrace();
      }
   }
}
