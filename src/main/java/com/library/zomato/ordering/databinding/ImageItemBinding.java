/*
 * Declares the abstract binding for the image_item layout, whose one variable is an
 * ImageItemViewHolder held in mViewmodel. The static bind and inflate overloads route to the
 * library with R.layout.image_item and cast the result to this type. setViewmodel is left to the
 * subclass, which in ImageItemBindingImpl also registers the holder for change notifications.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import location.search.items.ImageItemViewHolder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ImageItemBinding extends ViewDataBinding {
    /**
     * Read by the subclass during executeBindings; assigning it directly skips the change
     * registration and rebind that setViewmodel performs.
     */
    public ImageItemViewHolder mViewmodel;

    /**
     * No views are exposed as fields; the bound view is the layout root.
     */
    public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ImageItemBinding bind(View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ImageItemBinding bind(View view, Object obj) {
        return (ImageItemBinding) bind(obj, view, R.layout.image_item);
    }

    public static ImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ImageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.image_item, viewGroup, z, obj);
    }

    public static ImageItemBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ImageItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ImageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.image_item, null, false, obj);
    }

    public ImageItemViewHolder getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * Implementations store the holder, mark it dirty and request a rebind.
     */
    public abstract void setViewmodel(ImageItemViewHolder viewHolder);
}
