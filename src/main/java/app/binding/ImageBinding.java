/*
 * Abstract data-binding base for a single AppCompatImageView driven by ImageData. The view is
 * fixed at construction, while the imageData field is public, mutable and null until something
 * assigns it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.data.image.ImageData;

public abstract class ImageBinding extends ViewDataBinding {
    public static final int DEFAULT_TINT = 0;

    public final AppCompatImageView iconView;

    public abstract void setViewModel(ImageData viewModel);

    public ImageData imageData;

    public ImageBinding(Object bindingComponent, View root, int index, AppCompatImageView iconView) {
        super(bindingComponent, root, index);
        this.iconView = iconView;
    }
}
