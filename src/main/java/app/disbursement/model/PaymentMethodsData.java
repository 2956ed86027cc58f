/*
 * Gson-mapped body of the payment methods answer: the paging counts arrive as numbers, and only
 * the nested PaymentSettings block is readable by callers.
 */
package app.disbursement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PaymentMethodsData {

    /**
     * Both counts are boxed Long, so they stay null when their keys are absent from the JSON.
     */
    @SerializedName("has_total")
    @Expose
    private Long hasTotal;
    @SerializedName("has_more")
    @Expose
    private Long hasMore;
    @SerializedName("payment_methods")
    @Expose
    private PaymentSettings paymentMethods;

    public PaymentSettings getPaymentMethods() {
        return paymentMethods;
    }
}
