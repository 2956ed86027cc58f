/*
 * Holds one saved card reference, a customer id and a card alias, as an immutable value that Gson
 * reads and writes under the snake_case keys card_alias and customer_id.
 */
package payments.zomato.vsckit.storage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TokenizedCardData implements Serializable {

    @SerializedName("card_alias")
    @Expose
    private final String cardAlias;

    @SerializedName("customer_id")
    @Expose
    private final String customerId;

    /**
     * The customer id comes first here, which is the reverse of the order the fields are declared
     * in.
     */
    public TokenizedCardData(String customerId, String cardAlias) {
        this.customerId = customerId;
        this.cardAlias = cardAlias;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getCardAlias() {
        return this.cardAlias;
    }
}
