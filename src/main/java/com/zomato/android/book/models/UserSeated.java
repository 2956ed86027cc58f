package com.zomato.android.book.models;

import f.k.d.z.a;
import f.k.d.z.c;

import java.io.Serializable;

@SuppressWarnings("unused")
public class UserSeated implements Serializable {

    @a
    @c("order_id")
    private Integer orderId;
    @a
    @c("provider")
    private String provider;
    @c("reason_pop_up")
    @a
    private ReasonPopUp reasonPopUp;
    @c("res_object")
    @a
    private Restaurant restaurant;
    @c("seated_prompt")
    @a
    private SeatedPrompt seatedPrompt;
    @c("seated_message")
    @a
    private String seatedMessage;

    /**
     * Parameter order differs from field order: message fills seatedMessage and reasonPopUp comes
     * last. Positional calls must follow this signature, not the field list.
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
     * Leaves every field null. Because orderId is boxed, unboxing it before a value is set throws
     * NullPointerException.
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
