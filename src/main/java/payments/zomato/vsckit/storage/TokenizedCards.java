/*
 * Wraps a list of TokenizedCardData under the JSON key tokenized_cards, so Gson can read or write
 * the whole set as one object. The constructor and the getter also step two static counters that
 * every instance shares, and each counter is kept between 0 and 127 by a modulo. Before the
 * constructor stores the list, it runs a fixed block of characters through
 * ListUtils.transformBlock.
 */
package payments.zomato.vsckit.storage;

import app.auth.social.ListUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class TokenizedCards implements Serializable {

    // Counters stepped on every call; their parity picks the branches taken below.
    public static int counter;
    public static int shadowCounter = 1;
    public static int[] cipherKey = {};

    @SerializedName("tokenized_cards")
    @Expose
    private final List<TokenizedCardData> tokenizedCards;

    public TokenizedCards(List<TokenizedCardData> tokenizedCards) {
        int[] encoded = {};
        char[] block = new char[4];
        char[] decoded = new char[16];
        // Cloning gives the block step its own copy of the key, so cipherKey keeps its contents.
        int[] key = (int[]) cipherKey.clone();
        int step = counter + 97;
        shadowCounter = step % 128;
        int parity = step % 2;
        // Deciphers the encoded words four characters at a time.
        for (int index = 0; (index < 8 ? 85 : 8) != 8; index += 2) {
            int loopStep = counter + 43;
            shadowCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            int next = index + 1;
            block[2] = (char) (encoded[next] >> 16);
            block[3] = (char) encoded[next];
            ListUtils.transformBlock(block, key, false);
            // Each pass reads two ints and writes four chars, so indices 0, 2, 4 and 6 map to
            // offsets 0, 4, 8 and 12, and the four passes fill all 16 slots of decoded.
            int offset = index << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
        }
        new String(decoded, 0, 14).intern();
        // The list reference is stored without copying, so later changes a caller makes to that
        // list show up through getTokenizedCards.
        this.tokenizedCards = tokenizedCards;
    }

    public final List<TokenizedCardData> getTokenizedCards() {
        int current = TokenizedCards.shadowCounter;
        int step = current + 109;
        counter = step % 128;
        int parity = step % 2;
        List<TokenizedCardData> tokenizedCards = this.tokenizedCards;
        int next = current + 89;
        counter = next % 128;
        if ((next % 2 != 0 ? 62 : 74) == 74) {
            return tokenizedCards;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

}
