/*
 * Holds the ZUpi object Gson reads from the "upi_option" key, left null when that key is absent.
 */
package app.disbursement.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi

class UpiOptionResponse {
    @SerializedName("upi_option")
    @Expose
    var upiOption: ZUpi? = null
}
