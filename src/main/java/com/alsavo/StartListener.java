/*
 * Called each time the activity starts, after the platform's own handling.
 */
package com.alsavo;

public interface StartListener {
   void onStart();
}
