/*
 * Holds a device's stored enrollment record: device id, public key object, enrollment token, entry
 * state, last update time and schema version. Gson maps these fields to the short keys V_A001 to
 * V_A005 and V_C001. Values go in only through the constructors and come out through getters. Each
 * getter and decode steps two static counters that every instance shares, always reducing them
 * modulo 128. The second constructor fills in defaults for the timestamp and the schema version,
 * then delegates to the first.
 */
package payments.zomato.vsckit.storage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VSCDataStore implements Serializable {

    // Counters stepped on every call; their parity picks the branches taken below.
    public static int counter;
    public static int shadowCounter = 1;

    @SerializedName("V_A001")
    @Expose
    private final String deviceId;

    @SerializedName("V_A002")
    @Expose
    private final VSCDataStorePublicKeyObject publicKeyObject;

    @SerializedName("V_A003")
    @Expose
    private final String enrollmentToken;

    @SerializedName("V_A004")
    @Expose
    private final String entryState;

    @SerializedName("V_A005")
    @Expose
    private final String lastUpdateTimeStamp;

    @SerializedName("V_C001")
    @Expose
    private final String schemaVersion;

    /**
     * Stores each argument as given, with no null or format checks.
     */
    public VSCDataStore(String deviceId, VSCDataStorePublicKeyObject publicKeyObject, String enrollmentToken, String entryState, String lastUpdateTimeStamp, String schemaVersion) {
        decode(false, 8, 3, "", 256).intern();
        decode(false, 15, 5, "", 259).intern();
        this.deviceId = deviceId;
        this.publicKeyObject = publicKeyObject;
        this.enrollmentToken = enrollmentToken;
        this.entryState = entryState;
        this.lastUpdateTimeStamp = lastUpdateTimeStamp;
        this.schemaVersion = schemaVersion;
    }

    // Shifts each character, then optionally rotates and reverses the result.
    public static String decode(boolean reverse, int length, int rotation, String source, int offset) {
        int step = counter + 95;
        shadowCounter = step % 128;
        int parity = step % 2;
        // The source must hold at least length characters, because each result slot reads
        // sourceChars at the same index.
        char[] sourceChars = source.toCharArray();
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            // The net shift is offset minus 157 in char arithmetic: offset 256 moves each char up
            // by 99 and offset 259 by 102, and the char type keeps the result within 16 bits.
            result[index] = (char) (sourceChars[index] + offset);
            result[index] -= 157;
        }
        if (rotation > 0) {
            int rotateStep = shadowCounter + 19;
            counter = rotateStep % 128;
            int rotateParity = rotateStep % 2;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            // Rotation moves the first rotation chars to the end, so rotation must not exceed
            // length. For length 8 and rotation 3, split is 5: copy 0..2 lands at 5..7 and copy
            // 3..7 at 0..4, which turns abcdefgh into defghabc.
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            int reverseStep = shadowCounter + 119;
            counter = reverseStep % 128;
            int reverseParity = reverseStep % 2;
            int index = 0;
            while ((index < length ? 0 : 1) != 1) {
                // Mirrored index: slot 0 takes the last char and slot length-1 takes the first, so
                // defghabc becomes cbahgfed.
                reversed[index] = result[length - index - 1];
                index++;
                int loopStep = counter + 89;
                shadowCounter = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            int endStep = shadowCounter + 95;
            counter = endStep % 128;
            int endParity = endStep % 2;
            result = reversed;
        }
        return new String(result);
    }

    public final String getDeviceId() {
        int step = counter + 95;
        shadowCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return this.deviceId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final VSCDataStorePublicKeyObject getPublicKeyObject() {
        int step = shadowCounter + 113;
        counter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            return this.publicKeyObject;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getEnrollmentToken() {
        int step = counter + 53;
        shadowCounter = step % 128;
        String enrollmentToken;
        if ((step % 2 == 0 ? 94 : 97) != 97) {
            enrollmentToken = this.enrollmentToken;
            try {
                int fault = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            enrollmentToken = this.enrollmentToken;
        }
        return enrollmentToken;
    }

    public final String getEntryState() {
        int step = counter + 9;
        // In the chained assignment, next is the new shadowCounter value, and the second step adds
        // 105 to it to set counter.
        int next = shadowCounter = step % 128;
        int parity = step % 2;
        String entryState = this.entryState;
        int after = next + 105;
        counter = after % 128;
        int afterParity = after % 2;
        return entryState;
    }

    public final String getLastUpdateTimeStamp() {
        int step = shadowCounter + 49;
        int next = step % 128;
        counter = next;
        int parity = step % 2;
        int zero = 0;
        // With shadowCounter at 1, step is 50 and parity is 0, so this branch runs. next then
        // becomes 117, which is odd, so the inner test yields 0 and the stored timestamp is
        // returned.
        if ((parity != 0 ? 0 : 1) == 1) {
            String lastUpdateTimeStamp = this.lastUpdateTimeStamp;
            next += 67;
            shadowCounter = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 1) {
                return lastUpdateTimeStamp;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getSchemaVersion() {
        int step = shadowCounter + 105;
        counter = step % 128;
        String schemaVersion;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            schemaVersion = this.schemaVersion;
        } else {
            schemaVersion = this.schemaVersion;
            try {
                int fault = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return schemaVersion;
    }

    // Kotlin default-arguments constructor: mask bit 0x10 defaults the timestamp to now, 0x20 the schema version to "".
    public VSCDataStore(String deviceId, VSCDataStorePublicKeyObject publicKeyObject, String enrollmentToken, String entryState, String lastUpdateTimeStamp, String schemaVersion, int defaultsMask, DefaultConstructorMarker marker) {
        // Mask 0x30 applies both defaults and mask 0 passes every argument through unchanged;
        // other bits and the marker have no effect here.
        this(deviceId, publicKeyObject, enrollmentToken, entryState, (defaultsMask & 0x10) != 0 ? String.valueOf(System.currentTimeMillis()) : lastUpdateTimeStamp, (defaultsMask & 0x20) != 0 ? "" : schemaVersion);
    }
}
