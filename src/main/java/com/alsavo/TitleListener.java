/*
 * Receives each page title reported by the web view.
 */
package com.alsavo;

public interface TitleListener {
   void onTitle(String title);
}
