/*
 * Binds a TimingViewModel to two text views: a days line in title and an hours line in timing,
 * each hidden when it has no source text. setData, and whole-object change events from the
 * observed model, set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and clears them under the lock, derives text and visibility from data.timing, and pushes
 * them to the views. The constructor ends with invalidateAll, so the first binding pass always
 * runs.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.zdatakit.restaurantModals.TimingObject;

import app.ui.dialog.TimingViewModel;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;


public class OpeningHoursTimingLayoutBindingImpl extends OpeningHoursTimingLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout, kept only so its tag can be cleared after mapping.
     */
    private final ConstraintLayout mboundView0;

    public OpeningHoursTimingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of 3 views by slot: 0 is the root, 1 is
        // title and 2 is timing, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OpeningHoursTimingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the TimingViewModel registered
        // in setData.
        super(bindingComponent, root, 1
            , (ZTextView) bindings[2]
            , (ZTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings finds the views by their layout tags, and those tags are cleared once the
        // views are held in fields.
        this.mboundView0.setTag(null);
        this.timing.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings sees a non-zero dataDirty even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate everything and bit 0x1 means the data variable changed;
                // either makes dirtyFlags & 0x3 non-zero in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before
            // invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 139 is the only variable id this layout takes; any other id is declined by returning
        // false.
        if (139 == variableId) {
            setData((TimingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(TimingViewModel Data) {
        // Points local field 0 at the new model, replacing any earlier registration, so its change
        // events reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind only schedules executeBindings; the views are not updated inside this
        // call.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id falls through to false.
                return onChangeData((TimingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(TimingViewModel Data, int fieldId) {
        // fieldId 0 is data binding's all-properties id; a change to a single property id returns
        // false and marks nothing dirty.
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimingViewModel data = mData;
        ZTextData timingText = null;
        int timingVisibility = 0;
        // 0x3 covers both the data bit and the invalidate-all bit.
        long dataDirty = dirtyFlags & 0x3L;
        int titleVisibility;
        ZTextData titleText;

        if (dataDirty != 0L) {
            boolean hasDays;
            boolean hasTiming;
            if (data != null) {
                TimingObject timingObject = data.timing;
                hasDays = true;
                // title: structured days data in black, else the plain days string in blue
                if (timingObject != null) {
                    TextData daysData = timingObject.getDaysData();
                    if (daysData != null) {
                        titleText = ZTextData.create(13, daysData, null, null, null, null, null, 0, R.color.sushi_color_black);
                    } else {
                        String days = timingObject.getDays();
                        // An empty days string counts as absent, so titleText stays null; for
                        // example days "Mon-Fri" with null daysData gives a blue size-13 title.
                        if (days != null && days.length() != 0) {
                            titleText = ZTextData.create(13, null, timingObject.getDays(), null, null, null, null, 0, R.color.sushi_blue_500);
                        } else {
                            titleText = null;
                        }
                    }
                } else {
                    titleText = null;
                }

                timingObject = data.timing;
                if (timingObject != null) {
                    // Structured timingData wins over the plain timing string; both are black at
                    // size 13, and timingText stays null when neither is present.
                    if (timingObject.getTimingData() != null) {
                        timingText = ZTextData.create(13, timingObject.getTimingData(), null, null, null, null, null, 0, R.color.sushi_color_black);
                    } else {
                        String timingString = timingObject.getTiming();
                        if (timingString != null && timingString.length() != 0) {
                            timingText = ZTextData.create(13, null, timingObject.getTiming(), null, null, null, null, 0, R.color.sushi_color_black);
                        }
                    }
                }

                timingObject = data.timing;
                if (timingObject != null) {
                    String timingString = timingObject.getTiming();
                    // hasTiming checks the same two sources as timingText, so the row is visible
                    // exactly when it has text; for example timing "" with null timingData gives
                    // false, and timing becomes GONE.
                    hasTiming = (timingString != null && timingString.length() != 0) || timingObject.getTimingData() != null;
                } else {
                    hasTiming = false;
                }

                timingObject = data.timing;
                if (timingObject != null) {
                    String days = timingObject.getDays();
                    // hasDays becomes false only when the days string is null or empty and
                    // daysData is also null, which matches the case where titleText is null.
                    if ((days == null || days.length() == 0) && timingObject.getDaysData() == null) {
                        hasDays = false;
                    }
                } else {
                    hasDays = false;
                }
            } else {
                titleText = null;
                hasDays = false;
                hasTiming = false;
            }
            if (dataDirty != 0L) {
                // These bits only record which branch each visibility condition took, and only in
                // the local copy.
                dirtyFlags |= hasTiming ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasDays ? 0x8L : 0x4L;
            }
            // GONE rather than INVISIBLE, so an empty row takes up no space in the layout.
            timingVisibility = hasTiming ? View.VISIBLE : View.GONE;
            titleVisibility = hasDays ? View.VISIBLE : View.GONE;
        } else {
            // These placeholder values are never applied, because the view update below is skipped
            // when nothing is dirty.
            titleText = null;
            titleVisibility = 0;
        }
        // The views are touched only when the data or invalidate-all bit was set; setTextData may
        // receive null when no source text exists.
        if ((dirtyFlags & 0x3L) != 0) {
            this.timing.setVisibility(timingVisibility);
            ViewUtilsKt.setTextData(this.timing, timingText);
            ViewUtilsKt.setTextData(this.title, titleText);
            this.title.setVisibility(titleVisibility);
        }
    }
    /**
     * Starts as all ones, so hasPendingBindings is true before the constructor's invalidateAll
     * sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
