/*
 * Gson model pairing an optional response header with a nullable list of payment sections.
 */
package app.payment.sections

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.paymentmethodsv2.response.Header

class PaymentSectionsResponse(
    @Expose @SerializedName("header") val header: Header? = null,
    @Expose @SerializedName("sections") val sections: List<PaymentSection>?
)
