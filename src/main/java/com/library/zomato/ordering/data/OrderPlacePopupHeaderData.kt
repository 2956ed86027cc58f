package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Title and subtitle are each optional and may be null independently.
 */
data class OrderPlacePopupHeaderData(
    @c("title") @a val title: TextData? = null,
    @c("subtitle") @a val subtitle: TextData? = null
) : Serializable
