/*
 * Builds a data-binding view holder for a header row. It inflates item_header_layout against the
 * parent, optionally adds side padding, then creates a SnippetHeaderItem around the click listener
 * and binds it to the layout. The same view model object goes to both the binding and the holder,
 * so they share one instance.
 */
package app.ui.header.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;

import app.ui.viewholder.BaseCartItemViewHolder;
import app.resources3.ResourceUtils;
import app.ui.header.model.HeaderItem;
import app.ui.header.snippet.SnippetHeaderItem;
import app.ui.databinding.ItemHeaderLayoutBinding;

public class HeaderBindingHolder<T extends HeaderItem> extends BaseCartItemViewHolder<ViewDataBinding, SnippetHeaderItem<T>> {

    public HeaderBindingHolder(ViewDataBinding viewDataBinding, SnippetHeaderItem<T> viewModel) {
        super(viewDataBinding, viewModel);
    }

    public static HeaderBindingHolder create(final ViewGroup parent, boolean showHorizontalPadding, SnippetHeaderItem.HeaderClickListener onItemClickListener) {
        // Inflating with attachToRoot false uses the parent only for layout params; the view is
        // returned unattached for the caller to add.
        ItemHeaderLayoutBinding binding = ItemHeaderLayoutBinding
                .bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_layout, parent, false));

        if (showHorizontalPadding) {
            View blRoot = binding.getRoot();
            int padding = ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding);
            // Only left and right change to nitro_side_padding, while top and bottom keep their
            // layout values.
            blRoot.setPadding(padding, blRoot.getPaddingTop(), padding, blRoot.getPaddingBottom());
        }

        // The view model is created here rather than passed in.
        SnippetHeaderItem viewModel = new SnippetHeaderItem<>(onItemClickListener);
        binding.setViewmodel(viewModel);
        return new HeaderBindingHolder<>(binding, viewModel);
    }
}
