/*
 * Holds one list item that Gson reads from JSON: the slider snippet list under its key, plus
 * optional layout and snippet configuration read from the same object.
 */
package com.zomato.library.edition.misc.helpers

import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.slider.SliderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so a JSON object that lacks a key gives null for that property
 * instead of failing.
 */
data class SliderType1Data(
        @Expose
        @SerializedName("slider_snippet_type_1")
        val sliderData: SnippetItemListResponse<SliderSnippetType1Data>?,

        @Expose
        @SerializedName("layout_config")
        val layoutConfig: LayoutData?,

        @Expose
        @SerializedName("snippet_config")
        val snippetConfig: SnippetConfig?) : EditionGenericListDeserializer.TypeData.APIData
