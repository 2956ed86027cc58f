/*
 * Restaurant section of the success screen, chosen for the ZOMATO_PAY_RES_SECTION type. It groups
 * border and background colors, an info header and the restaurant details. It also holds three
 * payment detail blocks for amount, tip and transaction text, plus optional security verify data.
 */
package com.application.zomato.lorneVio.success.models

import app.client.core.pay.success.items.ZomatoPaySuccessItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so any key missing from the JSON stays null.
 */
class LorneVioSuccessResInfoSection(
    @Expose @SerializedName("type") public override val type: String? = null,
    @Expose @SerializedName("border_color") public val borderColorData: ColorData? = null,
    @Expose @SerializedName("bg_color") public val sectionBgColor: ColorData? = null,
    @Expose @SerializedName("info_header") public val resInfoHeader: LorneVioSuccessInfoHeaderData? = null,
    @Expose @SerializedName("res_details") public val resPayDetails: LorneVioResDetail? = null,
    @Expose @SerializedName("amount_details") public val paymentDetail: LorneVioPaymentDetail? = null,
    @Expose @SerializedName("tip_details") public val tipDetails: LorneVioPaymentDetail? = null,
    @Expose @SerializedName("transaction_details") public val transactionDetails: LorneVioPaymentDetail? = null,
    @Expose @SerializedName("verify_data") public val verifyData: ZomatoPaymentSecurityVerifyData? = null) : ZomatoPaySuccessItem, Serializable
