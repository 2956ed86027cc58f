package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One condition the booking provider sets for a table (a deposit, a time limit); the server sends
 * each one wrapped under the key "condition".
 */
public class Conditions implements Serializable {

    @Expose
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("condition")
        private Conditions conditions;

        public Conditions getConditions() {
            return conditions;
        }

        public void setConditions(Conditions conditions) {
            this.conditions = conditions;
        }
    }
}
