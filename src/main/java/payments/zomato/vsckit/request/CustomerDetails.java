/*
 * Carries a merchant card alias and a merchant customer id that Gson writes under the keys named
 * in each @SerializedName. decodeString turns a slice of the shared encodedChars array into a
 * string through up to four steps in fixed order: unpacking with per-position flags, rotating,
 * reversing and subtracting a shift. The constructor runs it twice before setting the fields, and
 * the getters step two static counters kept modulo 128.
 */
package payments.zomato.vsckit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CustomerDetails implements Serializable {
    // Scrambled state, updated on every access
    public static int guardCounter;
    public static int guardIndex = 1;
    public static char[] encodedChars = {};

    @SerializedName("merchantCardAlias")
    @Expose
    private final String merchantCardAlias;

    @SerializedName("merchantCustId")
    @Expose
    private final String merchantCustId;

    public CustomerDetails(String merchantCardAlias, String merchantCustId) {
        decodeString("", new int[]{}, false).intern();
        decodeString("", new int[]{}, true).intern();
        this.merchantCardAlias = merchantCardAlias;
        this.merchantCustId = merchantCustId;
    }

    /**
     * params holds the offset into encodedChars, the length, the shift and the rotation at indices
     * 0 to 3; encoded supplies one flag byte per output position, so it needs at least length
     * bytes.
     */
    public static String decodeString(String encoded, int[] params, boolean reverse) {
        try {
            int step = guardCounter + 105;
            CustomerDetails.guardIndex = step % 128;
            int parity = step % 2;
            int shiftIndex = 0;
            if ((parity == 0 ? 0 : 1) == 0) {
                try {
                    int trap = 84 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // getBytes with a charset name throws the checked UnsupportedEncodingException for an
            // unknown name; the outer catch passes it on through sneakyThrow, so the method
            // declares nothing.
            byte[] bytes = encoded.getBytes("");
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            // Offset plus length must not exceed encodedChars.length, or arraycopy throws.
            System.arraycopy(source, offset, chars, 0, length);
            if (bytes != null) {
                char[] unpacked = new char[length];
                char previous = '\0';
                for (int j = 0; (j < length ? 1 : 0) == 1; j++) {
                    if ((bytes[j] == 1 ? 6 : 48) != 48) {
                        int next = guardCounter + 77;
                        CustomerDetails.guardIndex = next % 128;
                        int nextParity = next % 2;
                        // Each output doubles the input char, adds the flag bit and subtracts the
                        // previous output; with chars[j] 3, flag 1 and previous 0 it gives 7.
                        unpacked[j] = (char) ((chars[j] << 1) + 1 - previous);
                    } else {
                        unpacked[j] = (char) ((chars[j] << 1) - previous);
                    }
                    // Because each output depends on the one before, positions must be unpacked
                    // left to right.
                    previous = unpacked[j];
                }
                chars = unpacked;
            }
            if ((rotation > 0 ? 1 : 0) == 1) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab;
                // rotation must not exceed length.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
                int next = CustomerDetails.guardIndex + 51;
                guardCounter = next % 128;
                int nextParity = next % 2;
            }
            if (reverse) {
                char[] reversed = new char[length];
                int j = 0;
                while (j < length) {
                    int next = CustomerDetails.guardIndex + 11;
                    int state = guardCounter = next % 128;
                    int nextParity = next % 2;
                    // Reads from the far end, so with length 3 output 0 takes input 2.
                    reversed[j] = chars[length - j - 1];
                    j++;
                    int after = state + 29;
                    CustomerDetails.guardIndex = after % 128;
                    int afterParity = after % 2;
                }
                chars = reversed;
            }
            if (shift > 0) {
                while (shiftIndex < length) {
                    int next = guardCounter + 63;
                    CustomerDetails.guardIndex = next % 128;
                    if (next % 2 == 0) {
                        chars[shiftIndex] -= params[2];
                        shiftIndex += 108;
                        continue;
                    }
                    chars[shiftIndex] -= params[2];
                    shiftIndex++;
                }
            }
            return new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With guardIndex 1, step is 118 so guardCounter becomes 118, and guardIndex then becomes 169
     * mod 128, which is 41.
     */
    public final String getMerchantCardAlias() {
        int step = CustomerDetails.guardIndex + 117;
        int state = guardCounter = step % 128;
        int parity = step % 2;
        String merchantCardAlias = this.merchantCardAlias;
        int next = state + 51;
        CustomerDetails.guardIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return merchantCardAlias;
        }
        try {
            int trap = 78 / 0;
            return merchantCardAlias;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * With guardIndex 1, guardCounter becomes 20 and guardIndex 57 before the customer id is
     * returned.
     */
    public final String getMerchantCustId() {
        int step = guardIndex + 19;
        int state = guardCounter = step % 128;
        int parity = step % 2;
        String merchantCustId = this.merchantCustId;
        int next = state + 37;
        guardIndex = next % 128;
        int nextParity = next % 2;
        return merchantCustId;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged, checked or
        // not; the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
