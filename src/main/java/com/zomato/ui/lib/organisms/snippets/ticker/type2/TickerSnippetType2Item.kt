package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** One entry of a ticker's "items": the image shown in the ticker row. */
data class TickerSnippetType2Item(
    @SerializedName("image") @Expose val image: ImageData? = null
) : Serializable
