/*
 * Carries the data for a repeat user's enrollment: an id token, a safety-net data string and a
 * timestamp, stored under the JSON keys idToken, safetyNetData and timestamp. Values cannot change
 * after construction, and the Kotlin default constructor can stamp the current time in
 * milliseconds. decode reads slices of the shared encodedChars array. decode and the getters step
 * two static counters, each kept between 0 and 127.
 */
package payments.zomato.vsckit.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RepeatUserEnrollmentData implements Serializable {

    // Counters stepped on every call; their parity picks the branches taken below.
    public static int counter;
    public static int shadowCounter = 1;
    public static char[] encodedChars = {};

    @SerializedName("idToken")
    @Expose
    private final String idToken;

    @SerializedName("safetyNetData")
    @Expose
    private final String safetyNetData;

    @SerializedName("timestamp")
    @Expose
    private final String timestamp;

    public RepeatUserEnrollmentData(String idToken, String safetyNetData, String timestamp) {
        // The three slices are contiguous and do not overlap (0 to 6, 7 to 19 and 20 to 28), so
        // encodedChars needs at least 29 chars.
        decode(7, 0, '\0').intern();
        decode(13, 7, '\0').intern();
        decode(9, 20, '\uad26').intern();
        this.idToken = idToken;
        this.safetyNetData = safetyNetData;
        this.timestamp = timestamp;
    }
    // Kotlin default-arguments constructor: mask bit 4 defaults the timestamp to the current time.
    public RepeatUserEnrollmentData(String idToken, String safetyNetData, String timestamp, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        this(idToken, safetyNetData, (n2 & 4) != 0 ? String.valueOf(System.currentTimeMillis()) : timestamp);
    }

    // XORs a slice of encodedChars with a position-dependent value and the mask.
    public static String decode(int length, int start, char mask) {
        char[] result = new char[length];
        int index = 0;
        int step = counter + 39;
        shadowCounter = step % 128;
        int parity = step % 2;
        for (; (index < length ? 69 : 22) == 69; index++) {
            // Each char is XORed with the low 16 bits of index times the constant, and then with
            // mask. At index 0 the position term is 0, so the first char is just
            // encodedChars[start] XOR mask, and a mask of '\0' leaves it unchanged.
            result[index] = (char) (int) (encodedChars[start + index] ^ index * -2532822739707020008L ^ mask);
        }
        String decoded = new String(result);
        int endStep = shadowCounter + 89;
        counter = endStep % 128;
        int endParity = endStep % 2;
        return decoded;
    }

    public final String getIdToken() {
        // Both writes to shadowCounter start from this one read of counter, and the second write
        // replaces the first. With counter at 0, shadowCounter ends at 115.
        int current = RepeatUserEnrollmentData.counter;
        int step = current + 101;
        shadowCounter = step % 128;
        int parity = step % 2;
        String idToken = this.idToken;
        int next = current + 115;
        shadowCounter = next % 128;
        int nextParity = next % 2;
        return idToken;
    }

    public final String getSafetyNetData() {
        int step = counter + 37;
        int next = shadowCounter = step % 128;
        int parity = step % 2;
        String safetyNetData = this.safetyNetData;
        int after = next + 7;
        counter = after % 128;
        int afterParity = after % 2;
        return safetyNetData;
    }

    public final String getTimestamp() {
        int current = RepeatUserEnrollmentData.shadowCounter;
        int step = current + 43;
        counter = step % 128;
        int parity = step % 2;
        String timestamp = this.timestamp;
        int next = current + 125;
        counter = next % 128;
        int nextParity = next % 2;
        return timestamp;
    }
}
