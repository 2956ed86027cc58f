/*
 * Holds the texts, image URL and deeplink of a pop-up, either filled by Gson from JSON keys such
 * as btn_label and msg or built in code through the five-argument constructor. Two boolean flags
 * sit beside the exposed fields and are set only in code: the constructor sets one and setPromo
 * sets the other.
 */
package com.zomato.library.payments.promos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoucherPopUp implements Serializable {

    @Expose
    @SerializedName("btn_label")
    private String btnLabel;

    @Expose
    @SerializedName("cancel_btn_label")
    private String cancelBtnLabel;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    @Expose
    @SerializedName("img_url")
    private String imgUrl;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("title")
    private String title;

    public boolean isPromo;
    public boolean isZomatoCredits;

    public VoucherPopUp() {}

    /**
     * Leaves deeplink, imgUrl and isPromo at their defaults of null, null and false.
     */
    public VoucherPopUp(String title, String msg, String btnLabel, String cancelBtnLabel, boolean isZomatoCredits) {
        this.btnLabel = btnLabel;
        this.msg = msg;
        this.title = title;
        this.cancelBtnLabel = cancelBtnLabel;
        this.isZomatoCredits = isZomatoCredits;
    }

    public boolean isZomatoCredits() {
        return this.isZomatoCredits;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getBtnLabel() {
        return this.btnLabel;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getCancelBtnLabel() {
        return this.cancelBtnLabel;
    }

    public boolean isPromo() {
        return this.isPromo;
    }

    public void setPromo(boolean isPromo) {
        this.isPromo = isPromo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setBtnLabel(String btnLabel) {
        this.btnLabel = btnLabel;
    }

    public void setCancelBtnLabel(String cancelBtnLabel) {
        this.cancelBtnLabel = cancelBtnLabel;
    }
}
