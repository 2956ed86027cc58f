/*
 * Holds the back, book, search and share icon views plus the title text of the
 * fragment_menu_toolbar layout, along with a title string variable. The static factories inflate
 * or bind that layout through ViewDataBinding.inflateInternal and ViewDataBinding.bind, and the
 * overloads without a component pass null. getTitle reads mTitle directly, while setTitle is
 * abstract, so a concrete subclass supplies the update logic.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentMenuToolbarBinding extends ViewDataBinding {
    /**
     * Public and mutable, unlike the view fields; it is null until something assigns it.
     */
    public String mTitle;
    public final ZIconFontTextView toolbarArrowBack;
    public final ZIconFontTextView toolbarBookIcon;
    public final ZIconFontTextView toolbarSearchIcon;
    public final ZIconFontTextView toolbarShareIcon;
    public final ZTextView toolbarTitle;

    /**
     * Assigns only the views and leaves the title variable untouched, so it starts as null.
     */
    public FragmentMenuToolbarBinding(Object obj, View view, int i, ZIconFontTextView toolbarArrowBack, ZIconFontTextView toolbarBookIcon, ZIconFontTextView toolbarSearchIcon, ZIconFontTextView toolbarShareIcon, ZTextView toolbarTitle) {
        super(obj, view, i);
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarBookIcon = toolbarBookIcon;
        this.toolbarSearchIcon = toolbarSearchIcon;
        this.toolbarShareIcon = toolbarShareIcon;
        this.toolbarTitle = toolbarTitle;
    }

    @Deprecated
    public static FragmentMenuToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds because the layout id selects the binding class that inflateInternal
        // returns.
        return (FragmentMenuToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu_toolbar, viewGroup, z, obj);
    }

    @Deprecated
    public static FragmentMenuToolbarBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Returns a detached root that the caller must add to a parent.
        return (FragmentMenuToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu_toolbar, null, false, obj);
    }

    public static FragmentMenuToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static FragmentMenuToolbarBinding inflate(LayoutInflater layoutInflater) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static FragmentMenuToolbarBinding bind(View view) {
        // the value is read but not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Passes a null component to the two-argument bind.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentMenuToolbarBinding bind(View view, Object obj) {
        // Binds a hierarchy already inflated from fragment_menu_toolbar.
        return (FragmentMenuToolbarBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_menu_toolbar);
    }

    public String getTitle() {
        // Returns the stored reference as it is, including null when no title has been set.
        return this.mTitle;
    }

    /**
     * Abstract, so each concrete binding supplies the update; assigning mTitle directly bypasses
     * whatever that implementation does.
     */
    public abstract void setTitle(String str);
}
