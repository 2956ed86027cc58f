/*
 * Holds the usage and expiry text for a code as optional TextData, which Gson parses from the JSON
 * keys "usage" and "expiry".
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class GoldSuperInfoData(
    @Expose @SerializedName("usage") val codeUsage: TextData? = null,
    @Expose @SerializedName("expiry") val codeExpiry: TextData? = null,
)
