/*
 * Abstract data-binding holder for a layout with one ZButton, keeping that view and an unset
 * ButtonViewModel field for concrete bindings to fill.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;

import app.restaurant.sections.ButtonViewModel;

public abstract class ButtonBinding extends ViewDataBinding {

    public final ZButton button;
     public ButtonViewModel viewModel;

    public ButtonBinding(Object obj, View root, int localFieldCount
        , ZButton button) {
        super(obj, root, localFieldCount);
        this.button = button;
    }
}
