/*
 * Abstract data-binding base for a layout with a single ZTextView, exposed as a final field. A
 * bindable TextCellViewModel is assigned through the abstract setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.consumer.main.home.feed.data.cells.text.TextCellViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class TextCellBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ZTextView textView;

    @Bindable
    public TextCellViewModel mViewModel;

    /**
     * The text view comes from the subclass's mapped views and is stored as given.
     */
    public TextCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ZTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable TextCellViewModel viewModel);
}
