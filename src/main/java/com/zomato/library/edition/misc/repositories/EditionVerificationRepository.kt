package com.zomato.library.edition.misc.repositories

import app.edition.deeplink.EditionApi
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * OTP verification of an application form: [verificationUrl] takes the entered code, [resendUrl]
 * sends a new one. The resend count is kept between calls (see resendOTPFormVerification).
 */
class EditionVerificationRepository(val verificationUrl: String, val resendUrl: String) {
    val apiService: EditionApi = RetrofitHelper.createService(EditionApi::class.java)
    var resendCount: Int = 0
}
