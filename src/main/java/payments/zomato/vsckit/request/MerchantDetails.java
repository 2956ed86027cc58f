/*
 * Carries one merchant app id that Gson writes under the merchantAppId key. The constructor first
 * runs a loop over the shared encodedBytes array, driven by two static counters kept modulo 128,
 * and the getter steps the same counters before returning the id.
 */
package payments.zomato.vsckit.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MerchantDetails implements Serializable {
    // Scrambled state, updated on every access
    public static int guardCounter;
    public static int guardIndex = 1;
    public static byte[] encodedBytes = {};

    @SerializedName("merchantAppId")
    @Expose
    private final String merchantAppId;

    /**
     * With guardIndex 1, step is 78, so guardCounter becomes 78 and the even step takes the branch
     * that builds the string, assigns the field and returns.
     */
    public MerchantDetails(String merchantAppId) {
        byte[] data = encodedBytes;
        StringBuilder builder = new StringBuilder();
        int counter = MerchantDetails.guardIndex;
        int step = counter + 77;
        guardCounter = step % 128;
        if ((step % 2 != 0 ? 58 : 86) == 86) {
            // Builds a fixed string from encodedBytes; the result is not used
            byte count = (byte) (data[0] + 102);
            if (count > 0) {
                counter += 79;
                guardCounter = counter % 128;
                int parity = counter % 2;
                // The two large constants cancel, leaving count minus 1; with count 4 reading
                // starts at index 3.
                int index = -1325591557 + count - 2 + 1325591557 + 1;
                char current = (char) 109;
                builder.append(current);
                // Starts at 1 because the first char is already appended, so the builder ends with
                // count chars.
                for (int j = 1; j < count; j++) {
                    int state = MerchantDetails.guardIndex;
                    int next = state + 19;
                    guardCounter = next % 128;
                    int nextIndex;
                    int nextChar;
                    // The parity of guardIndex plus 19 picks the step: odd moves the index up by
                    // 62 and shifts the char right, even moves it back one and adds the byte less
                    // 117.
                    if (next % 2 != 0) {
                        nextIndex = index + 62;
                        nextChar = current >>> ((byte) (data[index] >>> -117) | 0);
                    } else {
                        nextIndex = index - 1;
                        nextChar = current + ((byte) (data[index] - 117) ^ 0);
                    }
                    index = nextIndex;
                    current = (char) nextChar;
                    state += 21;
                    guardCounter = state % 128;
                    int stateParity = state % 2;
                    builder.append(current);
                }
            }
            builder.toString().intern();
            this.merchantAppId = merchantAppId;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * With guardIndex 1, step is 120 and guardCounter becomes 120; adding 35 gives 155, so
     * guardIndex becomes 27.
     */
    public final String getMerchantAppId() {
        int step = MerchantDetails.guardIndex + 119;
        int state = step % 128;
        guardCounter = state;
        String merchantAppId;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            merchantAppId = this.merchantAppId;
            try {
                int trap = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            merchantAppId = this.merchantAppId;
        }
        state += 35;
        MerchantDetails.guardIndex = state % 128;
        if ((state % 2 == 0 ? 48 : 99) != 48) {
            return merchantAppId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
