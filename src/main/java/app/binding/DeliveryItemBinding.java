/*
 * Abstract data-binding base for a delivery item. Subclasses implement setViewModel, and the
 * public deliveryData field starts null because nothing in this class assigns it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.main.restaurant.sections.DeliveryData;

public abstract class DeliveryItemBinding extends ViewDataBinding {
    public static final int DEFAULT_MODE = 0;

    public abstract void setViewModel(DeliveryData viewModel);

    public DeliveryData deliveryData;

    public DeliveryItemBinding(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }
}
