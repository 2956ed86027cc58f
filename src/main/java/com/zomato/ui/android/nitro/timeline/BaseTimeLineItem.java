package com.zomato.ui.android.nitro.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One step row of a timeline: the vertical line that joins the steps, beside the step's content.
 * The line is as tall as the content once the content has been measured
 * (app.timeline.TimelineMarginRunnable).
 */
public class BaseTimeLineItem extends LinearLayout {

    public final ViewHolder viewHolder;

    public BaseTimeLineItem(Context context) {
        this(context, null);
    }

    public BaseTimeLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        View line = new View(context);
        int lineWidth = Math.round(2 * getResources().getDisplayMetrics().density);
        addView(line, new LayoutParams(lineWidth, 0));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        viewHolder = new ViewHolder(line, content);
    }

    /** The row's line and its content container. */
    public static class ViewHolder {
        public final View lineView;
        public final LinearLayout contentView;

        public ViewHolder(View lineView, LinearLayout contentView) {
            this.lineView = lineView;
            this.contentView = contentView;
        }
    }
}
