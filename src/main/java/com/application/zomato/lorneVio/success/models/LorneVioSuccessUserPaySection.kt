/*
 * User payment section of the success screen, chosen for the ZOMATO_PAY_USER_SECTION type. Besides
 * colors and an info header, it holds three payment detail blocks read from promo_details,
 * zcredit_details and amount_details. It also holds a discount block typed applyDiscountOffers and
 * a disclaimer typed FeedbackService.
 */
package com.application.zomato.lorneVio.success.models

import app.client.core.pay.success.items.FeedbackService
import app.client.core.pay.success.items.ZomatoPaySuccessItem
import app.client.core.pay.success.items.applyDiscountOffers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class LorneVioSuccessUserPaySection(
    @Expose @SerializedName("type") public override val type: String? = null,
    @Expose @SerializedName("border_color") public val borderColorData: ColorData? = null,
    @Expose @SerializedName("bg_color") public val sectionBgColor: ColorData? = null,
    @Expose @SerializedName("info_header") public val userInfoHeader: LorneVioSuccessInfoHeaderData? = null,
    @Expose @SerializedName("promo_details") public val promoDetails: LorneVioPaymentDetail? = null,
    @Expose @SerializedName("zcredit_details") public val zCreditDetails: LorneVioPaymentDetail? = null,
    @Expose @SerializedName("amount_details") public val userPaymentDetail: LorneVioPaymentDetail? = null,
    @Expose @SerializedName("discount_details") public val discountDetail: applyDiscountOffers? = null,
    @Expose @SerializedName("disclaimer") public val disclaimer: FeedbackService? = null): ZomatoPaySuccessItem, Serializable
