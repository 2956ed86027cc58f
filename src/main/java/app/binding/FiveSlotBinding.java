/*
 * Abstract data-binding base for a row of five action-button slots, each held as its own nested
 * binding in a final field. The FiveSlotData model reaches the layout through the subclass's
 * setViewModel, while the public viewModel field begins null because this class never writes it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.main.restaurant.sections.FiveSlotData;

public abstract class FiveSlotBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    public abstract void setViewModel(FiveSlotData viewModel);

    public final ActionButtonBindingBase firstItem;
    public final ActionButtonBindingBase secondItem;
    public final ActionButtonBindingBase thirdItem;
    public final ActionButtonBindingBase fourthItem;
    public final ActionButtonBindingBase fifthItem;

    public FiveSlotData viewModel;

    public FiveSlotBinding(Object bindingComponent, View root, int index,
                              ActionButtonBindingBase firstItem,
                              ActionButtonBindingBase secondItem,
                              ActionButtonBindingBase thirdItem,
                              ActionButtonBindingBase fourthItem,
                              ActionButtonBindingBase fifthItem) {
        // The order of the constructor arguments decides which nested binding ends up in firstItem
        // through fifthItem, so callers must pass them in the same order as the slot fields.
        super(bindingComponent, root, index);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
    }
}
