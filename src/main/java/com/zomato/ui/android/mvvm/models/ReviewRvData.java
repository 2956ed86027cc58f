/*
 * Item data that pairs a Review with a resId for recycler-view lists and search. getType always
 * returns 1. The one-argument constructor leaves resId at 0.
 */
package com.zomato.ui.android.mvvm.models;

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.Review;

import app.base.items.SearchItem;

public class ReviewRvData implements SearchItem, UniversalRvData {

    public Review review;

    public int resId;

    public ReviewRvData(Review review) {
        this.review = review;
    }

    public int getResId() {
        return resId;
    }

    public Review getReview() {
        return review;
    }

    public ReviewRvData(Review review, int resId) {
        this.review = review;
        this.resId = resId;
    }

    @Override
    public int getType() {
        return 1;
    }
}
