/*
 * Gson-mapped bottom strip of a tip pill, holding a title and a background color.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Either key may be missing, which leaves that field null.
 */
data class ZTipTagViewBottomContainerData (
    @Expose @SerializedName("title")            val title: TextData?        = null,
    @Expose @SerializedName("bg_color")         val bgColor: ColorData?      = null
) : Serializable
