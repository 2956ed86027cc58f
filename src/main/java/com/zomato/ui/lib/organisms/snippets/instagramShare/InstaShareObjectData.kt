/*
 * Holds the data for a shareable image-and-text snippet: four images (background, header, main,
 * sticker), a title and two subtitles. Gson reads each field from the snake_case key in its
 * annotation.
 */
package com.zomato.ui.lib.organisms.snippets.instagramShare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import app.ui.kit.atomic.data.snippet.ImageTextSnippetData
import app.ui.kit.atomic.data.snippet.ShareableSnippetData
import app.ui.kit.atomic.data.snippet.SnippetDataContainer
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that part
 * empty. The overridden properties are how the image-text and shareable snippet interfaces read
 * this data, and Serializable lets the object go through Java serialization.
 */
data class InstaShareObjectData(@Expose @SerializedName("bg_image") override val bgImage: ImageData? = null,
                                @Expose @SerializedName("header_image") val headerImage: ImageData? = null,
                                @Expose @SerializedName("image") override val imageData: ImageData? = null,
                                @Expose @SerializedName("sticker_image") val stickerImage: ImageData? = null,
                                @Expose @SerializedName("title") override val titleData: TextData? = null,
                                @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
                                @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null) : BaseSnippetData(), ImageTextSnippetData, Serializable, ShareableSnippetData, SnippetDataContainer
