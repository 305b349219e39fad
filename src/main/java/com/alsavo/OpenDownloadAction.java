/*
 * When performed, loads a fixed download page into the main activity's web view.
 */
package com.alsavo;

class OpenDownloadAction implements LinkListener {
   final MainActivity activity;

   OpenDownloadAction(MainActivity mainActivity) {
      super();
      this.activity = mainActivity;
   }

   public void onLink() {
      this.activity.webView.loadUrl("https://klpbbs.com/xz/");
   }
}
