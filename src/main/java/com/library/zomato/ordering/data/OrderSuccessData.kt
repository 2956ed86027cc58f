package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * All fields are optional; blockerData is a raw String, while title is TextData.
 */
data class OrderSuccessData(
        @c("animation") @a val animation: AnimationData? = null,
        @c("title") @a val title : TextData? = null,
        @c("blocker_data") @a val blockerData : String? = null
) : Serializable
