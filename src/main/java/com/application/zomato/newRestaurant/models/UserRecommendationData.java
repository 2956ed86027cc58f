package com.application.zomato.newRestaurant.models;

/**
 * A user's recommendation of a restaurant, as its row (RecommendationItemBinding) shows it: the
 * subtitle under the icons.
 */
public class UserRecommendationData {
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }
}
