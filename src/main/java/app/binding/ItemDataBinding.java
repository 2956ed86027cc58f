/*
 * Abstract data-binding base for one ItemData entry. Subclasses implement setViewModel, and the
 * itemData field stays null until something outside this class assigns it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.main.restaurant.sections.ItemData;

public abstract class ItemDataBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    public abstract void setViewModel(ItemData viewModel);

    public ItemData itemData;

    public ItemDataBinding(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }
}
