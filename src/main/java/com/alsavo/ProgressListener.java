/*
 * Receives page load progress values reported by the web view.
 */
package com.alsavo;

public interface ProgressListener {
   void onProgress(int progress);
}
