/*
 * Called when the home item is selected and that item has no title.
 */
package com.alsavo;

public interface HomeListener {
   void onHomePressed();
}
