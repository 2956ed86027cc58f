package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * The base of the button card's binding (ButtonCardBinding): it takes the card's views in the order
 * that binding hands them. No code in the tree reads them from it.
 */
public abstract class ButtonCardBaseBinding extends ViewDataBinding {
    public ButtonCardBaseBinding(Object bindingComponent, View root, int localFieldCount, ZButton cardLayout,
                                 ImageView buttonImage, ZImageView button, ZTextView title, ZTextView defaultAddress) {
        super(bindingComponent, root, localFieldCount);
    }
}
