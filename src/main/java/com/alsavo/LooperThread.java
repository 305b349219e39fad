/*
 * A thread that prepares its own Looper and then blocks in that Looper's message loop.
 */
package com.alsavo;

import android.os.Looper;

class LooperThread extends Thread {
   final LooperOwner owner;

   LooperThread(LooperOwner owner) {
      super();
      this.owner = owner;
   }

   public void run() {
      Looper.prepare();
      Looper.loop();
   }
}
