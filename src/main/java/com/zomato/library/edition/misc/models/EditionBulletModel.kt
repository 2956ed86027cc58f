package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The bullet drawn before a bullet-text row: an icon glyph or, without one, a dot in its color. */
data class EditionBulletModel(
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null
) : Serializable
