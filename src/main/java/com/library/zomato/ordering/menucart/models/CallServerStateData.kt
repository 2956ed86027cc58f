/*
 * Holds one state's display content: a click action, an image, a plain String title and a
 * background colour, each mapped from its snake_case JSON key.
 */
package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, so an empty JSON object yields a valid instance.
 */
data class CallServerStateData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
