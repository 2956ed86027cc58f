/*
 * Abstract data-binding type for the layout_crystal_toolbar layout. It holds final references to
 * the toolbar's guideline, header texts and icon, pill and inner containers, right button, back
 * arrow and shimmer. Its static factories either inflate the layout or bind a view that is already
 * inflated, and return the resulting binding cast to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ShimmerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutCrystalToolbarBinding extends ViewDataBinding {
    public final Guideline guidelineHorizontal;
    public final ZIconFontTextView headerIcon;
    public final LinearLayout headerPillContainer;
    public final ZTextView headerSubtitle;
    public final ZTextView headerSubtitle2;
    public final ZTextView headerSubtitle3;
    public final ZTextView headerTitle;
    public final ZButton rightButton;
    public final ShimmerView shimmerViewToolbar;
    public final ZIconFontTextView toolbarArrowBack;
    public final LinearLayout toolbarInnerContainer;

    /**
     * i is passed to ViewDataBinding as the count of observed fields; every view reference is
     * assigned once here and is final.
     */
    public LayoutCrystalToolbarBinding(Object obj, View view, int i, Guideline guidelineHorizontal, ZIconFontTextView headerIcon, LinearLayout headerPillContainer, ZTextView headerSubtitle, ZTextView headerSubtitle2, ZTextView headerSubtitle3, ZTextView headerTitle, ZButton rightButton, ShimmerView shimmerViewToolbar, ZIconFontTextView toolbarArrowBack, LinearLayout toolbarInnerContainer) {
        super(obj, view, i);
        this.guidelineHorizontal = guidelineHorizontal;
        this.headerIcon = headerIcon;
        this.headerPillContainer = headerPillContainer;
        this.headerSubtitle = headerSubtitle;
        this.headerSubtitle2 = headerSubtitle2;
        this.headerSubtitle3 = headerSubtitle3;
        this.headerTitle = headerTitle;
        this.rightButton = rightButton;
        this.shimmerViewToolbar = shimmerViewToolbar;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarInnerContainer = toolbarInnerContainer;
    }

    /**
     * Forwards to the two-argument bind with a null component.
     */
    public static LayoutCrystalToolbarBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Forwards with a null component; z decides whether the inflated root is attached to
     * viewGroup.
     */
    public static LayoutCrystalToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static LayoutCrystalToolbarBinding bind(View view, Object obj) {
        // ViewDataBinding.bind ties the given view to the binding for layout_crystal_toolbar, and
        // the result is cast to this type.
        return (LayoutCrystalToolbarBinding) ViewDataBinding.bind(obj, view, R.layout.layout_crystal_toolbar);
    }

    @Deprecated
    public static LayoutCrystalToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutCrystalToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_crystal_toolbar, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * ViewGroup.
     */
    public static LayoutCrystalToolbarBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static LayoutCrystalToolbarBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (LayoutCrystalToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_crystal_toolbar, null, false, obj);
    }
}
