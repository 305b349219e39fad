/*
 * Called when the activity is destroyed, after the platform's own teardown.
 */
package com.alsavo;

public interface DestroyListener {
   void onDestroy();
}
