/*
 * Gson model grouping three banner lists: an informative list and an offer list of Banner, and a
 * top list of TopBanner. Each list is null when its key is missing, so a caller must check before
 * iterating.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BannersData implements Serializable {
    /**
     * The key "informative" maps to banners, and "offers_info" below maps to offerBanners.
     */
    @Expose
    @SerializedName("informative")
    private ArrayList<Banner> banners;

    @Expose
    @SerializedName("offers_info")
    private ArrayList<Banner> offerBanners;

    @Expose
    @SerializedName("top_banners")
    private ArrayList<TopBanner> topBanners;

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public ArrayList<Banner> getOfferBanners() {
        return offerBanners;
    }

    public ArrayList<TopBanner> getTopBanners() {
        return topBanners;
    }
}
