/*
 * Declares the typed holder for the detailed scratch card layout. It holds sixteen final view
 * references, among them two ConstraintLayout barriers, a scratch view, an animation view, an
 * overlay and several text views, all set once by the constructor. The layout declares no
 * variables, so the class exposes only views and factory methods. Each inflate or bind overload
 * without a component passes a null component on to the overload that hands
 * R.layout.activity_scratch_card_detailed to ViewDataBinding and casts the result.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZScratchViewV2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Abstract; ActivityScratchCardDetailedBindingImpl supplies the view references from the inflated
 * tree.
 */
public abstract class ActivityScratchCardDetailedBinding extends ViewDataBinding {
    public final Barrier bottomBarier;
    public final ZButton button;
    public final CardView cardView;
    public final ZIconFontTextView closeButton;
    public final ConstraintLayout constraintLayout;
    public final ZLottieAnimationView lottieAnimationView;
    public final NitroOverlay nitroOverlay;
    public final FrameLayout overlayContainer;
    public final ZRoundedImageView overlayImage;
    public final ZTextView overlayTitle;
    public final FrameLayout scratchCardSnippet;
    public final ZScratchViewV2 scratchview;
    public final ZTextView subtitle;
    public final ZTextView subtitle2;
    public final ZTextView title;
    public final Barrier topBarrier;

    /**
     * Arguments are stored by position, so swapping two views of the same type, such as title and
     * subtitle, would still compile but bind the wrong views.
     */
    public ActivityScratchCardDetailedBinding(Object bindingComponent, View root, int localFieldCount, Barrier bottomBarier, ZButton button, CardView cardView, ZIconFontTextView closeButton, ConstraintLayout constraintLayout, ZLottieAnimationView lottieAnimationView, NitroOverlay nitroOverlay, FrameLayout overlayContainer, ZRoundedImageView overlayImage, ZTextView overlayTitle, FrameLayout scratchCardSnippet, ZScratchViewV2 scratchview, ZTextView subtitle, ZTextView subtitle2, ZTextView title, Barrier topBarrier) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBarier = bottomBarier;
        this.button = button;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.constraintLayout = constraintLayout;
        this.lottieAnimationView = lottieAnimationView;
        this.nitroOverlay = nitroOverlay;
        this.overlayContainer = overlayContainer;
        this.overlayImage = overlayImage;
        this.overlayTitle = overlayTitle;
        this.scratchCardSnippet = scratchCardSnippet;
        this.scratchview = scratchview;
        this.subtitle = subtitle;
        this.subtitle2 = subtitle2;
        this.title = title;
        this.topBarrier = topBarrier;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    public static ActivityScratchCardDetailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityScratchCardDetailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout by id and returns the binding for its root, cast to
        // this type.
        return (ActivityScratchCardDetailedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scratch_card_detailed, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters.
     */
    public static ActivityScratchCardDetailedBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityScratchCardDetailedBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityScratchCardDetailedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scratch_card_detailed, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityScratchCardDetailedBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityScratchCardDetailedBinding bind(View view, Object component) {
        // The layout id tells the binding library which binding class to build for the view.
        return (ActivityScratchCardDetailedBinding) ViewDataBinding.bind(component, view, R.layout.activity_scratch_card_detailed);
    }
}
