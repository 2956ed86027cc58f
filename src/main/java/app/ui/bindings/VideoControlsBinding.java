/*
 * Abstract binding holder for a video controls layout that has no caption or title fields. It
 * keeps final references to the controls and the nested VideoBaseBinding, along with the current
 * ExpandableVideoVM, and leaves setViewModel to a subclass.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import video.player.controls.ExpandableVideoVM;

public abstract class VideoControlsBinding extends ViewDataBinding {

    /**
     * Being assigned in the static block rather than inline, it is not a compile-time constant, so
     * every use loads it from this class at run time.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Not final; a subclass's setViewModel is where it would be assigned.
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
    /**
     * Typed as an icon text view here, unlike the plain View in VideoAllControlsBinding.
     */
    public final ZIconFontTextView loadingView;
    public final ConstraintLayout rootContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public VideoControlsBinding(Object _bindingComponent, View view, int _localFieldCount,
            View backgroundView, ConstraintLayout controlsContainer, ZIconFontTextView playIcon,
            ZIconFontTextView pauseIcon, ZIconFontTextView muteIcon, VideoBaseBinding baseBinding,
            ZIconFontTextView fullscreenIcon, View progressOverlay, ZIconFontTextView loadingView,
            ZRoundedImageView showcaseLogoImage, ConstraintLayout rootContainer) {
        // The base is initialised before any view field is assigned; the local field count sets
        // how many observable slots it tracks.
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
        this.rootContainer = rootContainer;
    }

    /**
     * Left to the concrete subclass, which decides how the model reaches the views.
     */
    public abstract void setViewModel(ExpandableVideoVM viewModel);
}
