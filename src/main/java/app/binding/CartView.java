package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The binding base that SingleFrameBinding names CartView: a layout of one FrameLayout, the frame.
 */
public abstract class CartView extends ViewDataBinding {
    public final FrameLayout frame;

    public CartView(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
