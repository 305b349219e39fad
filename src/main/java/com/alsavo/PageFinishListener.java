/*
 * Told the address of each page once loading finishes.
 */
package com.alsavo;

public interface PageFinishListener {
   void onPageFinish(String url);
}
