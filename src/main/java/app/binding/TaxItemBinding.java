/*
 * Abstract data-binding base for one TaxData line. Subclasses implement setViewModel, and the
 * public taxData field starts null because nothing in this class assigns it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.main.restaurant.sections.TaxData;

public abstract class TaxItemBinding extends ViewDataBinding {
    public static final int DEFAULT_POSITION = 0;

    public abstract void setViewModel(TaxData viewModel);

    public TaxData taxData;

    public TaxItemBinding(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }
}
