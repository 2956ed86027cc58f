package app.edition.listener

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body of the pending-bill request: the amount-limit message last shown to the user, if any, so
 * the server can answer with the bill that fits the limit.
 */
class EditionPayLimitErrorMessage : Serializable {
    @Expose
    @SerializedName("limit_error_message")
    var message: String? = null
}
