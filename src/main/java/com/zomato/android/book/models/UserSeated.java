/*
 * Gson-mapped record of a diner marked as seated, holding the order id, provider, restaurant, a
 * seated prompt, a message and a reason pop-up. It can be built empty and then filled by Gson or
 * by the setters, or built all at once through the six-argument constructor. Getters return
 * whatever was stored, or null for anything never set.
 */
package com.zomato.android.book.models;

import com.library.zomato.ordering.data.Restaurant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class UserSeated implements Serializable {

    /**
     * Boxed Integer, so an absent order_id stays null instead of 0.
     */
    @Expose
    @SerializedName("order_id")
    private Integer orderId;
    @Expose
    @SerializedName("provider")
    private String provider;
    @SerializedName("reason_pop_up")
    @Expose
    private ReasonPopUp reasonPopUp;
    @SerializedName("res_object")
    @Expose
    private Restaurant restaurant;
    @SerializedName("seated_prompt")
    @Expose
    private SeatedPrompt seatedPrompt;
    /**
     * Filled from the JSON key seated_message, or from the constructor parameter named message.
     */
    @SerializedName("seated_message")
    @Expose
    private String seatedMessage;

    /**
     * Parameters arrive in a different order from the field declarations, with the message fifth
     * and reasonPopUp last, so positional callers must follow this signature.
     */
    public UserSeated(Integer orderId, String provider, Restaurant restaurant, SeatedPrompt seatedPrompt, String message, ReasonPopUp reasonPopUp) {
        this.orderId = orderId;
        this.provider = provider;
        this.restaurant = restaurant;
        this.seatedPrompt = seatedPrompt;
        this.seatedMessage = message;
        this.reasonPopUp = reasonPopUp;
    }


    /**
     * Gson uses a no-argument constructor when one exists, so deserialized objects start with
     * every field null before the JSON values are assigned.
     */
    public UserSeated() {

    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getProvider() {
        return provider;
    }

    public ReasonPopUp getReasonPopUp() {
        return reasonPopUp;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getSeatedMessage() {
        return seatedMessage;
    }

    public SeatedPrompt getSeatedPrompt() {
        return seatedPrompt;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setReasonPopUp(ReasonPopUp reasonPopUp) {
        this.reasonPopUp = reasonPopUp;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setSeatedMessage(String seatedMessage) {
        this.seatedMessage = seatedMessage;
    }

    public void setSeatedPrompt(SeatedPrompt seatedPrompt) {
        this.seatedPrompt = seatedPrompt;
    }
}
