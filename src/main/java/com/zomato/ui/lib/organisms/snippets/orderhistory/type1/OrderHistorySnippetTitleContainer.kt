/*
 * Holds one entry of the "text_containers" list in OrderHistorySnippetInfoContainer: a title,
 * subtitle, image and tag, each read by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * All four fields are nullable with null defaults, so an entry may carry any subset of them.
 */
data class OrderHistorySnippetTitleContainer(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null): Serializable
