package com.zomato.ui.android.nitro.timeline.data;

/**
 * One step of a timeline: its title and description, the kind of icon its dot shows, whether it
 * is the first or last step (the line above or below it is left out) and an action offered on it.
 */
public class BaseTimeLineData {
    public final String title;
    public final String description;
    public final String time;
    public final int iconType;
    public final boolean isFirst;
    public final boolean isLast;
    public final int lineType;
    public final String actionText;
    public final boolean showAction;
    public final String iconColor;

    public BaseTimeLineData(String title, String description, String time, int iconType, boolean isFirst,
                            boolean isLast, int lineType, String actionText, boolean showAction, String iconColor) {
        this.title = title;
        this.description = description;
        this.time = time;
        this.iconType = iconType;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.lineType = lineType;
        this.actionText = actionText;
        this.showAction = showAction;
        this.iconColor = iconColor;
    }
}
