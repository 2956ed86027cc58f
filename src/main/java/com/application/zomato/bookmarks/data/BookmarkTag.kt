package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One tag of a bookmark's tag row, shown by its title. */
class BookmarkTag(
    @Expose
    @SerializedName("title")
    val title: TextData?
) : Serializable
