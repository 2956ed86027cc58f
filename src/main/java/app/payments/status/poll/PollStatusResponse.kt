/*
 * Parses a poll status reply under the "response" key; because Gson runs the no-argument
 * constructor, any absent key keeps its initializer value.
 */
package app.payments.status.poll

import app.payments.upi.PaymentsUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PollStatusResponse {

    @SerializedName("status")
    @Expose
    private val status: String? = ""

    /**
     * Stays 5 when the reply omits "poll_interval"; no unit is fixed here.
     */
    @SerializedName("poll_interval")
    @Expose
    val pollInterval: Int = 5

    @SerializedName("message")
    @Expose
    private var _message: String? = ""

    @SerializedName("track_id")
    @Expose
    private val trackId: String? = ""

    @SerializedName("retry_count")
    @Expose
    var retryCount: Int = 0

    /**
     * Delegates the mapping of the raw, possibly null, status string to
     * PaymentsUtils.getStatusCode.
     */
    val statusCode: Int
        get() = PaymentsUtils.getStatusCode(status)

    val message: String
        get() = if (_message == null) "" else _message!!

    class ResponseContainer {
        @SerializedName("response")
        @Expose
        var response: PollStatusResponse? = null
    }
}
