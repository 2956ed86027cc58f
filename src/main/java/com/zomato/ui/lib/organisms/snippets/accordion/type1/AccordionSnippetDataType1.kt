package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Accordion snippet type 1: a header (image, title, subtitle), a footer line, and a timeline
 * content that the chevron expands and collapses.
 */
data class AccordionSnippetDataType1(
    @Expose @SerializedName("header") val header: Header? = null,
    @Expose @SerializedName("footer") val footer: FooterType2? = null,
    @Expose @SerializedName("content") val content: AccordionContent? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null
) : BaseSnippetData(), UniversalRvData
