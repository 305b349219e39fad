/*
 * When performed, loads a second fixed wiki main page into the main activity's web view.
 */
package com.alsavo;

class OpenBiligameWikiAction implements LinkListener {
   final MainActivity activity;

   OpenBiligameWikiAction(MainActivity mainActivity) {
      super();
      this.activity = mainActivity;
   }

   public void onLink() {
      this.activity.webView.loadUrl("https://wiki.biligame.com/mcd/Wiki");
   }
}
