/*
 * Gson-mapped reply from card tokenization; the JSON key "token" fills cardToken, next to a status
 * string.
 */
package app.card.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardTokenizeResponse(
        @SerializedName("status") @Expose val status: String,
        @SerializedName("token") @Expose val cardToken: String
)
