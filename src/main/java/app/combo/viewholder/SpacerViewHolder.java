/*
 * Blank full-width row whose height is fixed from the screen width when created; refresh does
 * nothing.
 */
package app.combo.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.utils.ViewUtils;

import app.resources3.ResourceUtils;

public class SpacerViewHolder extends RecyclerView.ViewHolder {

    public SpacerViewHolder(View itemView) {
        super(itemView);

        // Height is 40% of screen width minus toolbar and status-bar heights, truncated to int: a
        // 1080-px width gives 432 before the two subtractions.
        int spacerHeight = (int) (ViewUtils.getScreenWidth() * 0.4);
        spacerHeight -= ResourceUtils.getDimensionPixelOffset2(R.dimen.toolbar_height_restaurant);
        spacerHeight -= ResourceUtils.getDimensionPixelOffset2(R.dimen.status_bar_height);
        itemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, spacerHeight));
    }

    public void refresh() {
    }
}
