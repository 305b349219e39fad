/*
 * Receives the launch intent's param string extra, or null when it is absent.
 */
package com.alsavo;

public interface IntentParamListener {
   void onIntentParam(String param);
}
