package com.zomato.ui.android.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's toolbar: a left icon (back by default) followed by a title. Screens set the title
 * with setTitleString and react to the left icon through setOnLeftIconClickListener.
 */
public class ZToolBar extends LinearLayout {

    /** Layout variants; they differ only in which actions a screen adds. */
    public enum ZToolbarType {
        SINGLE_TITLE,
        SINGLE_TITLE_SINGLE_ICON_ACTION,
        SINGLE_TITLE_DUAL_ICON_ACTION
    }

    private final ZToolbarType type;
    private final TextView leftIcon;
    private final TextView title;

    public ZToolBar(Context context) { this(context, null, ZToolbarType.SINGLE_TITLE); }

    public ZToolBar(Context context, AttributeSet attrs) { this(context, attrs, ZToolbarType.SINGLE_TITLE); }

    public ZToolBar(Context context, ZToolbarType type) { this(context, null, type); }

    private ZToolBar(Context context, AttributeSet attrs, ZToolbarType type) {
        super(context, attrs);
        this.type = type == null ? ZToolbarType.SINGLE_TITLE : type;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new TextView(context);
        leftIcon.setText("\u2190");
        leftIcon.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        leftIcon.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setSingleLine(true);
        addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public ZToolbarType getType() { return type; }

    public TextView getLeftIcon() { return leftIcon; }

    public TextView getTitleView() { return title; }

    public void setTitleString(String text) { title.setText(text); }

    public CharSequence getTitleString() { return title.getText(); }

    public void setOnLeftIconClickListener(View.OnClickListener listener) { leftIcon.setOnClickListener(listener); }

    /** Shows or hides the left (back) icon. */
    public void setLeftIconVisible(boolean visible) { leftIcon.setVisibility(visible ? VISIBLE : GONE); }

    private int leftIconType;

    /** The left icon's kind: 0 the back arrow, 1 a cross. */
    public int getLeftIconType() { return leftIconType; }

    public void setLeftIconType(int leftIconType) {
        this.leftIconType = leftIconType;
        leftIcon.setText(leftIconType == 1 ? "\u2715" : "\u2190");
    }

    /** Colour (an ARGB int) of the left icon. */
    public int getLeftIconColor() { return leftIcon.getCurrentTextColor(); }

    public void setLeftIconColor(int color) { leftIcon.setTextColor(color); }

    private Integer customToolbarColor;
    private Integer toolbarIconsColor;

    /** Touch feedback (a drawable resource) of the toolbar's action icons. */
    public void setCustomFeedbackForActions(int drawableRes) { leftIcon.setBackgroundResource(drawableRes); }

    /** Background colour (an ARGB int) the custom style gives the toolbar. */
    public void setCustomToolbarColor(int color) { customToolbarColor = color; }

    /** Colour (an ARGB int) the custom style gives the icons and the title. */
    public void setToolbarIconsColor(int color) { toolbarIconsColor = color; }

    /**
     * With true, the toolbar takes the colours set through setCustomToolbarColor and
     * setToolbarIconsColor (each only if set); with false it goes back to a transparent background
     * and the default text colours.
     */
    public void applyCustomStyle(boolean custom) {
        if (custom) {
            if (customToolbarColor != null) setBackgroundColor(customToolbarColor);
            if (toolbarIconsColor != null) {
                leftIcon.setTextColor(toolbarIconsColor);
                title.setTextColor(toolbarIconsColor);
            }
        } else {
            setBackgroundColor(android.graphics.Color.TRANSPARENT);
            TextView defaults = new TextView(getContext());
            leftIcon.setTextColor(defaults.getTextColors());
            title.setTextColor(defaults.getTextColors());
        }
    }

    private int customBackgroundColor = android.graphics.Color.TRANSPARENT;
    private int toolbarBackgroundColor = android.graphics.Color.TRANSPARENT;
    private float backgroundAlpha = 1f;
    private float firstActionAlpha = 1f;
    private float secondActionAlpha = 1f;

    /** The colour the bar takes once it is scrolled over (a header fading it in reads it). */
    public int getCustomBackgroundColor() { return customBackgroundColor; }
    public void setCustomBackgroundColor(int color) { customBackgroundColor = color; }

    /** The bar's background colour; its alpha comes from setBackgroundAlpha. */
    public int getBackgroundColor() { return toolbarBackgroundColor; }
    @Override
    public void setBackgroundColor(int color) {
        toolbarBackgroundColor = color;
        super.setBackgroundColor(color);
        if (getBackground() != null) getBackground().setAlpha(Math.round(backgroundAlpha * 255));
    }

    /** Opacity (0..1) of the bar's background only; its icons and title keep theirs. */
    public float getBackgroundAlpha() { return backgroundAlpha; }
    public void setBackgroundAlpha(float alpha) {
        backgroundAlpha = alpha;
        if (getBackground() != null) getBackground().setAlpha(Math.round(alpha * 255));
    }

    /** Opacity of the back icon. */
    public float getLeftIconAlpha() { return leftIcon.getAlpha(); }
    public void setLeftIconAlpha(float alpha) { leftIcon.setAlpha(alpha); }

    /** Opacity of the first and second action icons. */
    public float getFirstActionAlpha() { return firstActionAlpha; }
    public void setFirstActionAlpha(float alpha) { firstActionAlpha = alpha; }
    public float getSecondActionAlpha() { return secondActionAlpha; }
    public void setSecondActionAlpha(float alpha) { secondActionAlpha = alpha; }

    /** Colour of the title. */
    public int getToolbarTextColor() { return title.getCurrentTextColor(); }
    public void setToolbarTextColor(int color) { title.setTextColor(color); }

    /** Colour of the icons set through setToolbarIconsColor (the back icon's colour until then). */
    public int getToolbarIconsColor() { return toolbarIconsColor != null ? toolbarIconsColor : leftIcon.getCurrentTextColor(); }
}
