/*
 * Told the address of each page as loading starts.
 */
package com.alsavo;

public interface PageStartListener {
   void onPageStart(String url);
}
