/*
 * Receives link addresses that are neither web nor file addresses.
 */
package com.alsavo;

public interface UrlOverrideListener {
   void onUrlOverride(String url);
}
