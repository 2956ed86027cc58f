/*
 * Maps a video controls layout onto VideoAllControlsBinding's view fields and keeps those views in
 * step with an ExpandableVideoVM. Changes arrive either through setViewModel or as observable
 * notifications routed by onFieldChange. Both only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the flags under the lock, reads only the view model
 * values whose bits are set, applies them, and finally flushes the nested base binding. Icon
 * clicks reach _internalCallbackOnClick through OnClickCallback listeners, each created with its
 * own source id.
 */
package app.ui.bindings;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import video.player.controls.ExpandableVideoVM;

public class VideoAllControlsBindingImpl extends VideoAllControlsBinding implements app.ui.util.generated.callback.OnClickCallback.ClickCallbackHandler {

    /**
     * Sized 13 to match the binding slots mapped from the layout; slot 0, the root, includes the
     * base video layout, whose binding lands in slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            13);
    /**
     * Views that have ids but no binding expressions, mapped to slots 8 to 12 so mapBindings still
     * places them in the array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_video_base"}, new int[]{7},
                new int[]{R.layout.layout_video_base});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlayView, 8);
        sViewsWithIds.put(R.id.showcase_logo_image, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.rewindIcon, 11);
        sViewsWithIds.put(R.id.forwardIcon, 12);
    }

    /**
     * Created once in the constructor and attached to the icons only when the full-rebind bit
     * 0x200 is set.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    /**
     * Pending-change bits: 0x1 slot-0 model, 0x2 base binding, 0x4 whole view model, 0x8 to 0x80
     * single view model properties, 0x200 full rebind. Starting at -1 means every bit is dirty
     * until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    public VideoAllControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot; the
        // private constructor casts each slot to its field type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VideoAllControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (View) bindings[1],

                (ConstraintLayout) bindings[2],

                (ZIconFontTextView) bindings[4],

                (ZIconFontTextView) bindings[12],

                (ZIconFontTextView) bindings[5],

                (VideoBaseBinding) bindings[7],

                (ZIconFontTextView) bindings[6],

                (View) bindings[8],

                (View) bindings[3],

                (ZIconFontTextView) bindings[11],

                (ZRoundedImageView) bindings[9],

                (ZTextView) bindings[10],

                (ConstraintLayout) bindings[0]);

        // mapBindings found these views through their tags, so the tags are cleared once the
        // references are held.
        this.backgroundView.setTag(null);
        this.controlsContainer.setTag(null);
        this.playIcon.setTag(null);
        this.muteIcon.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.baseBinding);
        this.fullscreenIcon.setTag(null);
        this.loadingView.setTag(null);
        this.rootContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new app.ui.util.generated.callback.OnClickCallback((app.ui.util.generated.callback.OnClickCallback.ClickCallbackHandler) this,

                3);
        mCallback2 = new app.ui.util.generated.callback.OnClickCallback((app.ui.util.generated.callback.OnClickCallback.ClickCallbackHandler) this,

                1);
        mCallback1 = new app.ui.util.generated.callback.OnClickCallback((app.ui.util.generated.callback.OnClickCallback.ClickCallbackHandler) this,

                2);
        // Marks everything dirty so the first executeBindings attaches listeners and reads every
        // view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 appears in every read and apply mask in executeBindings, so this one bit
            // refreshes all views; any partial bits it overwrites are covered by it.
            mDirtyFlags = 0x200;
        }
        // The included binding gets its own full invalidation, since it is flushed only through
        // executeBindingsOn at the end of executeBindings.
        this.baseBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's flags or the included binding report unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.baseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 771 is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (771 == variableId) {
            setViewModel((ExpandableVideoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ExpandableVideoVM ViewModel) {
        // Moves the observation in slot 2 to the new model, so its property notifications reach
        // onFieldChange and the previous model's no longer do.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in every per-property read mask, so a new model refreshes every view that
            // depends on it.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the variable with id 771 changed.
        notifyPropertyChanged(771);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle.
        this.baseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the model registered in executeBindings, 1
        // the base binding, 2 the model set through setViewModel; unknown slots return false.
        switch (localFieldId) {
            case 0: {
                BaseVideoVM tempBaseVideoVM = (BaseVideoVM) object;
                return onChangeTempBaseVideoVM(fieldId);
            }
            case 1: {
                VideoBaseBinding baseBinding = (VideoBaseBinding) object;
                return onChangeBaseBinding(fieldId);
            }
            case 2: {
                ExpandableVideoVM viewModel = (ExpandableVideoVM) object;
                return onChangeViewModel(fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0, a whole-object change, sets 0x1; other ids are ignored and return false, so
     * no rebind follows.
     */
    public final boolean onChangeTempBaseVideoVM(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBaseBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // maps the changed view model field id to its dirty flag bit
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 177) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 442) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 221) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 363) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 364) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during the rest of
        // this pass sets fresh bits and triggers another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when the view model is null, so views fall back to
        // visibility 0 (VISIBLE), colour 0 and null listeners.
        int playerOptionsVisibility = 0;
        int vmStrokeColor = 0;
        View.OnTouchListener vmControlsTouchListener = null;
        View.OnTouchListener vmGestureTouchListener = null;
        ExpandableVideoVM viewModel = mViewModel;
        int playIconVisibility = 0;
        int vmExpandVisibility = 0;

        int vmMuteVisibility = 0;

        int strokeWidth = 0;
        String vmSoundLabel = null;

        // 0x3fd is the union of all read masks; a lone 0x2 from the base binding skips every read
        // and only reaches executeBindingsOn.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // Each read mask combines full rebind 0x200, new model 0x4 and the property's own bit,
            // here 0x80.
            if (((dirtyFlags & 0x284L) != 0) && (viewModel != null)) {
                // read viewModel.muteVisibility
                vmMuteVisibility = viewModel.getMuteVisibility();
            }
            if (((dirtyFlags & 0x304L) != 0)) {

            }
            if (((dirtyFlags & 0x214L) != 0) && (viewModel != null)) {

                playIconVisibility = viewModel.getVisibleIfEnabled();
            }
            // Stroke values and touch listeners have no property bit of their own, so they refresh
            // only on a new model or a full rebind (0x204).
            if (((dirtyFlags & 0x204L) != 0) && (viewModel != null)) {
                // read viewModel.strokeWidth
                strokeWidth = viewModel.getStrokeWidth();
                // read viewModel.strokeColor
                vmStrokeColor = viewModel.getStrokeColor();
                // read viewModel.controlsTouchListener
                vmControlsTouchListener = viewModel.controlsTouchListener;
                // read viewModel.getGestureTouchListener()
                vmGestureTouchListener = viewModel.getGestureTouchListener();
            }
            if (((dirtyFlags & 0x20cL) != 0) && (viewModel != null)) {

                playerOptionsVisibility = viewModel.getControlsEnabledVisibility();
            }
            // Registers the current model in slot 0, so its whole-object notifications set 0x1,
            // which in turn passes the model to the base binding below.
            if (((dirtyFlags & 0x205L) != 0)) {

                updateRegistration(0, viewModel);
            }
            if (((dirtyFlags & 0x224L) != 0) && (viewModel != null)) {
                vmExpandVisibility = viewModel.getExpandVisibility();
            }
            if (((dirtyFlags & 0x244L) != 0) && (viewModel != null)) {
                // read viewModel.getSoundLabel()
                vmSoundLabel = viewModel.getSoundLabel();
            }
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // Hands the same model to the included layout, which applies it when executeBindingsOn
            // runs at the end.
            this.baseBinding.setBaseVideoVM(viewModel);
        }
        // The listeners never change for an instance, so they are attached only on the full-rebind
        // bit.
        if ((dirtyFlags & 0x200L) != 0) {

            this.playIcon.setOnClickListener(mCallback2);
            this.muteIcon.setOnClickListener(mCallback1);
            this.fullscreenIcon.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            this.playIcon.setVisibility(playIconVisibility);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.fullscreenIcon, vmSoundLabel);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.fullscreenIcon.setVisibility(vmMuteVisibility);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            this.muteIcon.setVisibility(vmExpandVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.backgroundView.setOnTouchListener(vmControlsTouchListener);
            this.loadingView.setOnTouchListener(vmGestureTouchListener);
            // The root is filled with the stroke colour and padded by strokeWidth on every side,
            // so that colour fills the strokeWidth-wide band around the children.
            this.rootContainer.setBackground(new ColorDrawable(vmStrokeColor));
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.rootContainer, strokeWidth);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            this.controlsContainer.setVisibility(playerOptionsVisibility);
        }
        // Flushes the included binding after it has been given the model in this pass.
        executeBindingsOn(baseBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        VideoAllControlsType1VM viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        // Each source id leads to one view model action; a null model makes the click do nothing.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.hideControls();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleFullscreen();

                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleMute();
                }
                break;
            }
        }
    }
}
