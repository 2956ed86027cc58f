/*
 * Binds the location map layout to a LiveDataProvider view model. The constructor looks up 33
 * views once, and executeBindings then paints three triangle markers with resource colors and
 * copies the provider's LiveData string into both POI title text views. A single long of dirty
 * bits, guarded by the instance lock, is shared by the setters, the change callback and
 * executeBindings. Setters and callbacks only set bits and request a rebind, and executeBindings
 * consumes those bits. The LiveData is registered while binding, so its later value changes come
 * back through onFieldChange as bit 0x1.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.customViews.ripplePulse.RippleBackground;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.tags.ZTriangle;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.address.viewmodel.LiveDataProvider;

public class LayoutLocationMapBindingImpl extends LayoutLocationMapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Slots 0 to 5 are not listed
        // here; they are the tagged views whose tags the constructor clears. 32 is the highest
        // slot, which is why the array holds 33 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poi_title_container, 6);
        sViewsWithIds.put(R.id.left_icon_container, 7);
        sViewsWithIds.put(R.id.left_icon, 8);
        sViewsWithIds.put(R.id.map_toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_close, 10);
        sViewsWithIds.put(R.id.toolbar_text, 11);
        sViewsWithIds.put(R.id.my_location, 12);
        sViewsWithIds.put(R.id.my_location_v2, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.pin_map_pin, 15);
        sViewsWithIds.put(R.id.poi_layout, 16);
        sViewsWithIds.put(R.id.poi_layout_v2, 17);
        sViewsWithIds.put(R.id.pin_message_layout, 18);
        sViewsWithIds.put(R.id.pin_message_text_layout, 19);
        sViewsWithIds.put(R.id.pin_title, 20);
        sViewsWithIds.put(R.id.pin_subtitle, 21);
        sViewsWithIds.put(R.id.gps_message_layout, 22);
        sViewsWithIds.put(R.id.gps_message_text_layout, 23);
        sViewsWithIds.put(R.id.gps_message_title, 24);
        sViewsWithIds.put(R.id.gps_message_subtitle, 25);
        sViewsWithIds.put(R.id.gps_message_layout_v2, 26);
        sViewsWithIds.put(R.id.gps_message_text_layout_v2, 27);
        sViewsWithIds.put(R.id.gps_message_title_v2, 28);
        sViewsWithIds.put(R.id.gps_message_subtitle_v2, 29);
        sViewsWithIds.put(R.id.prompt_layout, 30);
        sViewsWithIds.put(R.id.prompt_title, 31);
        sViewsWithIds.put(R.id.prompt_subtitle, 32);
    }

    public LayoutLocationMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 33-entry array, one slot per view index, and the private
        // constructor then casts each slot into a typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private LayoutLocationMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only index 0, the poi title LiveData,
        // is ever registered. The cast order must match the superclass constructor parameters.
        super(bindingComponent, root, 1
            , (RippleBackground) bindings[14]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[26]
            , (ZTextView) bindings[25]
            , (ZTextView) bindings[29]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[27]
            , (ZTextView) bindings[24]
            , (ZTextView) bindings[28]
            , (ZTriangle) bindings[4]
            , (ZTriangle) bindings[5]
            , (IconFont) bindings[8]
            , (FrameLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (IconFont) bindings[12]
            , (LinearLayout) bindings[13]
            , (ZImageView) bindings[15]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (ZTextView) bindings[21]
            , (ZTextView) bindings[20]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (FrameLayout) bindings[6]
            , (ZTextView) bindings[1]
            , (ZTextView) bindings[2]
            , (LinearLayout) bindings[30]
            , (ZTextView) bindings[32]
            , (ZTextView) bindings[31]
            , (ZIconFontTextView) bindings[10]
            , (ZTextView) bindings[11]
            , (ZTriangle) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these six views, and setRootTag then
        // tags the root with this binding.
        this.gpsTriangleView.setTag(null);
        this.gpsTriangleViewV2.setTag(null);
        this.mapContainer.setTag(null);
        this.poiTitlePin.setTag(null);
        this.poiTitlePinV2.setTag(null);
        this.triangleView.setTag(null);
        setRootTag(root);
        // Queues the first full binding, so colors and title are applied even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x4 alone is enough because
                // executeBindings tests 0x7 for the title and 0x4 for the colors, so both blocks
                // run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change callback before the
            // next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (774 == variableId) {
            setViewmodel((LiveDataProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(LiveDataProvider Viewmodel) {
        // The provider itself is not registered for observation, only its LiveData is, inside
        // executeBindings. Replacing the provider must therefore go through this setter for the
        // new LiveData to be picked up.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; any other index
                // reports no change.
                return onChangeViewmodelPoiTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPoiTitle(LiveData<String> Viewmodel, int fieldId) {
        // fieldId 0 means the whole value changed, and marking 0x1 makes the next executeBindings
        // reread the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are updated sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelPoiTitleGetValue = null;
        LiveDataProvider viewmodel = mViewmodel;

        // 0x7 covers the title bit, the view model bit and the full-refresh bit, so any one of
        // them rereads the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<String> viewmodelPoiTitle = null;
                if (viewmodel != null) {
                    // read viewmodel.poiTitle
                    viewmodelPoiTitle = viewmodel.getLiveData();
                }

                // Re-registers index 0 on every pass. When the provider is null this passes null,
                // which drops the observer on any earlier LiveData.
                updateLiveDataRegistration(0, viewmodelPoiTitle);


                if (viewmodelPoiTitle != null) {
                    // read viewmodel.poiTitle.getValue()
                    viewmodelPoiTitleGetValue = viewmodelPoiTitle.getValue();
                }
        }
        // Colors depend only on resources, so they are set just on a full refresh (0x4). For
        // example, setViewmodel leaves dirty as 0x2, and 0x2 & 0x4 is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            int colorInt0=getColorFromResource(this.gpsTriangleView, R.color.map_gps_color);
            this.gpsTriangleView.setColor(colorInt0);
            int colorInt1=getColorFromResource(this.gpsTriangleViewV2, R.color.map_gps_color);
            this.gpsTriangleViewV2.setColor(colorInt1);
            int colorInt2=getColorFromResource(this.triangleView, R.color.map_pin_color);
            this.triangleView.setColor(colorInt2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null provider or an unset LiveData value yields null, and both title views receive
            // that null as their text.
            this.poiTitlePin.setText(viewmodelPoiTitleGetValue);
            this.poiTitlePinV2.setText(viewmodelPoiTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;    /* flag mapping
        flag 0 (0x1L): viewmodel.poiTitle
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
