/*
 * Holds one entry of the calculate-cart "extras" list as Gson binds it: title, subtitle and
 * merchant text strings plus an integer id read from "extras_id", which stays 0 when that key is
 * missing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalculateCartExtra implements Serializable
{
    @Expose
    @SerializedName("merchant_text")
    private String merchantText;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("extras_id")
    private int extraId;

    public int getExtraId()
    {
        return extraId;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public String getTitle()
    {
        return title;
    }
}
