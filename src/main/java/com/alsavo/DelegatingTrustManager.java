/*
 * X509 trust manager that passes every client check, server check and accepted-issuer query to the
 * platform's default trust manager, so certificates are judged as the system would judge them.
 */
package com.alsavo;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class DelegatingTrustManager implements X509TrustManager {
   // checks are delegated to the platform's default trust store
   private final X509TrustManager platformTrustManager;

   DelegatingTrustManager() throws GeneralSecurityException {
      super();
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null key store makes the factory use the system's default trusted certificates.
      factory.init((KeyStore) null);
      // The first manager must be an X509 one; otherwise the cast throws and the constructor
      // fails.
      this.platformTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
   }

   public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      this.platformTrustManager.checkClientTrusted(chain, authType);
   }

   public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      this.platformTrustManager.checkServerTrusted(chain, authType);
   }

   public X509Certificate[] getAcceptedIssuers() {
      return this.platformTrustManager.getAcceptedIssuers();
   }
}
