/*
 * Layout step for a timeline item: it gives the item equal four dp start and end margins, then
 * sets the line view's height to the content view's measured height.
 */
package app.timeline;

import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.timeline.BaseTimeLineItem;

import app.resources3.ResourceUtils;

public class TimelineMarginRunnable implements Runnable {
    public final BaseTimeLineItem item;

    public TimelineMarginRunnable(BaseTimeLineItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        int margin = ResourceUtils.getDimensionPixelOffset2(R.dimen.fourdp);
        // The cast requires the item to sit in a LinearLayout, otherwise it throws. The content
        // view must already be measured, or the line height becomes zero.
        LinearLayout.LayoutParams l = ((LinearLayout.LayoutParams) item.getLayoutParams());
        l.setMarginStart(margin);
        l.setMarginEnd(margin);
        item.setLayoutParams(l);
        // Stretch the line to the measured height of the content
        item.viewHolder.lineView.getLayoutParams().height = item.viewHolder.contentView.getMeasuredHeight();
    }
}
