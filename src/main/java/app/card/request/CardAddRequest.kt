/*
 * Builds a request body of four strings under snake_case Gson names; @Expose keeps each field when
 * Gson excludes unexposed fields.
 */
package app.card.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardAddRequest(
    @SerializedName("card_token")
    @Expose
    val cardToken: String,
    @SerializedName("card_name")
    @Expose
    val cardName: String,
    @SerializedName("vault")
    @Expose
    val cardVault: String,
    @SerializedName("verify")
    @Expose
    val verify: String)
