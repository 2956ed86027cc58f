/*
 * Carries the text of one tag together with its icon and colour strings, filled by Gson from the
 * snake_case keys. Implementing Serializable lets a tag pass through Java object serialization.
 * Every field is a String, so nothing further has to be made serializable.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MealsTag implements Serializable {

    @SerializedName("font_icon")
    @Expose
    private String fontIcon;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Colours stay as strings, and parsing them into colour values is left to the caller. A null
     * here means the key was absent.
     */
    @SerializedName("text_bg_color")
    @Expose
    private String textBgColor;
    @SerializedName("text_color")
    @Expose
    private String textColor;

    public String getFontIcon() {
        return fontIcon;
    }

    public String getText() {
        return text;
    }

    public String getTextBgColor() {
        return textBgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setFontIcon(String fontIcon) {
        this.fontIcon = fontIcon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextBgColor(String textBgColor) {
        this.textBgColor = textBgColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

}
