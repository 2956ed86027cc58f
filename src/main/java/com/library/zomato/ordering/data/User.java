package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The signed-in user as the ordering screens see them: the phone number orders go to (with its
 * country), whether it is verified, and the name the rider is told to ask for.
 */
public class User implements Serializable {

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("delivery_alias")
    @Expose
    private String deliveryAlias;

    @SerializedName("phone_country_id")
    @Expose
    private int phoneCountryId;

    @SerializedName("phone_country_code")
    @Expose
    private String phoneCountryCode;

    @SerializedName("phone_verified")
    @Expose
    private boolean isPhoneVerified;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeliveryAlias() {
        return deliveryAlias;
    }

    public void setDeliveryAlias(String deliveryAlias) {
        this.deliveryAlias = deliveryAlias;
    }

    public int getPhoneCountryId() {
        return phoneCountryId;
    }

    public void setPhoneCountryId(int phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public void setPhoneVerified(boolean isPhoneVerified) {
        this.isPhoneVerified = isPhoneVerified;
    }


    /** The user's saved addresses, as the address list (with subzones) answer carries them. */
    @SerializedName("addresses")
    @Expose
    private java.util.List<UserAddress> addresses;

    /** How many saved addresses show before "see more"; a number as text. */
    @SerializedName("no_of_addr_shown_initially")
    @Expose
    private String noOfAddrShownInitially;

    public java.util.List<UserAddress> getAddresses() {
        return addresses;
    }

    public String getNoOfAddrShownInitially() {
        return noOfAddrShownInitially;
    }

    @SerializedName("is_user_pro_member")
    @Expose
    private boolean isUserProMember;

    public boolean isUserProMember() {
        return isUserProMember;
    }
}
