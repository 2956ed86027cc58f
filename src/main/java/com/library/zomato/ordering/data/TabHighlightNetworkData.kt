/*
 * Network description of how a tab is highlighted: a plain dot, or a tag whose content is carried
 * in TagData.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.TagData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TabHighlightNetworkData(@SerializedName("type") @Expose val highlightType : String? = null,
                                   @SerializedName("tag") @Expose val tag: TagData? = null) : Serializable {
    companion object {
        const val HIGHLIGHT_TYPE_DOT = "dot"
        const val HIGHLIGHT_TYPE_TAG = "tag"

        /**
         * Gives a dot highlight with no tag, for use when no highlight type is supplied.
         */
        fun getDefault() : TabHighlightNetworkData {
            return TabHighlightNetworkData(highlightType = HIGHLIGHT_TYPE_DOT)
        }
    }
}
