/*
 * Binds a floating video player layout to a VideoAllControlsType1VM: touch listeners for the
 * controls and the pause/play area, the seekbar's state and markers, the mute label, full-screen
 * and mute clicks, and the view model handed on to an included base-video binding. Changes come in
 * through onFieldChange, which sets bits in mDirtyFlags. executeBindings takes and clears those
 * bits under a lock, reads from the view model only the values whose bit groups are dirty, writes
 * them to the views, and then runs the include's bindings. invalidateAll sets only bit 0x100,
 * which is part of every mask executeBindings tests, so it forces one complete bind.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

import app.binding.callback.ClickCallback;
import app.ui.bindings.VideoBaseBinding;

/**
 * Clicks on the full-screen and mute buttons come back through _internalCallbackOnClick, told
 * apart by the source id each ClickCallback was built with.
 */
public class LayoutFloatingVidoeBindingImpl extends LayoutFloatingVidoeBinding implements ClickCallback.ClickCallbackReceiver {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 bindings slots. The view at slot 2 (controlsViewGroup) holds the layout_video_base
        // include, whose binding sits at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2
            , new String[] {"layout_video_base"}
            , new int[] {7}
            , new int[] {com.zomato.ui.lib.R.layout.layout_video_base});
        // Id-mapped views take slots 8 to 11. Slots 0 to 6 are the tagged views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlayView, 8);
        sViewsWithIds.put(R.id.rewindIcon, 9);
        sViewsWithIds.put(R.id.forwardIcon, 10);
        sViewsWithIds.put(R.id.crossButton, 11);
    }
    // listeners
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback21;

    public LayoutFloatingVidoeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: tagged views at 0 to 6, the include's binding at 7,
        // and the id-mapped views at 8 to 11, as laid out in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutFloatingVidoeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local field slots: 0 for the include, 1 for the view
        // model, and 2 for the same view model as BaseVideoVM, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[11]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[10]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[5]
            , (VideoBaseBinding) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[9]
            , (com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // These views were found by their binding tags, and the tags are cleared once the lookup
        // is done.
        this.controlsShowHideView.setTag(null);
        this.controlsViewGroup.setTag(null);
        this.fullScreenButton.setTag(null);
        // Links the include to this binding, so its pending work counts here and is run from here.
        setContainedBinding(this.layoutVideoBaseIncludeId);
        this.muteButton.setTag(null);
        this.pausePlayRewindForward.setTag(null);
        this.seekBar.setTag(null);
        this.videoSnippetParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new ClickCallback(this, 1);
        // Source id 1 goes to toggleFullscreen and id 2 goes to toggleMute in
        // _internalCallbackOnClick.
        mCallback21 = new ClickCallback(this, 2);
        // Called last, after the fields and listeners are set, so the first bind sees every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any narrower bits are redundant, because 0x100 alone
                // passes every mask.
                mDirtyFlags = 0x100L;
        }
        // The include is invalidated too, so a full rebind also redraws its views.
        layoutVideoBaseIncludeId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when this binding has dirty bits or when the include still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutVideoBaseIncludeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, and in that case nothing is
        // stored.
        boolean variableSet = true;
        // 771 is the id of the viewModel variable
        if (771 == variableId) {
            setViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM ViewModel) {
        // Observes the new view model in slot 1, so its property changes reach onFieldChange with
        // localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every mask that reads from the view model, so a new view model
            // refreshes all the values taken from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        layoutVideoBaseIncludeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. An unknown slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutVideoBaseIncludeId((VideoBaseBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM) object, fieldId);
            case 2 :
                return onChangeBaseVideoVMViewModel((com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutVideoBaseIncludeId(VideoBaseBinding LayoutVideoBaseIncludeId, int fieldId) {
        // A fieldId of 0 means the whole observed object changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM ViewModel, int fieldId) {
        // A whole-object change sets 0x2. Each known property sets only its own bit: for example,
        // 556 sets 0x10, and only mask 0x112 passes, so just the seekbar state is re-read and set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 344) {
            // marker data
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 556) {
            // seekbar data
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 125) {
            // controls touch listener
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 420) {
            // pause/play touch listener
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 363) {
            // mute button text
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id is ignored, and no rebind is requested.
        return false;
    }
    private boolean onChangeBaseVideoVMViewModel(com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM BaseVideoVMViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is tested only by mask 0x106, so this re-sends the view model to the
                    // include.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them under the lock means a change made during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoAllControlsType1VM viewModel = mViewModel;
        View.OnTouchListener viewModelControlsTouchListener = null;
        VideoAllControlsType1VM baseVideoVMViewModel = null;
        View.OnTouchListener viewModelPausePlayTouchListener = null;
        ZExoSeekbar.SeekbarState viewModelSeekbarData = null;
        ZExoSeekbar.SeekbarMarkers viewModelMarkerData = null;
        String viewModelMuteButtonText = null;

        // 0x1fe covers bits 0x2 to 0x100. If only 0x1 is set (the include changed), nothing is
        // read and only the include's bindings run.
        if ((dirtyFlags & 0x1feL) != 0) {
            // 0x122 is 0x100, 0x20 and 0x2: a full bind, a new view model, or a changed controls
            // listener. With a null view model the value stays null, and the listener is then
            // cleared below.
            if ((dirtyFlags & 0x122L) != 0 && viewModel != null) {
                viewModelControlsTouchListener = viewModel.controlsTouchListener;
            }
            if ((dirtyFlags & 0x142L) != 0 && viewModel != null) {
                viewModelPausePlayTouchListener = viewModel.getGestureTouchListener();
            }
            if ((dirtyFlags & 0x112L) != 0 && viewModel != null) {
                viewModelSeekbarData = viewModel.getSeekbarState();
            }
            if ((dirtyFlags & 0x10aL) != 0 && viewModel != null) {
                viewModelMarkerData = viewModel.getSeekbarMarkers();
            }
            if ((dirtyFlags & 0x182L) != 0 && viewModel != null) {
                viewModelMuteButtonText = viewModel.getSoundLabel();
            }
            // Registers the same object in slot 2, so its whole-object changes set 0x4 and hand it
            // to the include again.
            if ((dirtyFlags & 0x106L) != 0) {
                baseVideoVMViewModel = viewModel;
                updateRegistration(2, baseVideoVMViewModel);
            }
        }
        if ((dirtyFlags & 0x122L) != 0) {
            this.controlsShowHideView.setOnTouchListener(viewModelControlsTouchListener);
        }
        // The click listeners never change, so they are set only on a full bind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.fullScreenButton.setOnClickListener(mCallback20);
            this.muteButton.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            this.layoutVideoBaseIncludeId.setBaseVideoVM(baseVideoVMViewModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.muteButton, viewModelMuteButtonText);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.pausePlayRewindForward.setOnTouchListener(viewModelPausePlayTouchListener);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.seekBar.setMarkers(viewModelMarkerData);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Gets the view model itself, which may be null, whenever it is replaced or on a full
            // bind.
            this.seekBar.setScrubInteraction(viewModel);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            this.seekBar.setState(viewModelSeekbarData);
        }
        // Runs after this binding's own views are set, so the include binds with the view model it
        // was just given.
        executeBindingsOn(layoutVideoBaseIncludeId);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // A click made while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleFullscreen();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleMute();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutVideoBaseIncludeId
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel as BaseVideoVM
        flag 3 (0x8L): viewModel marker data
        flag 4 (0x10L): viewModel seekbar data
        flag 5 (0x20L): viewModel controls touch listener
        flag 6 (0x40L): viewModel pause/play touch listener
        flag 7 (0x80L): viewModel mute button text
        flag 8 (0x100L): null
    flag mapping end*/
}
