/*
 * When performed, loads a fixed profile page into the main activity's web view and shows a fixed
 * toast message.
 */
package com.alsavo;

class OpenAuthorSpaceAction implements LinkListener {
   final MainActivity activity;

   OpenAuthorSpaceAction(MainActivity mainActivity) {
      super();
      this.activity = mainActivity;
   }

   public void onLink() {
      this.activity.webView.loadUrl("https://space.example/creator?from=search");
      this.activity.showToast("人之初，性本善，不给三连头扭断。你给我三连了吗？");
   }
}
