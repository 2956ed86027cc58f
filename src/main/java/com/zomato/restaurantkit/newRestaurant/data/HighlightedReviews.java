/*
 * Carries a titled group of reviews from a JSON payload, where each review arrives wrapped in a
 * Review.Container. getReviews unwraps the containers for callers, while setReviews stores the
 * wrapped form as given.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.zomato.zdatakit.restaurantModals.Review;

import app.resources3.ListUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HighlightedReviews implements Serializable {

    @Expose
    @SerializedName("title")
    public String title = "";

    @Expose
    @SerializedName("total_count")
    public int totalCount;

    @Expose
    @SerializedName("reviews")
    public ArrayList<Review.Container> reviews = new ArrayList<>();

    /**
     * Builds a new list on every call by unwrapping each container in order, skipping null
     * containers and containers without a review. A null or empty reviews field yields an empty
     * list rather than null.
     */
    public ArrayList<Review> getReviews() {
        ArrayList<Review> list = new ArrayList<>();
        if (!ListUtils.isNullOrEmpty(reviews)) {
            for (Review.Container container : reviews) {
                if (container != null && container.getReview() != null)
                    list.add(container.getReview());
            }
        }
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setReviews(ArrayList<Review.Container> reviews) {
        this.reviews = reviews;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
