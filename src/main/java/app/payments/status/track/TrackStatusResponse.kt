/*
 * Parses a tracked payment status reply, which the OTP init callback unwraps from its "response"
 * key into OtpViewModel.paymentStatus.
 */
package app.payments.status.track

import app.payments.upi.PaymentsUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * model for track status response
 */
class TrackStatusResponse {

    class ResponseContainer {
        @Expose
        @SerializedName("response")
        var response: TrackStatusResponse? = null
    }

    @SerializedName("status")
    @Expose
    private var status: String = ""

    @SerializedName("message")
    @Expose
    private var _message: String? = ""

    @Expose
    @SerializedName("error_code")
    private var errorCode: Int = 0

    @Expose
    @SerializedName("track_id")
    private var _trackId: String? = ""

    /**
     * The numeric code comes from PaymentsUtils.getStatusCode applied to the raw status text.
     */
    val statusCode: Int
        get() = PaymentsUtils.getStatusCode(status)

    val message: String
        get() = if (_message == null) "" else _message!!

    /**
     * An explicit JSON null for "track_id" is returned as an empty string, never as null.
     */
    val trackId: String
        get() = if (_trackId == null) "" else _trackId!!
}
