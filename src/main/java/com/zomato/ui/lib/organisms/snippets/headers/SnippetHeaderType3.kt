/*
 * Carries a title, a subtitle and an optional line color for a header row, parsed by Gson. It is
 * typed as UniversalRvData so it can be passed where that type is expected.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so the parsed values can be replaced in place. Title and subtitle have no
 * defaults and must be given when the object is built in code.
 */
data class SnippetHeaderType3(
        @Expose
        @SerializedName("title")
        var title : TextData?,
        @Expose
        @SerializedName("subtitle")
        var subtitle : TextData?,
        @Expose
        @SerializedName("line_color")
        var lineColor: ColorData? = null) : BaseSnippetData(), UniversalRvData
