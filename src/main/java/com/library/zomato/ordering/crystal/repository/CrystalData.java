/*
 * Gson model for a crystal screen response. It holds a list of CrystalObject entries from
 * "status_data", refund strings in a CrystalRefundModel, two image strings, a CurrentStatus and a
 * show_popup_at number. It implements Serializable so it can be passed whole, which also requires
 * every nested object it holds at that time to be serializable.
 */
package com.library.zomato.ordering.crystal.repository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.CurrentStatus;

import java.io.Serializable;
import java.util.List;

public class CrystalData implements Serializable {
    @Expose
    @SerializedName("crystal_image")
    private String crystalImage;
    /**
     * The JSON key is "status_data" while the field is named crystalObjectList. Renaming the field
     * is harmless, but changing the annotation breaks parsing. The field is null when the key is
     * absent.
     */
    @Expose
    @SerializedName("status_data")
    private List<CrystalObject> crystalObjectList;
    @Expose
    @SerializedName("crystal_refund_strings")
    private CrystalRefundModel crystalRefundModel;
    @Expose
    @SerializedName("current_status_image")
    private String currentStatusImage;
    @Expose
    @SerializedName("current_status")
    private CurrentStatus currentStatus;
    /**
     * A plain int that is 0 when the key is missing; no range is checked.
     */
    @Expose
    @SerializedName("show_popup_at")
    private int showPopupAt;


    public CrystalRefundModel getCrystalRefundModel() {
        return crystalRefundModel;
    }

    public String getCurrentStatusImage() {
        return currentStatusImage;
    }

    public int getShowPopupAt() {
        return showPopupAt;
    }

    public void setShowPopupAt(int showPopupAt) {
        this.showPopupAt = showPopupAt;
    }

    public void setCrystalRefundModel(CrystalRefundModel crystalRefundModel) {
        this.crystalRefundModel = crystalRefundModel;
    }

    public List<CrystalObject> getCrystalObjectList() {
        return crystalObjectList;
    }

    public void setCrystalObjectList(List<CrystalObject> crystalObjectList) {
        this.crystalObjectList = crystalObjectList;
    }

    public CurrentStatus getCurrentStatus() {
        return currentStatus;
    }

    public String getCrystalImage() {
        return crystalImage;
    }

    public void setCrystalImage(String crystalImage) {
        this.crystalImage = crystalImage;
    }
}
