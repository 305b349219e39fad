/*
 * Called from initMenu when the activity creates its options menu.
 */
package com.alsavo;

public interface CreateMenuListener {
   void onCreateMenu();
}
