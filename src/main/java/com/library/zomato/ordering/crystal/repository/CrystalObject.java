/*
 * Gson model for one entry of "status_data": a title, a subtitle, an int state, footer text, and
 * an action title with a deeplink. Objects come from Gson, from the five-argument constructor, or
 * from the Parcel constructor. The fields are public as well as behind getters and setters, so
 * they can be changed either way.
 */
package com.library.zomato.ordering.crystal.repository;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrystalObject implements Serializable {
    @Expose
    @SerializedName("action_title")
    public String actionTitle;
    @Expose
    @SerializedName("deeplink")
    public String deeplink;
    @Expose
    @SerializedName("footer_text")
    public String footerText;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("sub_title")
    public String subtitle;
    /**
     * No range is checked for state; it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("state")
    public int state;

    /**
     * footerText is not a parameter, so it stays null here.
     */
    public CrystalObject(String title, String subtitle, int state, String actionTitle, String deeplink) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.actionTitle = actionTitle;
        this.deeplink = deeplink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    /**
     * Reads title, subtitle, state, actionTitle and deeplink in that order, so whatever wrote the
     * Parcel must use the same order and types. footerText is not read and stays null. The class
     * does not implement Parcelable, so this constructor has to be called directly.
     */
    public CrystalObject(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        state = in.readInt();
        actionTitle = in.readString();
        deeplink = in.readString();
    }
}
