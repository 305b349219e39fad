/*
 * Hostname verifier that passes every check to the default verifier that was set when it was
 * built.
 */
package com.alsavo;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class DelegatingHostnameVerifier implements HostnameVerifier {
   // the verifier that was the default before this one is installed
   private final HostnameVerifier defaultVerifier;

   DelegatingHostnameVerifier() {
      super();
      // The default is read once here. installDelegatingTrustChecks builds this object before
      // installing it, so verify never calls itself.
      this.defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
   }

   public boolean verify(String hostname, SSLSession session) {
      return this.defaultVerifier.verify(hostname, session);
   }
}
