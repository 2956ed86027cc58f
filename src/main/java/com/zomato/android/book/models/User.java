/*
 * Extends UserCompact with two Gson-mapped fields, whether the phone number is verified and its
 * ISO country code, each with a getter and setter.
 */
package com.zomato.android.book.models;

import com.zomato.zdatakit.userModals.UserCompact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User extends UserCompact implements Serializable {

    /**
     * Primitive boolean, so a missing is_phone_verified key reads as false.
     */
    @SerializedName("is_phone_verified")
    @Expose
    private boolean isPhoneVerified;
    @SerializedName("phone_iso_code")
    @Expose
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.isPhoneVerified = phoneVerified;
    }

}
