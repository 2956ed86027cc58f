/*
 * Binds the location header views to an AddressEventsContract viewmodel. Four LiveData values from
 * the viewmodel drive the subtitle text, title text, error message and serviceability icon, and
 * two clicks call clearText on it. Changes arrive either through setViewmodel or through LiveData
 * observers routed to onFieldChange; both only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the lock and updates only the views
 * whose mask overlaps them. Click listeners are ClickCallback objects that call back into
 * _internalCallbackOnClick with a source id.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.binding.callback.ClickCallback;
import app.binding.callback.ClickCallback.ClickCallbackReceiver;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class LayoutLocationHeaderV2BindingImpl extends LayoutLocationHeaderV2Binding implements ClickCallbackReceiver
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views without bound expressions. The
     * guidelines and the header take slots 6 to 9, slot 0 is the root, and slots 1 to 5 are the
     * bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.top_guideline, 8);
        sViewsWithIds.put(R.id.text_view_header, 9);
    }
    /**
     * Root ConstraintLayout from slot 0. It is kept as a field because it receives the first click
     * listener.
     */
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bit set of pending work: 0x1 subtitle, 0x2 title, 0x4 error message and 0x8 tick LiveData
     * changed, 0x10 viewmodel replaced, 0x20 full rebind including click listeners. Starting at -1
     * marks everything pending until the constructor's invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public LayoutLocationHeaderV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Collects the 10 views of the layout into an array indexed by slot, which the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutLocationHeaderV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot order must line up with the superclass parameters: 7 end guideline, 1 icon, 6 start
        // guideline, 4 button, 9 header, 3 subtitle, 2 title, 8 top guideline, 5 error text. The 4
        // is the number of LiveData slots observed in executeBindings.
        super(bindingComponent, root, 4, (androidx.constraintlayout.widget.Guideline) bindings[7], (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[6], (com.zomato.ui.atomiclib.atom.ZButton) bindings[4], (com.zomato.ui.atomiclib.atom.ZTextView) bindings[9], (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3], (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[8], (com.zomato.ui.atomiclib.atom.ZTextView) bindings[5]);
        this.mboundView0 =  ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the binding tags used to locate the bound views, now that the references are held
        // in fields.
        this.mboundView0.setTag(null);
        this.serviceabilityIcon.setTag(null);
        this.textButtonRightAction.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.textViewTitle.setTag(null);
        this.tvErrorMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on. Callback 1 goes
        // on the root view and callback 2 on the right action button in executeBindings.
        mCallback5 = new ClickCallback(this, 2);
        // Schedules the first pass with flag 0x20, so the first executeBindings reads every
        // LiveData and attaches both listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
                // Replaces any pending bits rather than adding to them. 0x20 overlaps every mask
                // in executeBindings, so all four groups and the listener block run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Any remaining bit, including one from a LiveData change, means the views are behind
            // their data.
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Only variable id 774 is accepted and passed to setViewmodel. Any other id returns false,
        // telling the caller nothing was set.
        if (774 == variableId)
        {
            setViewmodel((app.address.viewmodel.AddressEventsContract) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(app.address.viewmodel.AddressEventsContract Viewmodel)
    {
        this.mViewmodel = Viewmodel;
        synchronized(this)
        {
            // 0x10 is in every LiveData mask, so the next pass re-reads all four LiveData from the
            // new viewmodel and moves the observers to them. It leaves the click listeners alone.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding with the same id that setVariable accepts.
        notifyPropertyChanged(774);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings.
        // Each cast matches the LiveData type held in that slot, and an unknown slot returns
        // false.
        switch (localFieldId)
        {
            case 0 :
                return onChangeViewmodelLocationSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLocationTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelErrorMsg((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelShowLocationTick((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLocationSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewmodelLocationSubtitle, int fieldId)
    {
        // Only fieldId 0 marks the slot dirty, and returning true tells the framework a rebind is
        // needed. The title, error and tick handlers do the same with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLocationTitle(androidx.lifecycle.LiveData<java.lang.String> ViewmodelLocationTitle, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelErrorMsg(MutableLiveData<java.lang.String> ViewmodelErrorMsg, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowLocationTick(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowLocationTick, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        java.lang.String viewmodelLocationSubtitleGetValue = null;
        java.lang.String viewmodelLocationTitleGetValue = null;
        java.lang.String viewmodelErrorMsgGetValue = null;
        int viewmodelErrorMsgViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelShowLocationTickGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLocationSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelLocationTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelErrorMsg = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowLocationTick = null;
        app.address.viewmodel.AddressEventsContract viewmodel = null;
        boolean viewmodelErrorMsgIsEmpty = false;
        boolean viewmodelLocationSubtitleIsNotEmpty = false;
        int viewmodelLocationSubtitleIsEmptyViewVISIBLEViewGONE = 0;
        boolean viewmodelShowLocationTickGetValueBooleanTrue = false;
        int viewmodelShowLocationTickViewVISIBLEViewGONE = 0;

        // Reading and zeroing in one locked step means a change that arrives while views are
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            // Read and clear dirty flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The viewmodel is read once, so every group below works against the same instance.
        viewmodel = mViewmodel;
        // 0x3f covers all six pending bits, so any pending work enters the LiveData groups it
        // needs.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Mask 0x31 means a subtitle change, a new viewmodel or a full rebind. For
                // example, after a subtitle LiveData change dirtyFlags is 0x1, so only this group
                // and the subtitle update below run.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.locationSubtitle
                            viewmodelLocationSubtitle = viewmodel.getErrorLD();
                        }
                        // Registers the subtitle LiveData, taken from getErrorLD, in slot 0 so its
                        // later changes reach onChangeViewmodelLocationSubtitle. With no viewmodel
                        // the slot is given null.
                        updateLiveDataRegistration(0, viewmodelLocationSubtitle);


                        if (viewmodelLocationSubtitle != null) {
                            // read viewmodel.locationSubtitle.getValue()
                            viewmodelLocationSubtitleGetValue = viewmodelLocationSubtitle.getValue();
                        }


                        // read !TextUtils.isEmpty(viewmodel.locationSubtitle.getValue())
                        viewmodelLocationSubtitleIsNotEmpty = !android.text.TextUtils.isEmpty(viewmodelLocationSubtitleGetValue);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewmodelLocationSubtitleIsNotEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read TextUtils.isEmpty(viewmodel.locationSubtitle.getValue()) ? GONE : VISIBLE
                        viewmodelLocationSubtitleIsEmptyViewVISIBLEViewGONE = (android.text.TextUtils.isEmpty(viewmodelLocationSubtitleGetValue)) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // Title text comes from getHintLD, observed in slot 1. Only the title's text
                // changes here; its visibility is never set.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.locationTitle
                            viewmodelLocationTitle = viewmodel.getHintLD();
                        }
                        updateLiveDataRegistration(1, viewmodelLocationTitle);


                        if (viewmodelLocationTitle != null) {
                            // read viewmodel.locationTitle.getValue()
                            viewmodelLocationTitleGetValue = viewmodelLocationTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.errorMsg
                            viewmodelErrorMsg = viewmodel.getTextInputLD();
                        }
                        // Slot 2 observes getTextInputLD, whose value becomes the error message
                        // text.
                        updateLiveDataRegistration(2, viewmodelErrorMsg);


                        if (viewmodelErrorMsg != null) {
                            // read viewmodel.errorMsg.getValue()
                            viewmodelErrorMsgGetValue = viewmodelErrorMsg.getValue();
                        }


                        // read !TextUtils.isEmpty(viewmodel.errorMsg.getValue())
                        viewmodelErrorMsgIsEmpty = !android.text.TextUtils.isEmpty(viewmodelErrorMsgGetValue);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewmodelErrorMsgIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read !TextUtils.isEmpty(viewmodel.errorMsg.getValue()) ? VISIBLE : GONE
                        viewmodelErrorMsgIsEmpty = !android.text.TextUtils.isEmpty(viewmodelErrorMsgGetValue);
                        // read !TextUtils.isEmpty(viewmodel.errorMsg.getValue()) ? VISIBLE : GONE
                        viewmodelErrorMsgViewVISIBLEViewGONE = (viewmodelErrorMsgIsEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.showLocationTick
                            viewmodelShowLocationTick = viewmodel.getEnabledLD();
                        }
                        // Slot 3 observes getEnabledLD, which drives the serviceability icon.
                        updateLiveDataRegistration(3, viewmodelShowLocationTick);


                        if (viewmodelShowLocationTick != null) {
                            // read viewmodel.showLocationTick.getValue()
                            viewmodelShowLocationTickGetValue = viewmodelShowLocationTick.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(viewmodel.showLocationTick.getValue())
                        viewmodelShowLocationTickGetValueBooleanTrue = ViewDataBinding.safeUnbox(viewmodelShowLocationTickGetValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewmodelShowLocationTickGetValueBooleanTrue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read ViewDataBinding.safeUnbox(viewmodel.showLocationTick.getValue()) ? VISIBLE : GONE
                        viewmodelShowLocationTickViewVISIBLEViewGONE = (viewmodelShowLocationTickGetValueBooleanTrue) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // Listeners are set only on a full rebind, which the constructor triggers, so replacing
        // the viewmodel keeps the same callbacks. They read mViewmodel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
            this.textButtonRightAction.setOnClickListener(mCallback5);
        }
        // Each view below is written only when its mask matches, using the values computed above.
        // For example, flags 0x4 update just the error text and its visibility.
        if ((dirtyFlags & 0x38L) != 0) {

            this.serviceabilityIcon.setVisibility(viewmodelShowLocationTickViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.textViewSubtitle, viewmodelLocationSubtitleGetValue);
            this.textViewSubtitle.setVisibility(viewmodelLocationSubtitleIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.textViewTitle, viewmodelLocationTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.tvErrorMessage, viewmodelErrorMsgGetValue);
            this.tvErrorMessage.setVisibility(viewmodelErrorMsgViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0)
    {
        // localize variables for thread safety
        // viewmodel
        app.address.viewmodel.AddressEventsContract viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;



        switch(sourceId)
        {
            // Source id 1 is the root view's click, and with no viewmodel the click does nothing.
            case 1:
            {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);




                if (viewmodelJavaLangObjectNull) {

                    viewmodel.clearText();
                }
                break;
            }
            // Source id 2 is the right action button, which also calls clearText when a viewmodel
            // is present.
            case 2:
            {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);

                if (viewmodelJavaLangObjectNull) {

                    viewmodel.clearText();
                }
                break;
            }
        }
    }
}
