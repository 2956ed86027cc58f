package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * displayDuration defaults to null when not supplied, so callers need their own fallback.
 */
data class OrderPlacePopupProgressData(
    @c("title") @a val title: TextData? = null,
    @c("display_duration") @a val displayDuration: Int? = null
): Serializable
