/*
 * Holds the values of one cart calculation event and is filled only through its setters. It has no
 * getters and no logic, so any field left unset keeps its Java default: 0 for the ints, null for
 * the strings and the list. Each setter overwrites its field, so the last call wins.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview;

import java.util.List;

/** What the cart sends with its calculation events: the restaurant, who orders where, the answer. */
public class CalculateCartTrackingData {
    private int res_id;
    private int is_takeaway;
    private int is_phone_verified;
    private int code;
    private int address_id;
    private int is_address_servicable;
    private String place_id;
    private String place_type;
    private String promo_code;
    /**
     * A raw List, so it holds elements of any type.
     */
    private List bill_summary;
    private int request_id;
    private String status;
    private String message;
    private String payment_method_type;

    public void setRes_id(int res_id) { this.res_id = res_id; }

    public void setIs_takeaway(int is_takeaway) { this.is_takeaway = is_takeaway; }

    public void setIs_phone_verified(int is_phone_verified) { this.is_phone_verified = is_phone_verified; }

    public void setCode(int code) { this.code = code; }

    public void setAddress_id(int address_id) { this.address_id = address_id; }

    public void setIs_address_servicable(int is_address_servicable) { this.is_address_servicable = is_address_servicable; }

    public void setPlace_id(String place_id) { this.place_id = place_id; }

    public void setPlace_type(String place_type) { this.place_type = place_type; }

    public void setPromo_code(String promo_code) { this.promo_code = promo_code; }

    /**
     * Stores the caller's list itself, so later changes to that list also show here.
     */
    public void setBill_summary(List bill_summary) { this.bill_summary = bill_summary; }

    public void setRequest_id(int request_id) { this.request_id = request_id; }

    public void setStatus(String status) { this.status = status; }

    public void setMessage(String message) { this.message = message; }

    public void setPayment_method_type(String payment_method_type) { this.payment_method_type = payment_method_type; }
}
