/*
 * Holds the four views of the sticky call-to-action layout, a container with a title, a subtitle
 * and a button, as final fields. The binding declares no variables, so any content on these views
 * is set by other code. The static inflate and bind overloads all resolve to ViewDataBinding calls
 * keyed by R.layout.layout_sticky_cta. The non-deprecated overloads first read the default
 * component, then forward with a null component object.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutStickyCtaBinding extends ViewDataBinding {
    @NonNull
    public final ZButton ctaButton;
    @NonNull
    public final ZTextView ctaSubtitle;
    @NonNull
    public final ZTextView ctaTitle;
    /**
     * Root view of the layout, read from slot 0 by the subclass.
     */
    @NonNull
    public final ConstraintLayout stickyContainer;

    /**
     * The subclass passes 0 for localFieldCount because nothing is observed.
     */
    public LayoutStickyCtaBinding(Object bindingComponent, View view, int localFieldCount, ZButton ctaButton, ZTextView ctaSubtitle, ZTextView ctaTitle, ConstraintLayout stickyContainer) {
        super(bindingComponent, view, localFieldCount);
        this.ctaButton = ctaButton;
        this.ctaSubtitle = ctaSubtitle;
        this.ctaTitle = ctaTitle;
        this.stickyContainer = stickyContainer;
    }

    /**
     * Forwards to the four-argument overload with a null component object.
     */
    public static LayoutStickyCtaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * Inflates with no parent and no attach, through the two-argument overload.
     */
    @NonNull
    public static LayoutStickyCtaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * Binds an existing view of layout_sticky_cta; the cast relies on the library returning this
     * layout's binding.
     */
    @Deprecated
    public static LayoutStickyCtaBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutStickyCtaBinding) ViewDataBinding.bind(obj, view, R.layout.layout_sticky_cta);
    }

    /**
     * Every parent-aware inflate ends here; the layout id picks the binding class.
     */
    @Deprecated
    public static LayoutStickyCtaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (LayoutStickyCtaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_sticky_cta, viewGroup, attachToParent, obj);
    }

    /**
     * Same as bind(view, null), after the default-component read.
     */
    public static LayoutStickyCtaBinding bind(@NonNull View view) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Equivalent to the four-argument form with a null parent and attachToParent false.
     */
    @Deprecated
    public static LayoutStickyCtaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LayoutStickyCtaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_sticky_cta, null, false, obj);
    }
}
