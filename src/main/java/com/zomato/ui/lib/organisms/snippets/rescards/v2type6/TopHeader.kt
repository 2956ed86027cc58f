/*
 * Holds a header's title text and background color read from JSON by Gson, exposing both through
 * the two holder interfaces whose properties it overrides.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import shared.ui.atoms.data.interfaces.colors.TitleBgColorHolder
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; bgColor is a
 * var and can be reassigned after construction.
 */
data class TopHeader(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : Serializable, TitleBgColorHolder, BackgroundColorHolder
