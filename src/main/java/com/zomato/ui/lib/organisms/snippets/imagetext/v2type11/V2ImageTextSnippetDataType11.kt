/*
 * Holds the title and top image of one snippet read from JSON, and exposes them through the shared
 * title and image-text interfaces so that generic list code can render it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type11

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ImageTextProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields default to null, so a payload that lacks either key still builds.
 */
data class V2ImageTextSnippetDataType11(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("top_image") override val imageData: ImageData? = null
) : BaseSnippetData(), ImageTextProvider, TitleProvider, UniversalRvData, AnimationMarker, Serializable
