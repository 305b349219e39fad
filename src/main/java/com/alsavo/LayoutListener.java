/*
 * Called during creation, after the layout and view hooks have run.
 */
package com.alsavo;

public interface LayoutListener {
   void onLayout();
}
