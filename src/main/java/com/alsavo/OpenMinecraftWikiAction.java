/*
 * When performed, points the main activity's web view at the fixed address of a wiki main page.
 */
package com.alsavo;

class OpenMinecraftWikiAction implements LinkListener {
   final MainActivity activity;

   OpenMinecraftWikiAction(MainActivity mainActivity) {
      super();
      this.activity = mainActivity;
   }

   public void onLink() {
      this.activity.webView.loadUrl("https://minecraft.fandom.com/zh/wiki/Minecraft_Wiki");
   }
}
