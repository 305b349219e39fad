/*
 * Receives the activity's permission request results, passed on as given.
 */
package com.alsavo;

public interface PermissionResultListener {
   void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
