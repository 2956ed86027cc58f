/*
 * Abstract binding for the base video layout. Its constructor stores the title, player, progress
 * bar, action button, thumbnail and overlay views in final fields. It also keeps a mutable
 * BaseVideoVM, which subclasses bind through setBaseVideoVM.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;

public abstract class VideoBaseBinding extends ViewDataBinding {
    public final ZButton actionButton;
    public BaseVideoVM baseVideoVM;
    public final PlayerView playerView;
    public final ProgressBar progressBar;

    /**
     * actionButtonLayout is accepted but not stored.
     */
    public VideoBaseBinding(Object bindingComponent, View root, int localFieldCount, ZTextView titleText, LinearLayout actionButtonLayout, PlayerView playerView, ProgressBar progressBar, ZButton actionButton, ImageView thumbnailView, View overlayView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.thumbnailView = thumbnailView;
        this.overlayView = overlayView;
    }

    /**
     * VideoAllControlsType1Binding calls this from executeBindings with its own view model, which
     * may be null.
     */
    public abstract void setBaseVideoVM(BaseVideoVM baseVideoVM);
    public final ImageView thumbnailView;
    public final View overlayView;
    public final ZTextView titleText;
}
