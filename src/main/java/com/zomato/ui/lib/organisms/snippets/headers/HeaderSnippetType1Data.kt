/*
 * Holds the parsed content of a header snippet: background and top images, an expanded and a
 * collapsed title, a row of image-text items, right-side buttons and one bottom button. Gson maps
 * each field to its JSON key, and every field defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

import app.ui.headers.HeaderMarker
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * titleData overrides the TitleDataProvider member, so code that only knows that interface reads
 * the "title" key here. bottomItems holds ImageTextData pairs.
 */
data class HeaderSnippetType1Data(
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("collapsed_title")
    val collapsedTitle: TextData? = null,
    @Expose
    @SerializedName("bottom_items")
    val bottomItems: List<ImageTextData>? = null,
    @Expose
    @SerializedName("right_buttons")
    val rightButtons: List<ButtonData>? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null
) : BaseSnippetData(), TitleDataProvider, HeaderMarker, Serializable
