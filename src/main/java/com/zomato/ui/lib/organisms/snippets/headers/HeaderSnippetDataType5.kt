/*
 * Data for a header with two states, each parsed from its own JSON object, "collapsed_data" and
 * "expanded_data". GenericHeaderSnippet renders it with ZSnippetHeaderType5.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.AnimationMarker
import java.io.Serializable

data class HeaderSnippetDataType5(
    @SerializedName("collapsed_data")
    @Expose
    val collapsedSnippetData: CollapsedSnippetData?,
    @SerializedName("expanded_data")
    @Expose
    val expandedSnippetData: ExpandedSnippetData?
) : BaseSnippetData(), UniversalRvData, AnimationMarker, Serializable
