package com.library.zomato.ordering.data.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class OpenKycFlowActionData : Serializable {
    /** Which identity check the flow runs. */
    @SerializedName("kyc_verification_type")
    @Expose
    val kycVerificationType: String? = null

    /** Params the flow posts back with its result. */
    @SerializedName("post_body_params")
    @Expose
    val postBodyParams: String? = null
}
