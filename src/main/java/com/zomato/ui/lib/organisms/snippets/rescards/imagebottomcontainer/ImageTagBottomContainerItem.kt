/*
 * Describes one item of an image tag bottom container, with image, prefix icon, title, subtitle,
 * gradient and corner radius read from JSON. The provider interfaces let shared code read its
 * image, text and icon without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import app.ui.base.common.data.interfaces.IconDataProvider
import app.ui.base.common.data.interfaces.ImageTitleSubtitleProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The two clip flags carry no JSON annotations and default to clipping only the end; they and
 * cornerRadius are vars, so they can change after parsing.
 */
data class ImageTagBottomContainerItem(
        @SerializedName("image")
        @Expose
        override val imageData: ImageData? = null,
        @SerializedName("prefix_icon")
        @Expose
        override val iconData: IconData? = null,
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("gradient")
        @Expose
        val gradientColorData: GradientColorData? = null,
        @SerializedName("corner_radius")
        @Expose
        var cornerRadius: Int? = null,
        var shouldClipStart: Boolean = false,
        var shouldClipEnd: Boolean = true
) : ImageTitleSubtitleProvider, IconDataProvider, Serializable
