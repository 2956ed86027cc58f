/*
 * Holds one process-wide Certificate in a mutable static field, null until assigned.
 */
package unnamed;

import java.security.cert.Certificate;

public final class CertificateHolder {
    public static Certificate certificate;
}
