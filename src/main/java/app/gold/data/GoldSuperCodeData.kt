/*
 * Pairs a super code with its copy text as nullable TextData values, read from the "code" and
 * "copy" keys.
 */
package app.gold.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoldSuperCodeData(
    @SerializedName("code") @Expose val superCode: TextData? = null,
    @SerializedName("copy") @Expose val superCodeCopy: TextData? = null
)
