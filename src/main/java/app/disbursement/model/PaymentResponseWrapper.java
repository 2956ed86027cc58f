/*
 * Outermost Gson envelope: the JSON "response" object maps to PaymentMethodsData, reached through
 * getResponse.
 */
package app.disbursement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PaymentResponseWrapper {

    @SerializedName("response")
    @Expose
    private PaymentMethodsData response;

    public PaymentMethodsData getResponse() {
        return response;
    }
}
