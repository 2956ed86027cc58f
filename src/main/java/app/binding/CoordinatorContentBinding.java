/*
 * Abstract data-binding base for a coordinator-based screen, exposing its toolbar button, app bar,
 * empty-state view, video container and content layout as final fields. The views arrive through
 * the constructor and stay fixed for the binding's lifetime, so callers read them from these
 * fields instead of looking them up in the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.lib.molecules.ShimmerView;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

public abstract class CoordinatorContentBinding extends ViewDataBinding {
    public final ZButton toolbarButton;
    public final CoordinatorLayout rootCoordinator;
    public final AppBarLayout appBar;
    public final NoContentView emptyView;
    public final Container videoContainer;
    public final LinearLayout contentLayout;

    public CoordinatorContentBinding(Object bindingComponent, View root, int index,
                                        ZButton toolbarButton,
                                        CoordinatorLayout rootCoordinator,
                                        AppBarLayout appBar,
                                        NoContentView emptyView,
                                        Container videoContainer,
                                        ShimmerView shimmerA,
                                        ShimmerView shimmerB,
                                        LinearLayout contentLayout) {
        // Java requires the superclass call to come first. Because the fields are final, this
        // constructor is the only place they can be set, and a null argument stays null for the
        // life of the binding.
        super(bindingComponent, root, index);
        this.toolbarButton = toolbarButton;
        this.rootCoordinator = rootCoordinator;
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.videoContainer = videoContainer;
        this.contentLayout = contentLayout;
    }
}
