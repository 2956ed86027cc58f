/*
 * Describes one item row of the snippet: an image with a title and subtitle, the latter two
 * exposed through TitleSubtitleProvider.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON keys image, title and subtitle map to these properties. An absent key leaves its
 * property null.
 */
data class OrderHistorySnippetType2Item(
        @SerializedName("image") @Expose val imageData: ImageData? = null,
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null
) : TitleSubtitleProvider, Serializable
