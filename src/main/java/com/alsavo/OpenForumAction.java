/*
 * When performed, loads a fixed forum board page into the main activity's web view.
 */
package com.alsavo;

class OpenForumAction implements LinkListener {
   final MainActivity activity;

   OpenForumAction(MainActivity mainActivity) {
      super();
      this.activity = mainActivity;
   }

   public void onLink() {
      this.activity.webView.loadUrl("https://klpbbs.com/forum-52-1.html");
   }
}
