package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One placed order as the server names it (its tab): id, delivery mode and the order lines. */
public class ZTab implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("delivery_mode")
    @Expose
    private String deliveryMode;

    @SerializedName("is_plan_purchased")
    @Expose
    private boolean isPlanPurchased;

    @SerializedName("order")
    @Expose
    private Order order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public boolean isPlanPurchased() {
        return isPlanPurchased;
    }

    public void setPlanPurchased(boolean isPlanPurchased) {
        this.isPlanPurchased = isPlanPurchased;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @SerializedName("restaurant")
    @Expose
    private com.zomato.zdatakit.restaurantModals.RestaurantCompact restaurant;

    @SerializedName("show_reorder_button")
    @Expose
    private boolean showReorderButton;

    @SerializedName("is_favorite")
    @Expose
    private boolean isFavorite;

    public com.zomato.zdatakit.restaurantModals.RestaurantCompact getRestaurant() {
        return restaurant;
    }

    public boolean isShowReorderButton() {
        return showReorderButton;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
