/*
 * Abstract data-binding base for a ListData entry. Subclasses implement setViewModel, and the
 * listData field stays null until it is assigned elsewhere.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.main.features.tabs.overlay.list.ListData;

public abstract class ListItemBinding extends ViewDataBinding {
    public abstract void setViewModel(ListData viewModel);

    public ListData listData;

    public ListItemBinding(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }
}
