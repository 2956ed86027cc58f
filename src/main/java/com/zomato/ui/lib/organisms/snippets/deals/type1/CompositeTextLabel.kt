/*
 * A Gson-mapped label built from a list of text items, with an optional leading image and
 * background color.
 */
package com.zomato.ui.lib.organisms.snippets.deals.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Every parameter has a default, so a missing JSON key leaves that property null.
 */
class CompositeTextLabel(
    @SerializedName("labels") @Expose var labels: List<CompositeTextLabelItem>? = null,
    @SerializedName("prefix_image") @Expose var prefixImage: ImageData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null
) : Serializable
