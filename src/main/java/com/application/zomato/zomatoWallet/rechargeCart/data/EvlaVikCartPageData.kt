/*
 * Holds the cart page payload that Gson reads from JSON. Each key maps to a nullable property that
 * defaults to null, so a missing section simply stays empty.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.application.zomato.zomatoWallet.commons.data.EvlaVikCompositeViewData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

/**
 * Inherits BaseTrackingData and implements Serializable, so the whole page object can be passed
 * through Java serialization.
 */
data class EvlaVikCartPageData(
    @SerializedName("header") @Expose val headerData: HeaderData? = null,
    @SerializedName("balance_summary_snippet") @Expose val evlaVikCompositeViewData: EvlaVikCompositeViewData? = null,
    @SerializedName("enter_amount_snippet") @Expose val inputDataContainer: EvlaVikCartInputDataContainer? = null,
    @SerializedName("payments_data") @Expose val paymentSdkData: GenericPaymentSdkData? = null
) : BaseTrackingData(), Serializable
