/*
 * Called each time the activity stops, after the platform's own handling.
 */
package com.alsavo;

public interface StopListener {
   void onStop();
}
