/*
 * Gson data holder mapping JSON "type" to modelType and "data" to a MultiLineSection; a missing
 * key leaves that field null.
 */
package app.nitro.infinitydine

import com.application.zomato.nitro.home.data.MultiLineSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfinityDineOutBGModel(
        @Expose
        @SerializedName("type")
        val modelType: String?,

        @Expose
        @SerializedName("data")
        val data: MultiLineSection?
)
