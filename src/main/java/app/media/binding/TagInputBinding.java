/*
 * Abstract data-binding base for a review tag selection item layout. It exposes the tag, clickable
 * tags layout, title and tag input views, plus a ReviewTagViewModel whose setter subclasses
 * implement. Each view is fixed at construction. The static bind method attaches a view inflated
 * from that layout to its binding.
 */
package app.media.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import review.write.viewmodel.ReviewTagViewModel;

import com.zomato.library.mediakit.R;

import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout;
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class TagInputBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Set by subclasses through setTagData.
     */
    public ReviewTagViewModel tagData;
    public final ZTag tagView;
    public final ClickableTagsLayout tagsLayout;
    public final ZTextView titleView;
    public final TagInputLayout inputLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public TagInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ZTag tagView, ClickableTagsLayout tagsLayout, View downArrowIcon, ZTextView titleView, ZTextView tagLimitView, TagInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
        this.tagsLayout = tagsLayout;
        this.titleView = titleView;
        this.inputLayout = inputLayout;
    }

    public abstract void setTagData(ReviewTagViewModel tagData);

    /** Binds a view inflated from review_tag_selection_item_layout. */
    public static TagInputBinding bind(View view) {
        // The result is cast to TagInputBinding, so the view must be the root of
        // review_tag_selection_item_layout.
        return (TagInputBinding) ViewDataBinding.bind(null, view, R.layout.review_tag_selection_item_layout);
    }
}
