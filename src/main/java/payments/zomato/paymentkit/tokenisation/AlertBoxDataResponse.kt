/*
 * Gson-mapped response carrying a status, message and optional pop-up; each field is nullable, so
 * a key missing from the JSON leaves null.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AlertBoxDataResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("popup_object") @Expose val popUp: PopUp?
) : Serializable
