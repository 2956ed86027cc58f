/*
 * Defines a Serializable list-item model for an image-text snippet, which Gson fills from the JSON
 * keys named in the field annotations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field defaults to null, so any key missing from the JSON leaves its field null.
 */
data class V2ImageTextSnippetType26Data(
    @Expose @SerializedName("title") val title: TextData? =  null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? =  null,
    @Expose @SerializedName("image") val image: ImageData? =  null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? =  null
) : UniversalRvData, Serializable, AnimationMarker
