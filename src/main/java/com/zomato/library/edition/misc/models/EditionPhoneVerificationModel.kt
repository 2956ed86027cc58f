package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the phone verification (OTP) screen needs: the number and country, the request and OTP
 * reference, and its titles. Built from a form's verification model or an additional-form reply.
 */
data class EditionPhoneVerificationModel(
    val phoneNumber: String? = null,
    val countryCode: String? = null,
    val pageTitle: TextData? = null,
    val subTitle: TextData? = null,
    val requestID: Int? = null,
    val countryID: String? = null,
    val countryISDCode: String? = null,
    val titleData: TextData? = null,
    val otpReferenceNumber: String? = null
) : Serializable {
    companion object {
        /** Null when there is no model; the header becomes the page title, the title the title. */
        fun fromOnboardingModel(model: EditionOnboardingVerificationModel?): EditionPhoneVerificationModel? =
            model?.let {
                EditionPhoneVerificationModel(
                    phoneNumber = it.phoneNumber,
                    countryCode = it.countryISDCode,
                    pageTitle = it.pageTitle,
                    subTitle = it.verificationScreenTitle?.let { text -> TextData(text) },
                    requestID = it.requestID,
                    countryID = it.countryID,
                    countryISDCode = it.countryISDCode,
                    titleData = it.title?.let { text -> TextData(text) },
                    otpReferenceNumber = it.otpReferenceNumber
                )
            }
    }
}
