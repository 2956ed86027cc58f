/*
 * A note with a required icon, an optional title and a background color that, as a var, can be
 * changed through BackgroundColorHolder.
 */
package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class NoteData(
    @SerializedName("icon")
    @Expose
    val iconData: IconData,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

) : BackgroundColorHolder, Serializable
