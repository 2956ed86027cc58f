/*
 * Exposes the views of a tabular bottom-sheet cell as final fields. These are two parallel sets of
 * title and subtitle views, the dummy ones and the cell ones, with their containers, a header
 * container and a tag view. The layout has no bound variables, so these views are filled by other
 * code. The static inflate and bind overloads reach ViewDataBinding with
 * R.layout.layout_tabular_bottomsheet_cell and cast the result.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * The root FrameLayout gets no field here; only the subclass holds it.
 */
public abstract class LayoutTabularBottomsheetCellBinding extends ViewDataBinding {
    @NonNull
    public final ZTextView cellSubtitle;
    @NonNull
    public final ZTextView cellTitle;
    @NonNull
    public final LinearLayout container;
    /**
     * The dummy views are separate fields from cellTitle and cellSubtitle, so writing to one set
     * leaves the other unchanged.
     */
    @NonNull
    public final ZTextView dummyCellSubtitle;
    @NonNull
    public final ZTextView dummyCellTitle;
    @NonNull
    public final LinearLayout dummyContainer;
    /**
     * Name kept as spelled, matching R.id.headerConntainer.
     */
    @NonNull
    public final LinearLayout headerConntainer;
    @NonNull
    public final ZFontExtraMarginTagView tag;

    /**
     * The subclass passes 0 for localFieldCount; each view argument is already found in its
     * bindings array.
     */
    public LayoutTabularBottomsheetCellBinding(Object bindingComponent, View view, int localFieldCount, ZTextView cellSubtitle, ZTextView cellTitle, LinearLayout container, ZTextView dummyCellSubtitle, ZTextView dummyCellTitle, LinearLayout dummyContainer, LinearLayout headerConntainer, ZFontExtraMarginTagView tag) {
        super(bindingComponent, view, localFieldCount);
        this.cellSubtitle = cellSubtitle;
        this.cellTitle = cellTitle;
        this.container = container;
        this.dummyCellSubtitle = dummyCellSubtitle;
        this.dummyCellTitle = dummyCellTitle;
        this.dummyContainer = dummyContainer;
        this.headerConntainer = headerConntainer;
        this.tag = tag;
    }

    /**
     * Forwards to the four-argument overload with a null component object.
     */
    public static LayoutTabularBottomsheetCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument overload.
     */
    @NonNull
    public static LayoutTabularBottomsheetCellBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * Binds an already inflated view; the cast relies on the library returning this layout's
     * binding.
     */
    @Deprecated
    public static LayoutTabularBottomsheetCellBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LayoutTabularBottomsheetCellBinding) ViewDataBinding.bind(obj, view, R.layout.layout_tabular_bottomsheet_cell);
    }

    /**
     * Every parent-aware inflate ends here; the layout id decides the binding class.
     */
    @Deprecated
    public static LayoutTabularBottomsheetCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (LayoutTabularBottomsheetCellBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_tabular_bottomsheet_cell, viewGroup, attachToParent, obj);
    }

    /**
     * Same as bind(view, null), after the default-component read.
     */
    public static LayoutTabularBottomsheetCellBinding bind(@NonNull View view) {
        // the field is read only for its side effect; the value is not used
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Equivalent to the four-argument form with a null parent and attachToParent false.
     */
    @Deprecated
    public static LayoutTabularBottomsheetCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LayoutTabularBottomsheetCellBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_tabular_bottomsheet_cell, null, false, obj);
    }
}
