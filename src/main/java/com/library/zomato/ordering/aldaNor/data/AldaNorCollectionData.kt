/*
 * One story collection from JSON: its id, its ordered list of story pages, and an optional flag
 * named for turning off auto-dismiss.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AldaNorCollectionData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("stories")
    @Expose
    val stories: List<AldaNorNetworkData>? = null,

    @SerializedName("disable_auto_dismiss")
    @Expose
    val disableAutoDismiss: Boolean? = null,

    val currentIndex: Int? = INITIAL_INDEX
) : Serializable {
    companion object {
        const val INITIAL_INDEX = 0
    }
}
