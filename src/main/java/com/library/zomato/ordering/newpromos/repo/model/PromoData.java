/*
 * Gson model for a promo response: an int validity flag, a title and subtitle, and a list of
 * vouchers, each filled from the JSON key named on its field.
 */
package com.library.zomato.ordering.newpromos.repo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoData {

    @SerializedName("is_valid")
    @Expose
    private int isValid;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("vouchers")
    @Expose
    private List<Voucher> vouchers = null;

    public int getIsValid() {
        return isValid;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

}
