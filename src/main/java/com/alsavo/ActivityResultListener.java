/*
 * Receives activity results; the data wrapper is null when no intent came back.
 */
package com.alsavo;

public interface ActivityResultListener {
   void onActivityResult(int requestCode, int resultCode, ExtraIntent param);
}
