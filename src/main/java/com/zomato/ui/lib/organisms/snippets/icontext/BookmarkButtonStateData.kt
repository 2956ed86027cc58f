/*
 * Holds the icon and title for one bookmark state, read from the "icon" and "title" keys. Being
 * Serializable, it can be passed with Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BookmarkButtonStateData(

    @SerializedName("icon")
    @Expose
    val icon: IconData?,

    @SerializedName("title")
    @Expose
    val title: TextData?

): Serializable
