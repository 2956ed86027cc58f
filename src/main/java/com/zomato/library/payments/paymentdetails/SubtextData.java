/*
 * Gson-mapped holder for a subtext, its color and a payment method type, read from the JSON keys
 * subtext, subtext_color and payment_method_type. Each field starts as an empty string, so a key
 * that is missing from the JSON leaves "" rather than null. The nested Container wraps one
 * instance under the subtext_data key.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubtextData implements Serializable {

    @SerializedName("subtext")
    @Expose
    private String subtextString = "";

    @SerializedName("subtext_color")
    @Expose
    private String subtextColor = "";

    @SerializedName("payment_method_type")
    @Expose
    private String paymentMethodType = "";

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getSubtextColor() {
        return subtextColor;
    }

    public String getSubtextString() {
        return subtextString;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setSubtextColor(String subtextColor) {
        this.subtextColor = subtextColor;
    }

    public void setSubtextString(String subtextString) {
        this.subtextString = subtextString;
    }

    /**
     * Holds one SubtextData under the subtext_data key. The field starts as a fresh instance, so
     * getSubtextData is non-null when the key is absent, although setSubtextData accepts null.
     */
    public static class Container implements Serializable {

        @SerializedName("subtext_data")
        @Expose
        public SubtextData subtextData = new SubtextData();

        public SubtextData getSubtextData() {
            return subtextData;
        }

        public void setSubtextData(SubtextData subtextData) {
            this.subtextData = subtextData;
        }
    }
}
