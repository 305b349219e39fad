/*
 * Receives the title text of the selected options menu item.
 */
package com.alsavo;

public interface TitleSelectListener {
   void onTitleSelected(String item);
}
