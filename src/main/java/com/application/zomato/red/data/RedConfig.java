/*
 * Carries a city flag, a user flag and a Showcase parsed from JSON. RedConfigResponse unwraps the
 * "response" key around it.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Showcase;

import java.io.Serializable;

public class RedConfig implements Serializable {
    @Expose
    @SerializedName("is_city_red")
    public int isRedEnabled;

    @Expose
    @SerializedName("is_user_red")
    public int isUserRedEnabled;

    @Expose
    @SerializedName("showcase")
    public Showcase redShowcase;

    public static class RedConfigResponse {
        @Expose
        @SerializedName("response")
        public RedConfig config;
    }

    public int getIsRedEnabled() {
        return this.isRedEnabled;
    }

    /**
     * Converts the stored int to a boolean: only the value 1 yields true, so 0, 2 or -1 all give
     * false. getIsRedEnabled, by contrast, returns its int unconverted.
     */
    public boolean getIsUserRedEnabled() {
        boolean enabled = false;
        if (this.isUserRedEnabled == 1) {
            enabled = true;
        }
        return enabled;
    }

    public Showcase getRedShowcase() {
        return this.redShowcase;
    }

    public void setIsRedEnabled(int isRedEnabled) {
        this.isRedEnabled = isRedEnabled;
    }
}
