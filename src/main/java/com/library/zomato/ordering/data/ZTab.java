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

    /** The order's status: 1 once placed and paid. */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("payment_status")
    @Expose
    private int paymentStatus;

    /** How the order is paid ("cash", "card", ...). */
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    /** The refund block of a cancelled or partly refunded order; absent when there is none. */
    @SerializedName("refund")
    @Expose
    private com.library.zomato.ordering.crystal.data.CrystalRefundData refund;

    /** Whether calls to the restaurant go through a masked number the server hands out. */
    @SerializedName("is_call_masking_enabled")
    @Expose
    private boolean callMaskingEnabled;

    public com.library.zomato.ordering.crystal.data.CrystalRefundData getRefund() {
        return refund;
    }

    public boolean isCallMaskingEnabled() {
        return callMaskingEnabled;
    }
}
