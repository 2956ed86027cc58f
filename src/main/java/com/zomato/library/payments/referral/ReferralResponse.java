/*
 * Wraps a Referral under the JSON key response; the field starts as an empty Referral, so
 * getReferral returns one before decoding or when the key is missing.
 */
package com.zomato.library.payments.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralResponse implements Serializable {

    @Expose
    @SerializedName("response")
    private Referral referral = new Referral();

    private ReferralResponse() {
    }

    public Referral getReferral() {
        return this.referral;
    }

    public void setReferral(Referral referral) {
        this.referral = referral;
    }
}
