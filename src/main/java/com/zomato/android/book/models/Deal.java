/*
 * Holds one deal's id, title and description bound from JSON. Container wraps a Deal under a
 * "deal" key so CheckAvailabilityResponse can unwrap lists of them. Only the id has a getter here.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Deal implements Serializable {
    /**
     * Get deal id
     */

    public String getId() {
        return id;
    }

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Set deal id
     */
    public void setId(String val) {
        this.id = val;
    }

    /**
     * Set deal title
     */
    public void setTitle(String val) {
        this.title = val;
    }

    /**
     * Set deal description
     */
    public void setDescription(String val) {
        this.description = val;
    }

    /**
     * Static, so it can be created without a Deal. getDeal returns null for a wrapper with no
     * "deal" key, and such wrappers are skipped when lists are unwrapped.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("deal")
        private Deal deal;

        public Deal getDeal(){
            return deal;
        }

        public void setDeal(Deal deal){
            this.deal = deal;
        }

    }


}
