/*
 * A plan-page section parsed from JSON onto the Sections base. It carries title, subtitle, heading
 * and subheading text with a heading color, an image, an action button, popup data for a bottom
 * sheet, timer settings, a country and user data. Every field is public and also has a matching
 * getter and setter, so each value can be read or replaced either way. Nothing here checks that
 * the fields agree with one another, and each stays null until the JSON or a setter fills it.
 */
package com.application.zomato.red.data;

import com.application.zomato.data.User;
import com.application.zomato.red.planpage.model.data.Sections;
import app.timer.model.TimerConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.helpers.Country;

public class SuspendedPlanSection extends Sections {
    @Expose
    @SerializedName("action_button")
    public ActionButton actionButton;
    @Expose
    @SerializedName("country")
    public Country country;
    @Expose
    @SerializedName("heading")
    public String heading;
    /**
     * The colour is kept as the string received, and nothing here parses or validates its format.
     */
    @Expose
    @SerializedName("heading_color")
    public String headingColor;
    @Expose
    @SerializedName("image")
    public String image;
    /**
     * The JSON key "popup_data" fills planSectionBottomSheetData, so the key and the field name
     * differ.
     */
    @Expose
    @SerializedName("popup_data")
    public PlanSectionBottomSheetData planSectionBottomSheetData;
    @Expose
    @SerializedName("subheading")
    public String subheading;
    @Expose
    @SerializedName("subtitle")
    public String subtitle;
    /**
     * Likewise, "timer_data" fills timerConfig and "user_data" fills user, and both stay null when
     * those keys are absent.
     */
    @Expose
    @SerializedName("timer_data")
    public TimerConfig timerConfig;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("user_data")
    public User user;

    public ActionButton getActionButton() {
        return this.actionButton;
    }

    public Country getCountry() {
        return this.country;
    }

    public String getHeading() {
        return this.heading;
    }

    public String getHeadingColor() {
        return this.headingColor;
    }

    public String getImage() {
        return this.image;
    }

    public PlanSectionBottomSheetData getPlanSectionBottomSheetData() {
        return this.planSectionBottomSheetData;
    }

    public String getSubheading() {
        return this.subheading;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public TimerConfig getTimerConfig() {
        return this.timerConfig;
    }

    public String getTitle() {
        return this.title;
    }

    public User getUser() {
        return this.user;
    }

    public void setActionButton(ActionButton actionButton) {
        this.actionButton = actionButton;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setHeadingColor(String headingColor) {
        this.headingColor = headingColor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPlanSectionBottomSheetData(PlanSectionBottomSheetData planSectionBottomSheetData) {
        this.planSectionBottomSheetData = planSectionBottomSheetData;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimerConfig(TimerConfig timerConfig) {
        this.timerConfig = timerConfig;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
