package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData
import f.k.d.z.a
import f.k.d.z.c
import java.io.Serializable

/**
 * Title and subtitle are each optional and may be null independently.
 */
data class OrderPlacePopupHeaderData(
    @c("title") @a val title: TextData? = null,
    @c("subtitle") @a val subtitle: TextData? = null
) : Serializable
