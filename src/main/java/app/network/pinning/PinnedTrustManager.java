/*
 * Server-certificate check for TLS. It first runs the platform's default X.509 trust managers on
 * the chain, then requires the leaf certificate's RSA public key to match one of two built-in
 * Base64 keys or the runtime overrideKey. Each stage passes or throws, in order: non-empty chain,
 * RSA or ECDHE_RSA auth type, default validation, key match. Auth-type and default-validation
 * failures are also sent to ZCrashLogger.
 */
package app.network.pinning;

import android.util.Base64;

import com.zomato.commons.logging.ZCrashLogger;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PinnedTrustManager implements X509TrustManager {

    private final static String PRIME_KEY_POINT = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA9Iu6HQC/CdQA4/aUwZtf0C/KIZBd0uXmGQRQ3KalLF/VFg8ZSmK/zbC7HCiKrpjS/ocGMGYKLqi+3RMAsuomgstjLJJIACnxbjgjndeK2KtZTOELcXdWA4evGi56Se7hPNhQX6Aaw3S+Jukkgle3JcG/cBHomk9S67NGRJB/KSqdf6mCqkG1dAa5RGOisaomZwaUYHRq5gniPrRBcy1S0Hfbhm81XmKfZFUnQ4b4LLwyNaa3jzFCzTCz7n6bLgBa/btEojQI4aHmNHOESSlcyQSF3RFTwavjfm2nrCAMenc2juQHJ+y+U1W1iKx2SaLLUYKZEq7yl0wt9OyN80M2VwIDAQAB";
    /**
     * Empty by default, which skips the runtime comparison; when set, it is compared with the
     * Base64 of the leaf key's encoded form, line breaks removed.
     */
    public static String overrideKey = "";

    @Override
    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType) {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {
        // Null or empty chains throw IllegalArgumentException, not CertificateException, so a
        // caller catching only CertificateException does not catch them.
        if (chain == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }

        if (!(chain.length > 0)) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate   is empty");
        }

        // RSA and ECDHE_RSA are accepted in any letter case; a null authType fails both tests and
        // is rejected here.
        if (!(authType != null && authType.equalsIgnoreCase("RSA") || (authType != null && authType.equalsIgnoreCase("ECDHE_RSA")))) {
            CertificateException err = new CertificateException("checkServerTrusted: Invalid auth type. Expected: RSA. Got: "+authType);
            ZCrashLogger.logException(err);
            throw err;
        }

        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default trusted roots, so the
            // chain must pass ordinary validation before the key is compared.
            tmf.init((KeyStore) null);

            for (TrustManager trustManager : tmf.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        } catch (Exception e) {
            // Any exception, including a rejection from a default trust manager, is logged and
            // rethrown wrapped in a CertificateException.
            ZCrashLogger.logException(e);
            throw new CertificateException(e);
        } catch (Error e) {
            //tackle on ssl errors and log
            ZCrashLogger.logException(e);
            throw new CertificateException(e);
        }

        // Only the first, leaf certificate is compared; a non-RSA key makes this cast throw
        // ClassCastException, which is not wrapped.
        RSAPublicKey pubkey = (RSAPublicKey) chain[0].getPublicKey();
        // getEncoded gives the key's X.509 SubjectPublicKeyInfo bytes, so each pinned string must
        // be the Base64 of that form, not of the whole certificate.
        String encoded = new String(Base64.encodeToString(pubkey.getEncoded(), Base64.DEFAULT));
        encoded = encoded.replaceAll("\n", ""); // Base64 output contains line breaks

        //compare this against the pinned public keys

        boolean pinnedPublicKey = PRIME_KEY_POINT.equalsIgnoreCase(encoded);

        //check against the second pinned key
        if (!pinnedPublicKey) {
            pinnedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqZ6HfDePU+ta0KbZFIYULT70W450MdhDFnJyQOIjCibRk35pkH8DlT930JORWHHymWhrWe8CbWnxsqFAgji3XbPFgVAkXY69OW9A7UCvb4jIZ82Gd4HMER+FViP6Qhg4F56xTJSIc984OKo2ZIaBaA/XlFXstCs9DOcrzkaTGjgNjgFFoCphPOXV446/5M0pBVi8eiNPULX5q1LaBf8ZrtWpj8OXxpbSXsVmLoipx005e+AfamzPxjOvL/GQ8g7VUboqGahxlLaGNoGqbNe3ZL73tFa7GIgLCjrSp7R3aJAc/IaB8SceFCxfolyOponeNXY7cRPOwfh6pmlJbFS9AQIDAQAB".equalsIgnoreCase(encoded);

        }

        //check against the key set at runtime, if any
        if (!pinnedPublicKey && overrideKey != null && !overrideKey.equals("")) {
            pinnedPublicKey = encoded.equalsIgnoreCase(overrideKey);
        }

        // A key matching none of the three leaves the flag false, and the check fails.
        if (!pinnedPublicKey) {
            throw new CertificateException("checkServerTrusted: Invalid key");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array: no issuer list is offered.
        return new X509Certificate[0];
    }
}
