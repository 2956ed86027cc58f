/*
 * Gson model carrying two pairs of display strings, each pair a main line and a sub line, under
 * the "crystal_refund_*" and "refund_to_zcredits_*" keys. All four are plain strings that are null
 * when their key is absent, and setters let code replace them after parsing. It is Serializable so
 * it can travel inside a serialized CrystalData.
 */
package com.library.zomato.ordering.crystal.repository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrystalRefundModel implements Serializable {
    @Expose
    @SerializedName("crystal_refund_string")
    private String crystalRefundString;
    @Expose
    @SerializedName("crystal_refund_sub_string")
    private String crystalRefundSubString;
    @Expose
    @SerializedName("refund_to_zcredits_string")
    private String refundToZcreditsString;
    @Expose
    @SerializedName("refund_to_zcredits_sub_string")
    private String refundToZcreditsSubString;

    public String getCrystalRefundString() {
        return crystalRefundString;
    }

    public void setCrystalRefundString(String crystalRefundString) {
        this.crystalRefundString = crystalRefundString;
    }

    public String getCrystalRefundSubString() {
        return crystalRefundSubString;
    }

    public void setCrystalRefundSubString(String crystalRefundSubString) {
        this.crystalRefundSubString = crystalRefundSubString;
    }

    public String getRefundToZcreditsString() {
        return refundToZcreditsString;
    }

    public void setRefundToZcreditsString(String refundToZcreditsString) {
        this.refundToZcreditsString = refundToZcreditsString;
    }

    public String getRefundToZcreditsSubString() {
        return refundToZcreditsSubString;
    }

    public void setRefundToZcreditsSubString(String refundToZcreditsSubString) {
        this.refundToZcreditsSubString = refundToZcreditsSubString;
    }
}
