/*
 * Told the address of every resource before it loads normally.
 */
package com.alsavo;

public interface ResourceRequestListener {
   void onResourceRequest(String url);
}
