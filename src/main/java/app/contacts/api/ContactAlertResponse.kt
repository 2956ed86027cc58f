package app.contacts.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData

/**
 * Answer of [ContactAlertApi.postAction]: a status, a message for failures and the alert to show.
 */
class ContactAlertResponse {
    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("alert_data")
    @Expose
    val alertData: AlertData? = null

    fun isSuccess(): Boolean = status == null || status.equals("success", ignoreCase = true)
}
