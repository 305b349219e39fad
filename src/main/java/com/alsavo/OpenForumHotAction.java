/*
 * When performed, loads another fixed forum board page into the main activity's web view.
 */
package com.alsavo;

class OpenForumHotAction implements LinkListener {
   final MainActivity activity;

   OpenForumHotAction(MainActivity mainActivity) {
      super();
      this.activity = mainActivity;
   }

   public void onLink() {
      this.activity.webView.loadUrl("https://klpbbs.com/forum-51-1.html");
   }
}
