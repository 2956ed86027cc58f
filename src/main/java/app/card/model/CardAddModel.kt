/*
 * Maps a nullable vault string and an integer verify field through Gson names.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

data class CardAddModel(
    @SerializedName("_vault")
    private val vault: String?,
    @SerializedName("_verify")
    val verify: Int)
