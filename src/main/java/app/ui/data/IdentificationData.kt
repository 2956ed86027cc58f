package app.ui.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Server identity of a snippet: its id and a hash that changes when its content changes. */
data class IdentificationData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("comparison_hash") val comparisonHash: String? = null
) : Serializable
