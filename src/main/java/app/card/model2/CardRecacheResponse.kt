/*
 * Gson-mapped reply from the card recache call, holding a status string and a message.
 */
package app.card.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardRecacheResponse(
        @SerializedName("message") @Expose val message: String,
        @SerializedName("status") @Expose val status: String
)
