package app.consumer.android.qrscanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to a submitted code: "success" with the deeplink to open, or a message. */
class QrSubmitResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("deeplink") @Expose var deeplink: String? = null
}
