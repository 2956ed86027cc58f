/*
 * Abstract data-binding base whose only bound variable is an EntityViewModel. It keeps no view
 * references and leaves setViewModel to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.consumer.main.entity.EntityViewModel;

public abstract class EntityBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @Bindable
    public EntityViewModel mViewModel;

    public EntityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable EntityViewModel viewModel);
}
