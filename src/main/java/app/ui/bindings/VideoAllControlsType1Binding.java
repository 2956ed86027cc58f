/*
 * Binds a VideoAllControlsType1VM to a video-controls layout that embeds a base video layout, and
 * on each pass updates only the views whose inputs changed. Change reports from the view model
 * come in through onFieldChange and become bits of mDirtyFlags. executeBindings later reads and
 * clears those bits to choose which getters to call and which views to write. Bit 0x40000 is set
 * only by invalidateAll, which the constructor calls, so the first pass refreshes everything and
 * attaches the click listeners. Clicks return through _internalCallbackOnClick, keyed by the id
 * each listener was created with, and the embedded binding receives the same view model and
 * lifecycle owner.
 */
package app.ui.bindings;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM;
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar;

import app.resources2.ResourceHelper;
import app.ui.util.generated.callback.OnClickCallback;
import app.core.ui.lib.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public class VideoAllControlsType1Binding extends AbstractVideoControlsBinding implements OnClickCallback.ClickCallbackHandler {
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_IDS;
    public final View.OnClickListener playPauseListener;
    public final View.OnClickListener retryListener;
    public final View.OnClickListener skipListener;
    public final View.OnClickListener toggleListener;
    /**
     * Bit set of pending updates. Starting at -1 marks every bit dirty until the constructor's
     * invalidateAll replaces it with 0x40000. After construction, every read and write of it
     * happens inside synchronized(this).
     */
    public long mDirtyFlags = -1;

    public VideoAllControlsType1Binding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the hierarchy once and fills 14 slots: tagged views, slot 11 for the
        // included layout, and slots 12 and 13 for the views found through VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    // The view hierarchy is mapped once and the resulting views are handed to the superclass.
    private VideoAllControlsType1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are fixed by the static tables: 0 is the root container, 11 the included
        // VideoBaseBinding, and 12 and 13 the views looked up by id. The cast order must match the
        // superclass constructor's parameter order, and 3 is the number of observable local
        // fields.
        super(bindingComponent, root, 3, (ZIconFontTextView) bindings[5], (View) bindings[7], (View) bindings[1], (ConstraintLayout) bindings[2], (ZIconFontTextView) bindings[4], (ZIconFontTextView) bindings[13], (ZIconFontTextView) bindings[6], (VideoBaseBinding) bindings[11], (ZIconFontTextView) bindings[10], (View) bindings[3], (ZIconFontTextView) bindings[12], (ZExoSeekbar) bindings[9], (ZTextView) bindings[8], (ConstraintLayout) bindings[0]);
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, so later tag reads on them return null.
        this.rewindButton.setTag((Object) null);
        this.topBar.setTag((Object) null);
        this.bottomBar.setTag((Object) null);
        this.controlsContainer.setTag((Object) null);
        this.fullscreenButton.setTag((Object) null);
        this.previousButton.setTag((Object) null);
        // Registers the include as a child binding so it takes part in this binding's rebind and
        // lifecycle handling.
        setContainedBinding(this.includedBinding);
        this.muteButton.setTag((Object) null);
        this.scrim.setTag((Object) null);
        this.seekBar.setTag((Object) null);
        this.timeText.setTag((Object) null);
        this.bottomContainer.setTag((Object) null);
        setRootTag(root);
        // The integer passed to each OnClickCallback is the sourceId handed back to
        // _internalCallbackOnClick: 3 toggles fullscreen, 4 toggles mute, 2 invokes
        // backPressListener and 1 hides the controls, whatever the field names suggest.
        this.playPauseListener = new OnClickCallback(this, 3);
        this.skipListener = new OnClickCallback(this, 4);
        this.retryListener = new OnClickCallback(this, 2);
        this.toggleListener = new OnClickCallback(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    static {
        // Slot 0, the root, includes layout_video_base, and that layout's binding is stored at
        // slot 11.
        IncludedLayouts includedLayouts = new IncludedLayouts(14);
        INCLUDED_LAYOUTS = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_video_base"}, new int[]{11}, new int[]{R.layout.layout_video_base});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // These two views carry no binding tag, so mapBindings finds them by id and stores them at
        // slots 12 and 13.
        sparseIntArray.put(R.id.rewindIcon, 12);
        VIEW_IDS.put(R.id.forwardIcon, 13);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset share one lock, so a change that arrives during the pass sets a
        // fresh bit and leads to another pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoAllControlsType1VM vm = this.viewModel;
        View.OnTouchListener bottomBarTouchListener;
        int rewindVisibility;
        int muteVisibility;
        Drawable muteBackground;
        ZExoSeekbar.SeekbarState seekbarData;
        ZExoSeekbar.SeekbarMarkers seekbarMarkers;
        VideoAllControlsType1VM baseVideoVM;
        String muteString;
        float bottomContainerDimension;
        int seekbarVisibility;
        int fullscreenVisibility;
        int bottomContainerOffset;
        int bottomContainerColor;
        int controlsVisibility;
        int muteOffset;
        String timeString;
        int previousVisibility;
        View.OnTouchListener scrimTouchListener;
        // 0x7fffd covers bits 0 through 18 except bit 2. Each mask below is 0x40000 | 4 | one
        // property bit, so a full refresh or a new view model recomputes every value, while a
        // single field change recomputes only its own value. For example, fieldId 362 sets 8192,
        // and only the 0x42004 mute-offset value and its write run.
        if ((0x7fffdL & dirtyFlags) != 0) {
            // Rewind and previous buttons read the same getter but are recomputed under different
            // bits: 128 for rewind, 256 for previous.
            rewindVisibility = ((dirtyFlags & 0x40084L) == 0 || vm == null) ? 0 : vm.getVisibleIfEnabled();
            muteVisibility = ((dirtyFlags & 0x50004L) == 0 || vm == null) ? 0 : vm.getMuteVisibility();
            seekbarVisibility = ((dirtyFlags & 0x40204L) == 0 || vm == null) ? 0 : vm.getSeekbarVisibility();
            fullscreenVisibility = ((dirtyFlags & 0x40044L) == 0 || vm == null) ? 0 : vm.getFullScreenVisibility();
            // The three bottom-container values have no bit of their own. They are recomputed only
            // on a full refresh or when the view model is replaced.
            if ((dirtyFlags & 0x40004L) != 0 && vm != null) {
                bottomContainerOffset = vm.getBottomContainerOffset();
                bottomContainerColor = vm.getBottomContainerColor();
                bottomContainerDimension = vm.getBottomContainerDimension();
            } else {
                bottomContainerDimension = 0.0f;
                bottomContainerOffset = 0;
                bottomContainerColor = 0;
            }
            controlsVisibility = ((dirtyFlags & 0x40014L) == 0 || vm == null) ? 0 : vm.getControlsVisibility();
            // The mute button gets the control-button background only while the seekbar visibility
            // equals 8 (View.GONE). Otherwise the null drawable written below removes any
            // background.
            if ((dirtyFlags & 0x44004L) != 0 && vm != null && vm.getSeekbarVisibility() == 8) {
                int backgroundRes = R.drawable.bg_video_control_button;
                Application context = ResourceHelper.context;
                // ResourceHelper.context must be set before the first bind. If it is null,
                // Intrinsics throws UninitializedPropertyAccessException naming "context" and the
                // pass aborts.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                muteBackground = androidx.core.content.ContextCompat.getDrawable(context, backgroundRes);
            } else {
                muteBackground = null;
            }
            seekbarData = ((dirtyFlags & 0x41004L) == 0 || vm == null) ? null : vm.getSeekbarState();
            // This mask also includes bit 1, which a change on local field 0 sets. The view model
            // is registered again as local field 0, so it is observed both there and as local
            // field 2, and it is passed on to the include.
            if ((dirtyFlags & 0x40005L) != 0) {
                baseVideoVM = vm;
                updateRegistration(0, baseVideoVM);
            } else {
                baseVideoVM = null;
            }
            // Read straight from the field rather than through a getter.
            bottomBarTouchListener = ((dirtyFlags & 0x4000cL) == 0 || vm == null) ? null : vm.controlsTouchListener;
            timeString = ((dirtyFlags & 0x40404L) == 0 || vm == null) ? null : vm.getCurrentTimeText();
            previousVisibility = ((dirtyFlags & 0x40104L) == 0 || vm == null) ? 0 : vm.getVisibleIfEnabled();
            scrimTouchListener = ((dirtyFlags & 0x40024L) == 0 || vm == null) ? null : vm.getGestureTouchListener();
            // Uses the same GONE test as the background: seekbar visibility 8 gives the macro
            // spacing as a pixel offset, and any other value gives 0.
            if ((dirtyFlags & 0x42004L) != 0 && vm != null && vm.getSeekbarVisibility() == 8) {
                int spacingRes = R.dimen.sushi_spacing_macro;
                Application context = ResourceHelper.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                muteOffset = context.getResources().getDimensionPixelOffset(spacingRes);
            } else {
                muteOffset = 0;
            }
            seekbarMarkers = ((dirtyFlags & 0x40804L) == 0 || vm == null) ? null : vm.getSeekbarMarkers();
            muteString = ((dirtyFlags & 0x48004L) == 0 || vm == null) ? null : vm.getSoundLabel();
        } else {
            bottomBarTouchListener = null;
            baseVideoVM = null;
            muteBackground = null;
            muteString = null;
            scrimTouchListener = null;
            seekbarMarkers = null;
            seekbarData = null;
            timeString = null;
            rewindVisibility = 0;
            seekbarVisibility = 0;
            controlsVisibility = 0;
            fullscreenVisibility = 0;
            previousVisibility = 0;
            muteOffset = 0;
            muteVisibility = 0;
            bottomContainerColor = 0;
            bottomContainerOffset = 0;
            bottomContainerDimension = 0.0f;
        }
        // Listeners are attached only on a full refresh, so a view model change alone never
        // re-sets them.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.rewindButton.setOnClickListener(this.retryListener);
            this.fullscreenButton.setOnClickListener(this.playPauseListener);
            this.previousButton.setOnClickListener(this.toggleListener);
            this.muteButton.setOnClickListener(this.skipListener);
        }
        if ((dirtyFlags & 0x40084L) != 0) {
            this.rewindButton.setVisibility(rewindVisibility);
        }
        // One visibility value drives the top bar, the seek bar and the time text together.
        if ((dirtyFlags & 0x40204L) != 0) {
            this.topBar.setVisibility(seekbarVisibility);
            this.seekBar.setVisibility(seekbarVisibility);
            this.timeText.setVisibility(seekbarVisibility);
        }
        if ((dirtyFlags & 0x4000cL) != 0) {
            this.bottomBar.setOnTouchListener(bottomBarTouchListener);
        }
        if ((dirtyFlags & 0x40014L) != 0) {
            this.controlsContainer.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0x40044L) != 0) {
            this.fullscreenButton.setVisibility(fullscreenVisibility);
        }
        if ((dirtyFlags & 0x40104L) != 0) {
            this.previousButton.setVisibility(previousVisibility);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            this.includedBinding.setBaseVideoVM(baseVideoVM);
        }
        if ((dirtyFlags & 0x42004L) != 0) {
            ViewUtils.setDimensionOffset(this.muteButton, muteOffset);
        }
        if ((dirtyFlags & 0x44004L) != 0) {
            this.muteButton.setBackground(muteBackground);
        }
        if ((0x48004L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.muteButton, muteString);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            this.muteButton.setVisibility(muteVisibility);
        }
        if ((0x40024L & dirtyFlags) != 0) {
            this.scrim.setOnTouchListener(scrimTouchListener);
        }
        if ((0x40804L & dirtyFlags) != 0) {
            this.seekBar.setMarkers(seekbarMarkers);
        }
        // The scrub interaction receives the view model itself, which may be null. A new
        // ColorDrawable is created on each pass that reaches this block.
        if ((dirtyFlags & 0x40004L) != 0) {
            this.seekBar.setScrubInteraction(vm);
            this.bottomContainer.setBackground(new ColorDrawable(bottomContainerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.bottomContainer, bottomContainerOffset);
            ViewUtils.setFloatDimension(this.bottomContainer, bottomContainerDimension);
        }
        if ((dirtyFlags & 0x41004L) != 0) {
            this.seekBar.setState(seekbarData);
        }
        if ((dirtyFlags & 0x40404L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeString);
        }
        // Runs the include's pending work synchronously, after setBaseVideoVM above, so the
        // embedded views reflect the same view model in this pass.
        executeBindingsOn(this.includedBinding);
    }

    /**
     * Maps change reports from the view model (local field 2) to dirty bits. fieldId 0 marks bit
     * 4, which every value mask contains, so it recomputes everything. 177 and 126 both map to 16,
     * the controls-visibility bit. Unknown ids return false and schedule nothing.
     */
    public final boolean setVmDirtyFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 177) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 420) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 442) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 221) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 558) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 557) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 344) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 556) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 362) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 361) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 363) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId != 364) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
    }

    /**
     * Only fieldId 0 from local field 0 is accepted, and it sets bit 1, which only the baseVideoVM
     * hand-off tests.
     */
    public final boolean setBaseVmDirtyFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean setVideoLayoutDirtyFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x40000. Every guard in executeBindings
            // includes that bit, so the next pass rewrites all views. The include is invalidated
            // as well.
            this.mDirtyFlags = 262144;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // app.core.ui.lib.callbacks.click.OnClickCallback.ClickCallbackHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            boolean hasViewModel = true;
            if (sourceId == 2) {
                VideoAllControlsType1VM vm = this.viewModel;
                if (vm == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    vm.backPressListener.invoke();
                }
            } else if (sourceId != 3) {
                if (sourceId == 4) {
                    VideoAllControlsType1VM vm = this.viewModel;
                    if (vm == null) {
                        hasViewModel = false;
                    }
                    if (hasViewModel) {
                        vm.toggleMute();
                    }
                }
            } else {
                VideoAllControlsType1VM vm = this.viewModel;
                if (vm == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    vm.toggleFullscreen();
                }
            }
        } else {
            VideoAllControlsType1VM vm = this.viewModel;
            if (!(vm == null)) {
                vm.hideControls();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return setBaseVmDirtyFlag(fieldId);
        }
        if (localFieldId == 1) {
            return setVideoLayoutDirtyFlag(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return setVmDirtyFlag(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to the include lets the embedded layout observe lifecycle-aware data
        // as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 771 is accepted. A value of another type fails the cast with
        // ClassCastException.
        if (771 != variableId) {
            return false;
        }
        setViewModel((VideoAllControlsType1VM) variable);
        return true;
    }

    @Override // app.ui.bindings.AbstractVideoControlsBinding
    public void setViewModel(VideoAllControlsType1VM videoAllControlsType1VM) {
        // updateRegistration moves the observer to the new model before the field changes. Bit 4
        // then forces all model-derived values to recompute, and notifyPropertyChanged informs
        // anything observing this binding.
        updateRegistration(2, videoAllControlsType1VM);
        this.viewModel = videoAllControlsType1VM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }
}
