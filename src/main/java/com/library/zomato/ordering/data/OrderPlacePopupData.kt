package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Every field defaults to null, so callers must null-check the header, progress bar and items
 * before showing any of them.
 */
data class OrderPlacePopupData(
    @c("header") @a val header: OrderPlacePopupHeaderData? = null,
    @c("progress_bar") @a val progressBar: OrderPlacePopupProgressData? = null,
    @c("items") @a val items: List<OrderPlacePopupItemData>? = null,
    @c("payment_method_type") @a val paymentMethodType: String? = null,
    @c("payment_method_id") @a val paymentMethodId: String? = null
) : BaseTrackingData(), Serializable
