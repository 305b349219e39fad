/*
 * Passes page start, page finish and resource request addresses from WebView to the host's
 * optional listeners, stops pages with certificate errors, and decides which links stay in the
 * view.
 */
package com.alsavo;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserViewClient extends WebViewClient {
   final WebViewHost browser;

   BrowserViewClient(WebViewHost host) {
      super();
      this.browser = host;
   }

   public void onPageFinished(WebView view, String url) {
      if(this.browser.pageFinishListener != null) {
         this.browser.pageFinishListener.onPageFinish(url);
      }
   }

   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      if(this.browser.pageStartListener != null) {
         this.browser.pageStartListener.onPageStart(url);
      }
   }

   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Cancelling stops the load of any page whose certificate fails, so that page never appears.
      handler.cancel();
   }

   public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
      if(this.browser.resourceRequestListener != null) {
         this.browser.resourceRequestListener.onResourceRequest(url);
      }
      // The default response lets WebView load the resource normally once the listener has seen
      // its address.
      return super.shouldInterceptRequest(webView, url);
   }

   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         String url = request.getUrl().toString();
         if(this.browser.resourceRequestListener != null) {
            this.browser.resourceRequestListener.onResourceRequest(url);
         }
      }
      return super.shouldInterceptRequest(view, request);
   }

   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Addresses starting with http, which also covers https, or with file load in this view.
      // Anything else, such as a tel: link, goes only to the listener.
      if(!url.startsWith("http") && !url.startsWith("file")) {
         if(this.browser.urlOverrideListener != null) {
            this.browser.urlOverrideListener.onUrlOverride(url);
         }
      } else {
         view.loadUrl(url);
      }
      // Always true, so WebView never handles the navigation itself. A non-web link does nothing
      // when no listener is set.
      return true;
   }
}
