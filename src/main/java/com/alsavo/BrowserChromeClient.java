/*
 * Relays WebView chrome events to its WebViewHost: progress drives the host's bar and progress
 * listener, titles reach the title listener, full-screen custom views are shown and hidden through
 * the host, and file choosers become activity launches. The pending file callback is a static
 * field on WebViewHost, so all hosts share it.
 */
package com.alsavo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient {
   final WebViewHost browser;

   BrowserChromeClient(WebViewHost host) {
      super();
      this.browser = host;
   }

   public View getVideoLoadingProgressView() {
      return super.getVideoLoadingProgressView();
   }

   public void onHideCustomView() {
      if(this.browser.customView != null) {
         this.browser.hideCustomView();
         this.browser.getContentView().setVisibility(View.VISIBLE);
      }
   }

   public void onProgressChanged(WebView webView, int progress) {
      if(this.browser.progressListener != null) {
         this.browser.progressListener.onProgress(progress);
      }
      // At 100 the bar is hidden. Any other value, say 40, makes the bar visible again if it was
      // gone and sets it to 40.
      if(progress == 100) {
         this.browser.progressBar.setVisibility(View.GONE);
      } else {
         if(this.browser.progressBar.getVisibility() == View.GONE) {
            this.browser.progressBar.setVisibility(View.VISIBLE);
         }
         this.browser.progressBar.setProgress(progress);
      }
      super.onProgressChanged(webView, progress);
   }

   public void onReceivedTitle(WebView webView, String title) {
      super.onReceivedTitle(webView, title);
      if(this.browser.titleListener != null) {
         this.browser.titleListener.onTitle(title);
      }
   }

   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
      if(this.browser.context instanceof Activity) {
         Activity activity = (Activity) this.browser.context;
         // A chooser that is still waiting gets null, which ends it as cancelled before the new
         // callback takes its place.
         if(WebViewHost.fileCallback != null) {
            WebViewHost.fileCallback.onReceiveValue(null);
            WebViewHost.fileCallback = null;
         }
         WebViewHost.fileCallback = filePathCallback;
         Intent intent = fileChooserParams.createIntent();
         try {
            // The chosen files come back through the activity's onActivityResult under this
            // request code, so the code there must match.
            activity.startActivityForResult(intent, 5174);
         } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the callback is dropped and false tells WebView
            // that no chooser was shown.
            WebViewHost.fileCallback = null;
            return false;
         }
         return true;
      }
      return false;
   }

   public void onShowCustomView(View customView, WebChromeClient.CustomViewCallback customViewCallback) {
      // While a custom view is already showing, the new one is not displayed and the current one
      // is hidden instead.
      if(this.browser.customView != null) {
         this.onHideCustomView();
      } else {
         this.browser.showCustomView(customView, customViewCallback);
      }
   }
}
