/*
 * Abstract data-binding base for a photo tile layout. It holds the container FrameLayout, the
 * label text view and the PhotoItemViewModel item that a subclass binds them from.
 */
package app.media.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

import app.media.photos.viewmodel.PhotoItemViewModel;

public abstract class PhotoItemBinding extends ViewDataBinding {
    public PhotoItemViewModel item;
    public final FrameLayout container;
    public final ZTextView label;

    public PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ZTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }
}
