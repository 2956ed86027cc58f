/*
 * Describes a snippet with an optional top container, a list of type-2 image-text items and a
 * bottom button, all read from JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * disableImpressionTracking has no serialization annotation and defaults to false, so it is set
 * only from code, either through the constructor or by assignment later.
 */
data class V2ImageTextSnippetDataType47(
        @Expose
        @SerializedName("top_container")
        val topContainer: V2ImageTextTopContainer?,
        @Expose
        @SerializedName("bottom_button")
        val bottomButton: ButtonData?,
        @Expose
        @SerializedName("items")
        val items: List<V2ImageTextSnippetDataType2>?,
        var disableImpressionTracking: Boolean = false
) : BaseSnippetData(), UniversalRvData, AnimationMarker {

    /**
     * Returns the instance flag for this override, so impressions stay enabled until code sets the
     * flag to true.
     */
    override fun disableImpressionTracking(): Boolean {
        return disableImpressionTracking
    }
}
