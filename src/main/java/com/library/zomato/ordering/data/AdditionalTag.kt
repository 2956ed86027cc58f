package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An extra tag of a menu item: the food tag it names by slug, with its own title when given. */
data class AdditionalTag(
    @Expose
    @SerializedName("slug")
    val slug: String? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
