/*
 * Describes a cart page payload as Gson-mapped classes, with each field bound to a JSON key by
 * SerializedName. The top-level response carries status text, a header, a list of snippet results,
 * a ribbon, payment SDK data, extra data and blocker data. Every field is nullable and defaults to
 * null, so any key missing from the JSON stays null and readers must check before use. The nested
 * classes are Serializable, so instances can also be written with Java serialization.
 */
package com.application.zomato.lorneVioV3.data

import com.application.zomato.zomatoPay.common.FirstTimeVisitData
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Since every constructor parameter has a default, Kotlin also generates a no-argument constructor
 * that Gson can call. Each field carries Expose, so a Gson built to skip unexposed fields still
 * maps all of them. shouldProceedToPay is a nullable Boolean, so an absent key gives null rather
 * than false. toolbarData is filled from the header_data key.
 */
data class LorneVioV3CartPageResponse(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("current_config")
    val currentConfig: String? = null,
    @Expose
    @SerializedName("postback_params")
    val postBackParams: String? = null,
    @Expose
    @SerializedName("header_data")
    val toolbarData: LorneVioV3HeaderData? = null,
    @Expose
    @SerializedName("results")
    val items: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("ribbon")
    val ribbon: RibbonData? = null,
    @Expose
    @SerializedName("payment_sdk_data")
    val paymentSdkData: GenericPaymentSdkData? = null,
    @Expose
    @SerializedName("extra_data")
    val extraData: ExtraData? = null,
    @Expose
    @SerializedName("should_proceed_to_payment")
    val shouldProceedToPay: Boolean? = null,
    @Expose
    @SerializedName("blocker_data")
    val blockerItemData: BlockerItemData? = null
) : BaseTrackingData() {

    /**
     * paymentConfirmActionItemData is the only var here, so it is the one field that can be
     * replaced after parsing. updateLocation and currencyCommaType arrive as raw integers. The two
     * Boolean formatting flags stay null when their keys are absent.
     */
    data class ExtraData(
        @Expose
        @SerializedName("first_time_visit_data")
        val firstTimeVisitDialogueData: FirstTimeVisitData? = null,
        @Expose
        @SerializedName("payment_confirmation_action")
        var paymentConfirmActionItemData: ActionItemData? = null,
        @Expose
        @SerializedName("update_location")
        val updateLocation: Int? = null,
        @Expose
        @SerializedName("processing_payment_title")
        val processingPaymentTitle: TextData? = null,
        @Expose
        @SerializedName("currency_comma_type")
        val currencyCommaType: Int? = null,
        @Expose
        @SerializedName("currency")
        val currency: String? = null,
        @Expose
        @SerializedName("toast")
        val toast: TextData? = null,
        @Expose
        @SerializedName("replace_point_with_decimal_separator")
        val replacePointWithDecimalSeparator : Boolean? = null,
        @Expose
        @SerializedName("disable_grouping")
        val disableGrouping : Boolean? = null,
    ) : Serializable

    /**
     * Exposes image and title through ImageDataProvider and TitleDataProvider, so code written
     * against those interfaces can read the ribbon without knowing this type.
     */
    data class RibbonData(
        @Expose
        @SerializedName("image")
        override val imageData: ImageData? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
    ) : ImageDataProvider, TitleDataProvider, Serializable

}
