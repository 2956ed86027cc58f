/*
 * Gson model for a text and its color string, both null when absent and read through getters only.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BottomText implements Serializable, Cloneable {
    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("color")
    private String color;

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
