/*
 * Gson model for "status" and "touchpoint_data". Either field is null when missing from the JSON,
 * so callers check both.
 */
package app.touchpoint.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData

class TouchPointResponse(
    @SerializedName("status") @Expose private val status: String?,
    @SerializedName("touchpoint_data") @Expose private val touchPointData: TouchPointData?
) {
    fun getStatus(): String? {
        return status
    }

    fun getTouchPointData(): TouchPointData? {
        return touchPointData
    }

}
