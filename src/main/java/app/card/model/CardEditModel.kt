/*
 * Maps three Gson-named card fields: an integer id, the last four digits, and an optional name.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

data class CardEditModel(
    @SerializedName("_cardID")
    val cardID: Int,
    @SerializedName("_cardLastFourDigits")
    val cardLastFourDigits: String,
    @SerializedName("_cardName")
    val cardName: String?
)
