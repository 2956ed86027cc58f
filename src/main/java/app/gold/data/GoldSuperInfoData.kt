/*
 * Holds the usage and expiry text for a code as nullable TextData values, read from "usage" and
 * "expiry".
 */
package app.gold.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoldSuperInfoData(
    @SerializedName("usage") @Expose val codeUsage: TextData? = null,
    @SerializedName("expiry") @Expose val codeExpiry: TextData? = null
)
