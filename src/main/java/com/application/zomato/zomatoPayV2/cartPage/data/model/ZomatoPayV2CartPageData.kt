/*
 * Holds the cart page's server answer as Gson reads it through the @SerializedName keys. Every
 * field is nullable and defaults to null, so any key can be missing from the answer. The class is
 * also a TrackingProvider: only the generic tracking list comes from the answer, the other
 * tracking lists are always null, and neither impression nor click tracking is turned off. It and
 * its two nested classes are Serializable, so the answer can be written into a Bundle or an
 * Intent.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import app.core.ui.atoms.tracking.TrackingProvider
import base.application.main.dine.pay.cart.data.ZPayData
import com.application.zomato.zomatoPay.common.FirstTimeVisitData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.ZomatoPayV2CapsuleData
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet.ZomatoPayV2CartItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.AlertActionData
import java.io.Serializable

/**
 * The older (V2) pay-bill cart's answer: the toolbar, the bill amount row, the bill's rows, its
 * savings and notes, the payment data, and what is sent back with the next request.
 */
class ZomatoPayV2CartPageData(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("can_use_zpay") val canUseZPay: Int? = null,
    @Expose @SerializedName("zpay_data") val zpayData: ZPayData? = null,
    @Expose @SerializedName("toolbar_data") val toolbarData: ZomatoPayV2ToolbarData? = null,
    @Expose @SerializedName("amount_data") val amountData: ZomatoPayV2CapsuleData? = null,
    @Expose @SerializedName("items") val items: List<ZomatoPayV2CartItemData>? = null,
    @Expose @SerializedName("savings") val savings: SectionData? = null,
    @Expose @SerializedName("info") val info: List<SectionData>? = null,
    @Expose @SerializedName("postback_params") val postBackParams: String? = null,
    @Expose @SerializedName("current_config") val currentConfig: String? = null,
    @Expose @SerializedName("payment_sdk_data") val paymentSdkData: GenericPaymentSdkData? = null,
    @Expose @SerializedName("extra_data") val extraData: ExtraData? = null,
    @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>? = null
) : TrackingProvider, Serializable {
    /**
     * Not read from the answer: each new instance starts false, and being a var, whoever fires
     * this answer's tracking can set it. The field is not transient, so a copy restored from
     * serialization keeps the value it had when it was written.
     */
    override var isTracked: Boolean = false
    /**
     * Only trackingDataList comes from the answer. This list and the two below are always null, so
     * this answer gives those channels nothing.
     */
    override val appsFlyerTrackingDataList: List<TrackingData>? get() = null
    override val appsEventMetaDataList: List<TrackingData>? get() = null
    override val cleverTapTrackingDataList: List<TrackingData>? get() = null
    /**
     * Both this and disableClickTracking return false, so impression and click tracking both stay
     * on for this answer.
     */
    override fun disableImpressionTracking(): Boolean = false
    override fun disableClickTracking(): Boolean = false

    /** A savings or note block: its texts and colours. */
    class SectionData(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null
    ) : Serializable

    /** The answer's side data: toasts, first-visit dialog, the processing title, the payment confirmation. */
    class ExtraData(
        @Expose @SerializedName("toast") val toast: TextData? = null,
        @Expose @SerializedName("update_location") val updateLocation: Int? = null,
        @Expose @SerializedName("first_time_visit_data") val firstTimeVisitDialogueData: FirstTimeVisitData? = null,
        @Expose @SerializedName("processing_payment_title") val processingPaymentTitle: TextData? = null,
        @Expose @SerializedName("payment_confirm_dialog_data") var paymentConfirmPaymentDialogData: AlertActionData? = null
    ) : Serializable
}
