/*
 * Holds four immutable strings, an encrypted auth code, a signed device id, a PaRes value and a
 * correlation id, as a Serializable value. The constructor and each getter also step two static
 * counters shared by every instance, keeping them modulo 128.
 */
package payments.zomato.vsckit.models;

import java.io.Serializable;

public class SubmitValidationData implements Serializable {
    // Scrambled state, updated on every access
    public static int guardCounter;
    /**
     * guardCounter starts at 0 by default and guardIndex at 1.
     */
    public static int guardIndex = 1;
    public static char[] encodedChars = {};

    private final String correlationId;

    private final String encryptedAuthCode;

    private final String paRes;

    private final String signedDeviceId;

    /**
     * Parameters run in a different order from the fields; all are Strings, so swapped arguments
     * still compile.
     */
    public SubmitValidationData(
            String encryptedAuthCode,
            String signedDeviceId,
            String paRes,
            String correlationId) {
        // From fresh counters step is 83, so guardIndex becomes 83 and the odd step picks the
        // branch that starts filling at index 0.
        int step = guardCounter + 83;
        guardIndex = step % 128;
        char[] decoded;
        int index;
        if ((step % 2 == 0 ? 59 : 9) != 9) {
            decoded = new char[5];
            index = 1;
        } else {
            decoded = new char[5];
            index = 0;
        }
        // Decodes a fixed string from encodedChars; the result is not used
        while (index < 5) {
            // Each pass moves both counters; from guardCounter 0 the first pass sets guardIndex to
            // 13 and guardCounter to 36.
            int next = guardCounter + 13;
            int state = guardIndex = next % 128;
            int parity = next % 2;
            decoded[index] = (char) (int) (encodedChars[0 + index] ^ index * 8434479186989533057L ^ 47178);
            index++;
            int after = state + 23;
            guardCounter = after % 128;
            int afterParity = after % 2;
        }
        new String(decoded).intern();
        // Fields are assigned only after the loop, so anything thrown there leaves no object.
        this.encryptedAuthCode = encryptedAuthCode;
        this.signedDeviceId = signedDeviceId;
        this.paRes = paRes;
        this.correlationId = correlationId;
    }

    public final String getCorrelationId() {
        int counter = SubmitValidationData.guardCounter;
        int step = counter + 79;
        SubmitValidationData.guardIndex = step % 128;
        int parity = step % 2;
        String correlationId = this.correlationId;
        int next = counter + 55;
        SubmitValidationData.guardIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return correlationId;
        }
        try {
            int trap = 63 / 0;
            return correlationId;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getEncryptedAuthCode() {
        int step = guardCounter + 21;
        SubmitValidationData.guardIndex = step % 128;
        if ((step % 2 == 0 ? 60 : 4) != 60) {
            return encryptedAuthCode;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * With guardIndex 1, step is 88, so guardCounter becomes 88, then guardIndex becomes 197 mod
     * 128, which is 69, and paRes is returned.
     */
    public final String getPaRes() {
        int step = guardIndex + 87;
        int state = guardCounter = step % 128;
        int parity = step % 2;
        String paRes = this.paRes;
        int next = state + 109;
        guardIndex = next % 128;
        int nextParity = next % 2;
        return paRes;
    }

    /**
     * Steps both counters the same way getPaRes does, with offsets 101 and 87.
     */
    public final String getSignedDeviceId() {
        int step = SubmitValidationData.guardIndex + 101;
        int state = guardCounter = step % 128;
        int parity = step % 2;
        String signedDeviceId = this.signedDeviceId;
        int next = state + 87;
        SubmitValidationData.guardIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 7 / 0;
                return signedDeviceId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return signedDeviceId;
    }
}
