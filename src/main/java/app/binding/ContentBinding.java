/*
 * Abstract data-binding base whose only bound variable is a LocationItemViewModel. It holds no
 * view references and leaves setViewModel to a generated subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import location.search.items.LocationItemViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @Bindable
    public LocationItemViewModel mViewModel;

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable LocationItemViewModel viewModel);
}
