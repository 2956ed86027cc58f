/*
 * Base binding for the loader screen. It stores the bound LoaderViewModel and the fragment
 * container, root frame and branding view taken from the layout, and leaves setViewModel and the
 * update logic to subclasses.
 */
package app.payments.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.payments.sensory.loader.LoaderViewModel;

import com.visa.SensoryBrandingView;

public abstract class SensoryScreenBinding extends ViewDataBinding {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    /**
     * Assigned by the subclass's setViewModel and read at the start of each executeBindings pass.
     */
    public LoaderViewModel viewModel;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final SensoryBrandingView brandingView;

    public SensoryScreenBinding(Object obj, View root, int flag, FragmentContainerView fragmentContainer, ProgressBar progressBar, FrameLayout rootFrame, SensoryBrandingView brandingView) {
        super(obj, root, flag);
        this.fragmentContainer = fragmentContainer;
        this.rootFrame = rootFrame;
        this.brandingView = brandingView;
    }

    public abstract void setViewModel(LoaderViewModel viewModel);
}
