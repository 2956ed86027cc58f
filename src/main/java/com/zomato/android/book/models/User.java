package com.zomato.android.book.models;

import com.zomato.zdatakit.userModals.UserCompact;

import f.k.d.z.a;
import f.k.d.z.c;

import java.io.Serializable;

/**
 * Adds phone verification and a country code to UserCompact. isPhoneVerified stays false until
 * set.
 */
public class User extends UserCompact implements Serializable {

    @c("is_phone_verified")
    @a
    private boolean isPhoneVerified;
    @c("phone_iso_code")
    @a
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
