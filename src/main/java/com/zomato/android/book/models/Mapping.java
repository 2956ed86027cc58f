package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a booking or a table search maps onto the booking provider's own restaurant and slot.
 */
public class Mapping implements Serializable {

    @Expose
    @SerializedName("provider_res_id")
    private String providerResId;

    public String getProviderResId() {
        return providerResId;
    }
}
