/*
 * When performed, loads a fixed mobile hot-threads guide page into the main activity's web view.
 */
package com.alsavo;

class OpenMcbbsHotAction implements LinkListener {
   final MainActivity activity;

   OpenMcbbsHotAction(MainActivity mainActivity) {
      super();
      this.activity = mainActivity;
   }

   public void onLink() {
      this.activity.webView.loadUrl("https://www.mcbbs.net/forum.php?mod=guide&view=hot&mobile=2");
   }
}
