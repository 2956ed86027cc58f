package com.zomato.library.edition.cardsettings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel
import java.io.Serializable

/**
 * Answer to a card-controls request (settings change or card activation): its status and message,
 * and the phone verification (OTP) to complete before the change takes effect.
 */
open class EditionCardSettingsSubmitResponse : Serializable {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("verification_data")
    var verificationModel: EditionPhoneVerificationModel? = null
}
