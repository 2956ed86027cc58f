/*
 * Holds data for a wallet API action. url, postback_params, bottomsheet_data and otp_request_model
 * are bound to JSON keys, while the other fields carry no Gson annotations and are set in code.
 */
package com.application.zomato.zomatoWallet.commons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * pageSource is the only var, so it alone can change after construction. shouldReloadPage defaults
 * to true and isOnboardingFlow to false.
 */
data class EvlaVikAPIData(
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    @Expose
    @SerializedName("bottomsheet_data")
    val bottomSheetData: GenericBottomSheetData? = null,
    @Expose
    @SerializedName("otp_request_model")
    val otpRequestModel: OtpRequestModel? = null,
    val actionItemData: ActionItemData? = null,
    val isOnboardingFlow: Boolean = false,
    val totalAmount: Double? = null,
    var pageSource: String? = null,
    val shouldReloadPage: Boolean = true,
) : Serializable
