/*
 * Holds the header of a VallaVo snippet, with its title and background colour read by Gson from
 * title and bg_color; a missing key leaves the value null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.vallavo

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VallaVoHeaderData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
