/*
 * Holds a public key with its type and size as strings, which Gson maps to the keys V_K001 to
 * V_K003; VSCDataStore holds one of these objects. The fields are final and can only be read
 * through getters. decode turns an int array into text by splitting each int into two chars and
 * passing each group of four through ListUtils.transformBlock with a cloned cipherKey. decode and
 * the getters also step two shared static counters, each kept between 0 and 127.
 */
package payments.zomato.vsckit.storage;

import app.auth.social.ListUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VSCDataStorePublicKeyObject implements Serializable {

    // Counters stepped on every call; their parity picks the branches taken below.
    public static int counter;
    public static int shadowCounter = 1;
    public static int[] cipherKey = {};

    @SerializedName("V_K001")
    @Expose
    private final String publicKey;

    @SerializedName("V_K002")
    @Expose
    private final String keyType;

    @SerializedName("V_K003")
    @Expose
    private final String keySize;

    public VSCDataStorePublicKeyObject(String publicKey, String keyType, String keySize) {
        decode(new int[]{}, 9).intern();
        decode(new int[]{}, 7).intern();
        decode(new int[]{}, 7).intern();
        // Arguments are stored as given; keySize stays a string and is never parsed as a number.
        this.publicKey = publicKey;
        this.keyType = keyType;
        this.keySize = keySize;
    }

    // Deciphers the encoded words four characters at a time and keeps the first length characters.
    public static String decode(int[] encoded, int length) {
        int step = shadowCounter + 41;
        counter = step % 128;
        int parity = step % 2;
        char[] block = new char[4];
        // Each int yields two chars, so an array of 6 ints gives 12 slots, and length must not
        // exceed that count.
        char[] decoded = new char[encoded.length << 1];
        int[] key = (int[]) cipherKey.clone();
        // Ints are read in pairs, so encoded needs an even length for encoded[next] to stay inside
        // the array.
        for (int index = 0; (index < encoded.length ? 78 : 75) != 75; index += 2) {
            int loopStep = shadowCounter + 27;
            counter = loopStep % 128;
            int loopParity = loopStep % 2;
            // The high 16 bits become the first char and the low 16 bits the second, so 0x00410042
            // yields A and then B.
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            int next = index + 1;
            block[2] = (char) (encoded[next] >> 16);
            block[3] = (char) encoded[next];
            ListUtils.transformBlock(block, key, false);
            int offset = index << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
        }
        // Slots past length, such as padding left by the last block, are dropped here: length 9
        // taken from 12 slots keeps indices 0 to 8.
        String result = new String(decoded, 0, length);
        int endStep = shadowCounter + 61;
        counter = endStep % 128;
        if ((endStep % 2 != 0 ? 12 : 92) != 12) {
            return result;
        }
        try {
            int fault = 17 / 0;
            return result;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    public final String getPublicKey() {
        int current = VSCDataStorePublicKeyObject.shadowCounter;
        int step = current + 45;
        counter = step % 128;
        int parity = step % 2;
        String publicKey = this.publicKey;
        int next = current + 33;
        counter = next % 128;
        int nextParity = next % 2;
        return publicKey;
    }

    public final String getKeyType() {
        int current = VSCDataStorePublicKeyObject.shadowCounter;
        int step = current + 101;
        counter = step % 128;
        if ((step % 2 != 0 ? 24 : 85) == 85) {
            String keyType = this.keyType;
            current += 9;
            counter = current % 128;
            int parity = current % 2;
            return keyType;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    public final String getKeySize() {
        int step = shadowCounter + 87;
        int next = counter = step % 128;
        int parity = step % 2;
        String keySize = this.keySize;
        int after = next + 3;
        shadowCounter = after % 128;
        int afterParity = after % 2;
        return keySize;
    }
}
