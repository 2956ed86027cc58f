/*
 * Describes a progress-circle snippet: Gson reads a SnippetItemListResponse of
 * ProgressCircleDataType1 items plus layout and snippet configuration, each from its own JSON key.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.progress.ProgressCircleDataType1
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so an item lacking any of the three keys still parses, with only that
 * property null.
 */
data class ProgressCircleSnippetType1Data (

    @SerializedName("progress_circle_type_1")
    @Expose
    val progressCircleModel : SnippetItemListResponse<ProgressCircleDataType1>?,

    @SerializedName("layout_config")
    @Expose
    val layoutConfig : LayoutData?,

    @SerializedName("snippet_config")
    @Expose
    val snippetConfig : SnippetConfig?

) : EditionGenericListDeserializer.TypeData.APIData
