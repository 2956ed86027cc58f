/*
 * Gson model for an address reply: a status string and a UserAddress, both read only through
 * getters and null when their keys are missing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("address")
    private UserAddress address;

    public String getStatus() {
        return status;
    }

    public UserAddress getAddress() {
        return address;
    }
}
