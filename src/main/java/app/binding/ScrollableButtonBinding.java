/*
 * Abstract data-binding base for a scrollable layout holding a primary and a secondary ZButton
 * inside a LinearLayout within a ScrollView. All four views are exposed as final fields, and a
 * bindable ScrollableButtonViewModel is set through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.consumer.main.onboarding.form.ScrollableButtonViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;

public abstract class ScrollableButtonBinding extends ViewDataBinding {

    @NonNull
    public final ZButton primaryButton;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ZButton secondaryButton;

    @Bindable
    public ScrollableButtonViewModel mViewModel;

    /**
     * The parameter order is primary button, container, scroll view, secondary button; a subclass
     * must pass its mapped views in exactly this order.
     */
    public ScrollableButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ZButton primaryButton, LinearLayout buttonContainer, ScrollView scrollView, ZButton secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.buttonContainer = buttonContainer;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(@Nullable ScrollableButtonViewModel viewModel);
}
