/*
 * Called from the activity's restart callback.
 */
package com.alsavo;

public interface RestartListener {
   void onRestart();
}
