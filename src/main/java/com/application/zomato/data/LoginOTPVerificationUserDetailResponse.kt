package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * The phone-OTP verification answer of the login screen: the verification result plus what the
 * personal-details step shows (the WhatsApp consent check box, when the server offers one).
 */
open class LoginOTPVerificationUserDetailResponse : LoginOTPVerificationResponse() {

    @SerializedName("whatsapp_consent_checkbox")
    @Expose
    var whatsAppConsentCheckBoxData: ImageTextCheckBox3Data? = null
}
