package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * One row of the popup list; its title, subtitle and left image may each be absent.
 */
data class OrderPlacePopupItemData(
    @c("title") @a val title: TextData? = null,
    @c("subtitle") @a val subtitle: TextData? = null,
    @c("left_image") @a val leftImage: ImageData? = null
): Serializable
