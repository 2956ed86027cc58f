package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of one action button, the type of each slot of FiveSlotBinding. No code in the tree
 * reads its members.
 */
public abstract class ActionButtonBindingBase extends ViewDataBinding {
    public ActionButtonBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
