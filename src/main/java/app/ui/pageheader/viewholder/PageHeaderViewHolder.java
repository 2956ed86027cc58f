/*
 * Binds a PageHeaderItem's title and subtitle into a RecyclerView row, hiding each text that is
 * null or empty and also hiding the image view. bind relies on the views found by the View-based
 * constructor.
 */
package app.ui.pageheader.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.databinding.PageHeaderBinding;

public class PageHeaderViewHolder extends RecyclerView.ViewHolder {
    public ZTextView titleView;
    public ZTextView subtitleView;
    public ImageView imageView;

    public PageHeaderViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.page_header_title);
        subtitleView = itemView.findViewById(R.id.page_header_subtitle);
        imageView = itemView.findViewById(R.id.image);
    }

    /**
     * Stores only the binding, so titleView, subtitleView and imageView stay null; bind therefore
     * needs the View-based constructor.
     */
    public PageHeaderViewHolder(PageHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Null when the View-based constructor is used.
     */
    public PageHeaderBinding binding;

    public void bind(PageHeaderItem data) {
        // Null data leaves every view as it was.
        if (data != null) {
            if (TextUtils.isEmpty(data.getPageTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(data.getPageTitle());
                titleView.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(data.getPageSubtitle())) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setText(data.getPageSubtitle());
                subtitleView.setVisibility(View.VISIBLE);
            }

            // The image view is only ever hidden here, and a layout without that id is tolerated
            // by this null check.
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
