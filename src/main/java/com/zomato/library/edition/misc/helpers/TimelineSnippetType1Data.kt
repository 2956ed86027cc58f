/*
 * Gson model that pairs a type-1 timeline with its optional snippet configuration, both read by
 * key from one JSON object.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimelineSnippetType1Data(
    @Expose
    @SerializedName("timeline_type_1")
    val timelineData: TimelineDataType1?,

    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig?
) : EditionGenericListDeserializer.TypeData.APIData
