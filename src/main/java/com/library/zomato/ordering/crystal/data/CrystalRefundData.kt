package com.library.zomato.ordering.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import java.io.Serializable

/** The refund block of an order (type 7): its texts and the refund button's title. */
class CrystalRefundData(
    @Expose @SerializedName("title") val titleText: String? = null,
    @Expose @SerializedName("subtitle") val subtitleText: String? = null,
    @Expose @SerializedName("refund_subtitle") val refundSubtitle: String? = null,
    @Expose @SerializedName("refund_button_title") val refundButtonTitle: String? = null
) : CustomRecyclerViewData(7), Serializable
