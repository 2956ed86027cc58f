package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData
import f.k.d.z.a
import f.k.d.z.c
import java.io.Serializable

/**
 * displayDuration defaults to null when not supplied, so callers need their own fallback.
 */
data class OrderPlacePopupProgressData(
    @c("title") @a val title: TextData? = null,
    @c("display_duration") @a val displayDuration: Int? = null
): Serializable
