/*
 * Abstract data-binding base for a media selection screen. It holds final references to the title
 * text, action button, camera preview, empty-state view and recycler view, plus the
 * SelectMediaViewModel presenter they are bound to. The constructor hands the binding component,
 * root view and observed-field count to ViewDataBinding. A subclass must implement setPresenter,
 * which is expected to store the presenter and schedule a rebind.
 */
package app.media.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media.select.viewmodel.SelectMediaViewModel;

import com.zomato.library.mediakit.photos.photos.view.CameraPreview;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class MediaSelectBinding extends ViewDataBinding {
    public SelectMediaViewModel presenter;
    public final ZTextView titleText;
    public final ZButton actionButton;
    public final CameraPreview cameraPreview;
    public final NoContentView emptyView;
    public final RecyclerView recyclerView;

    public MediaSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ZTextView titleText, ZButton actionButton, CameraPreview cameraPreview, NoContentView emptyView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.cameraPreview = cameraPreview;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(SelectMediaViewModel presenter);
}
