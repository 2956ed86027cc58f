/*
 * Declares the typed binding for the layout_location_map layout. Its final fields hold 33 views,
 * named for the toolbar, pin, prompt, GPS message and POI blocks and their V2 counterparts, plus a
 * LiveDataProvider viewmodel. The constructor only stores the views it is handed, in parameter
 * order. The static inflate and bind methods create a binding or attach one through
 * ViewDataBinding and cast it to this type. How the viewmodel reaches the views is left to a
 * subclass through the abstract setViewmodel.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.address.viewmodel.LiveDataProvider;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.customViews.ripplePulse.RippleBackground;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.tags.ZTriangle;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutLocationMapBinding extends ViewDataBinding {
    public final RippleBackground content;
    public final LinearLayout gpsMessageLayout;
    public final LinearLayout gpsMessageLayoutV2;
    public final ZTextView gpsMessageSubtitle;
    public final ZTextView gpsMessageSubtitleV2;
    public final LinearLayout gpsMessageTextLayout;
    public final LinearLayout gpsMessageTextLayoutV2;
    public final ZTextView gpsMessageTitle;
    public final ZTextView gpsMessageTitleV2;
    public final ZTriangle gpsTriangleView;
    public final ZTriangle gpsTriangleViewV2;
    public final IconFont leftIcon;
    public final FrameLayout leftIconContainer;
    public final ConstraintLayout mapContainer;
    public final LinearLayout mapToolbar;
    public final IconFont myLocation;
    public final LinearLayout myLocationV2;
    public final ZImageView pinMapPin;
    public final LinearLayout pinMessageLayout;
    public final LinearLayout pinMessageTextLayout;
    public final ZTextView pinSubtitle;
    public final ZTextView pinTitle;
    public final LinearLayout poiLayout;
    public final LinearLayout poiLayoutV2;
    public final FrameLayout poiTitleContainer;
    public final ZTextView poiTitlePin;
    public final ZTextView poiTitlePinV2;
    public final LinearLayout promptLayout;
    public final ZTextView promptSubtitle;
    public final ZTextView promptTitle;
    public final ZIconFontTextView toolbarClose;
    public final ZTextView toolbarText;
    public final ZTriangle triangleView;
    /**
     * Current LiveDataProvider, null until a viewmodel is set. setViewmodel implementations write
     * it, and getViewmodel returns it unchanged.
     */
    public LiveDataProvider mViewmodel;

    public abstract void setViewmodel(LiveDataProvider viewmodel);

    public LiveDataProvider getViewmodel() {
        return this.mViewmodel;
    }
    /**
     * Arguments must arrive in the same order as the fields they fill. _localFieldCount tells the
     * superclass how many observable slots to reserve.
     */
    public LayoutLocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleBackground content, LinearLayout gpsMessageLayout, LinearLayout gpsMessageLayoutV2, ZTextView gpsMessageSubtitle, ZTextView gpsMessageSubtitleV2, LinearLayout gpsMessageTextLayout, LinearLayout gpsMessageTextLayoutV2, ZTextView gpsMessageTitle, ZTextView gpsMessageTitleV2, ZTriangle gpsTriangleView, ZTriangle gpsTriangleViewV2, IconFont leftIcon, FrameLayout leftIconContainer, ConstraintLayout mapContainer, LinearLayout mapToolbar, IconFont myLocation, LinearLayout myLocationV2, ZImageView pinMapPin, LinearLayout pinMessageLayout, LinearLayout pinMessageTextLayout, ZTextView pinSubtitle, ZTextView pinTitle, LinearLayout poiLayout, LinearLayout poiLayoutV2, FrameLayout poiTitleContainer, ZTextView poiTitlePin, ZTextView poiTitlePinV2, LinearLayout promptLayout, ZTextView promptSubtitle, ZTextView promptTitle, ZIconFontTextView toolbarClose, ZTextView toolbarText, ZTriangle triangleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.gpsMessageLayout = gpsMessageLayout;
        this.gpsMessageLayoutV2 = gpsMessageLayoutV2;
        this.gpsMessageSubtitle = gpsMessageSubtitle;
        this.gpsMessageSubtitleV2 = gpsMessageSubtitleV2;
        this.gpsMessageTextLayout = gpsMessageTextLayout;
        this.gpsMessageTextLayoutV2 = gpsMessageTextLayoutV2;
        this.gpsMessageTitle = gpsMessageTitle;
        this.gpsMessageTitleV2 = gpsMessageTitleV2;
        this.gpsTriangleView = gpsTriangleView;
        this.gpsTriangleViewV2 = gpsTriangleViewV2;
        this.leftIcon = leftIcon;
        this.leftIconContainer = leftIconContainer;
        this.mapContainer = mapContainer;
        this.mapToolbar = mapToolbar;
        this.myLocation = myLocation;
        this.myLocationV2 = myLocationV2;
        this.pinMapPin = pinMapPin;
        this.pinMessageLayout = pinMessageLayout;
        this.pinMessageTextLayout = pinMessageTextLayout;
        this.pinSubtitle = pinSubtitle;
        this.pinTitle = pinTitle;
        this.poiLayout = poiLayout;
        this.poiLayoutV2 = poiLayoutV2;
        this.poiTitleContainer = poiTitleContainer;
        this.poiTitlePin = poiTitlePin;
        this.poiTitlePinV2 = poiTitlePinV2;
        this.promptLayout = promptLayout;
        this.promptSubtitle = promptSubtitle;
        this.promptTitle = promptTitle;
        this.toolbarClose = toolbarClose;
        this.toolbarText = toolbarText;
        this.triangleView = triangleView;
    }
    /**
     * Delegates with a null binding component to the four-argument overload, which inflates
     * layout_location_map into root.
     */
    public static LayoutLocationMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static LayoutLocationMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates layout_location_map through inflateInternal and casts the returned binding to
        // this type.
        return (LayoutLocationMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_location_map, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent or attaching, so the caller must add the root view itself.
     */
    public static LayoutLocationMapBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static LayoutLocationMapBinding inflate(LayoutInflater inflater, Object component) {
        return (LayoutLocationMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_location_map, null, false, component);
    }
    /**
     * Binds an existing view of this layout instead of inflating one, delegating with a null
     * component.
     */
    public static LayoutLocationMapBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static LayoutLocationMapBinding bind(View view, Object component) {
        // The static ViewDataBinding bind resolves the binding for the view against
        // layout_location_map before the cast.
        return (LayoutLocationMapBinding)bind(component, view, R.layout.layout_location_map);
    }
}
