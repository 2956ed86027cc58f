/*
 * A Sections subclass for the plan picker: heading and subheading text, the list of selectable
 * PlanSectionItem plans and optional popup data. The nested PlanPopupData implements PopupDetails,
 * so the parsed popup can be passed wherever a PopupDetails is expected.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;

import app.gold.planpage.popup.PopupDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanSection extends Sections {

    @Expose
    @SerializedName("heading")
    private String heading;

    /**
     * Subheading and popup have no setters; only deserialization fills them, and popup stays null
     * when the payload has no "popup" key.
     */
    @Expose
    @SerializedName("subheading")
    private String subheading;

    @Expose
    @SerializedName("items")
    private List<PlanSectionItem> items;

    @Expose
    @SerializedName("popup")
    private PlanPopupData popup;

    public String getHeading() {
        return heading;
    }

    public List<PlanSectionItem> getItems() {
        return items;
    }

    public PlanPopupData getPopup() {
        return popup;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setItems(List<PlanSectionItem> items) {
        this.items = items;
    }

    /**
     * Read-only: every field is private with an overriding getter and no setter, so values come
     * only from JSON. Button text and colour come in left and right pairs, each colour kept as the
     * raw string sent.
     */
    public static class PlanPopupData implements PopupDetails {
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("subtitle")
        private String subtitle;
        @Expose
        @SerializedName("left_button_text")
        private String leftButtonText;
        @Expose
        @SerializedName("right_button_text")
        private String rightButtonText;
        @Expose
        @SerializedName("left_button_color")
        private String leftButtonColor;
        @Expose
        @SerializedName("right_button_color")
        private String rightButtonColor;

        @Override
        public String getLeftButtonColor() {
            return leftButtonColor;
        }

        @Override
        public String getRightButtonColor() {
            return rightButtonColor;
        }

        @Override
        public String getRightButtonText() {
            return rightButtonText;
        }

        @Override
        public String getLeftButtonText() {
            return leftButtonText;
        }

        @Override
        public String getSubtitle() {
            return subtitle;
        }

        @Override
        public String getTitle() {
            return title;
        }
    }
}
