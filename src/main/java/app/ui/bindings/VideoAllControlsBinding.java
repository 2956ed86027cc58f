/*
 * Abstract data-binding holder for a video controls layout. It keeps final references to the
 * layout's views, including a nested VideoBaseBinding for the shared player area, and holds the
 * current ExpandableVideoVM. A concrete subclass passes the views into the constructor and
 * implements setViewModel to push view model state into them.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import video.player.controls.ExpandableVideoVM;

public abstract class VideoAllControlsBinding extends ViewDataBinding {

    /**
     * Unlike the view fields this is not final; the subclass's setViewModel assigns it, and each
     * rebind reads it again.
     */
    public ExpandableVideoVM mViewModel;
    public final View backgroundView;
    public final ConstraintLayout controlsContainer;
    public final ZIconFontTextView playIcon;
    public final ZIconFontTextView pauseIcon;
    public final ZIconFontTextView muteIcon;
    public final VideoBaseBinding baseBinding;
    public final ZIconFontTextView fullscreenIcon;
    public final View progressOverlay;
    public final View loadingView;
    public final ZIconFontTextView captionIcon;
    public final ZTextView titleText;
    public final ConstraintLayout rootContainer;

    public VideoAllControlsBinding(Object _bindingComponent, View view, int _localFieldCount,
            View backgroundView, ConstraintLayout controlsContainer, ZIconFontTextView playIcon,
            ZIconFontTextView pauseIcon, ZIconFontTextView muteIcon, VideoBaseBinding baseBinding,
            ZIconFontTextView fullscreenIcon, View progressOverlay, View loadingView,
            ZIconFontTextView captionIcon, ZRoundedImageView showcaseLogoImage, ZTextView titleText,
            ConstraintLayout rootContainer) {
        // The ViewDataBinding base is set up first; the local field count tells it how many
        // observable registration slots to track.
        super(_bindingComponent, view, _localFieldCount);
        this.backgroundView = backgroundView;
        this.controlsContainer = controlsContainer;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.muteIcon = muteIcon;
        this.baseBinding = baseBinding;
        this.fullscreenIcon = fullscreenIcon;
        this.progressOverlay = progressOverlay;
        this.loadingView = loadingView;
        this.captionIcon = captionIcon;
        this.titleText = titleText;
        this.rootContainer = rootContainer;
    }

    /**
     * VideoAllControlsBindingImpl stores the model in mViewModel, marks it dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(ExpandableVideoVM viewModel);
}
