/*
 * Abstract binding for the review text field layout. It holds the field's view and the current
 * view model, and its implementing class does the actual binding.
 */
package app.media.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import review.write.viewmodel.ReviewTextViewModel;

/**
 * Binding of review_textfield_item_layout: the review's free-text field and its view model.
 */
public abstract class ReviewTextfieldItemLayoutBinding extends ViewDataBinding {
    /**
     * Supplied by the subclass constructor from the layout's edit_text view.
     */
    public final ZEditTextFinal editText;
    /**
     * Assigned inside setViewModel, which also schedules a rebind.
     */
    public ReviewTextViewModel viewModel;

    public ReviewTextfieldItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, ZEditTextFinal editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }

    public abstract void setViewModel(ReviewTextViewModel viewModel);

    /** Binds a view inflated from review_textfield_item_layout. */
    public static ReviewTextfieldItemLayoutBinding bind(View view) {
        // The cast holds when the view was inflated from this layout, whose binding is of this
        // type.
        return (ReviewTextfieldItemLayoutBinding) ViewDataBinding.bind(null, view, R.layout.review_textfield_item_layout);
    }
}
