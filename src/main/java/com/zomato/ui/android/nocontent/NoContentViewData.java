package com.zomato.ui.android.nocontent;

import java.io.Serializable;

/**
 * What a no-content view shows: a type (0 offline, 1 generic empty/error, other values the
 * caller's own image), an optional image resource, title, subtitle and message.
 */
public class NoContentViewData implements Serializable {
    public static final int TYPE_NO_INTERNET = 0;
    public static final int TYPE_NO_CONTENT = 1;

    private int type = TYPE_NO_CONTENT;
    private int imageType;
    private int imageResId;
    private String title;
    private String subtitle;
    private String message;
    private int theme;
    private String buttonText;

    public NoContentViewData() { }

    /** Starts with the given no-content type (callers pass their overlay location code). */
    public NoContentViewData(int type) { this.type = type; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getImageType() { return imageType; }
    public void setImageType(int imageType) { this.imageType = imageType; }
    public int getImageResId() { return imageResId; }
    public void setImageResId(int imageResId) { this.imageResId = imageResId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getTheme() { return theme; }
    public void setTheme(int theme) { this.theme = theme; }
    public String getButtonText() { return buttonText; }
    public void setButtonText(String buttonText) { this.buttonText = buttonText; }
}
