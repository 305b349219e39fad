/*
 * Called each time the activity pauses, after the platform's own handling.
 */
package com.alsavo;

public interface PauseListener {
   void onPause();
}
