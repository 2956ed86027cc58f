/*
 * Wraps a row's view in HeaderViews and gives the item view side padding taken from padding_side,
 * on both left and right.
 */
package app.ordersummary.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import app.resources3.ResourceUtils;
import app.ui.header.view.HeaderViews;

public class PaddedViewHolder extends RecyclerView.ViewHolder {
    public HeaderViews paddedView;

    public PaddedViewHolder(View itemView) {
        super(itemView);
        this.paddedView = new HeaderViews(itemView);
        // setPadding replaces all four sides, so any top or bottom padding set in the layout is
        // reset to 0.
        itemView.setPadding(
            ResourceUtils.getDimensionPixelOffset(R.dimen.padding_side),
            0,
            ResourceUtils.getDimensionPixelOffset(R.dimen.padding_side),
            0
        );
    }
}
