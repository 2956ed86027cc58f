/*
 * Binds a media selection screen's views to a SelectMediaViewModel presenter, tracking what
 * changed in one long of dirty bits. setPresenter and property-change callbacks from the observed
 * presenter set bits and request a rebind. executeBindings then snapshots and clears the bits
 * under the lock, reads only the presenter values whose bits are set, and pushes them to the
 * views. Action-button taps come back through CallbackClickListener into _internalCallbackOnClick,
 * which either submits the selection or opens the preview screen. Gallery-row taps go through a
 * lazily created AlbumClickListener that opens the album picker.
 */
package app.media.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource;
import com.zomato.library.mediakit.photos.photos.view.CameraPreview;
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity;
import com.zomato.library.mediakit.photos.photos.view.SelectAlbumActivity;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

import java.util.Objects;

import app.media.select.viewmodel.SelectMediaViewModel;
import app.resources3.ResourceUtils;
import app.analytics.AnalyticsTracker;
import app.media.callback.CallbackClickListener;
import app.ui.binding.VisibilityAnimationListener;
import app.ui.atomic.common.binding.view.ViewBindingAdapters;
import userlogin.events.ClickListener;

public class MediaSelectBindingImpl extends MediaSelectBinding implements CallbackClickListener.ClickCallback {
    public final FrameLayout bottomBarFrame;
    public final LinearLayout galleryLayout;
    /**
     * Created on the first rebind that sees a presenter and kept afterwards. Each presenter rebind
     * only retargets its presenter field, so the gallery row keeps the same listener object.
     */
    public AlbumClickListener mPresenterAlbumClickEventAndroidViewViewOnClickListener;
    /**
     * Forwards action-button taps to _internalCallbackOnClick with source id 1.
     */
    public final View.OnClickListener mboundView11;
    /**
     * Bit 1 means the presenter was replaced, bits 2 to 128 are single presenter properties set by
     * markDirtyForField, and 256 is full invalidation. Each view update tests bit 1 plus 256 plus
     * its own bit, e.g. 261 = 256 + 4 + 1 for the title. Read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags;
    public final FrameLayout photoFrame;
    public final FrameLayout previewFrame;
    public final ZTextView selectedCountView;
    public final LinearLayout sourceLayout;

    public MediaSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 11 views of the inflated layout into an array indexed by binding
        // slot. The private constructor casts each slot to a fixed view type, so the layout must
        // hold those types at those slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private MediaSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the presenter is the only observed object, registered in slot 0 by
        // setPresenter.
        super(bindingComponent, root, 1, (ZTextView) bindings[3], (ZButton) bindings[9], (CameraPreview) bindings[6], (NoContentView) bindings[10], (RecyclerView) bindings[8]);
        // -1 marks everything dirty. invalidateAll below replaces it with 256, which still matches
        // every mask tested in executeBindings.
        this.mDirtyFlags = -1;
        // Each bound view's tag is cleared once mapBindings has used it, and setRootTag then
        // associates the root view with this binding.
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.cameraPreview.setTag(null);
        this.photoFrame = (FrameLayout) bindings[0];
        this.photoFrame.setTag(null);
        this.sourceLayout = (LinearLayout) bindings[1];
        this.sourceLayout.setTag(null);
        this.galleryLayout = (LinearLayout) bindings[2];
        this.galleryLayout.setTag(null);
        this.selectedCountView = (ZTextView) bindings[4];
        this.selectedCountView.setTag(null);
        this.bottomBarFrame = (FrameLayout) bindings[5];
        this.bottomBarFrame.setTag(null);
        this.previewFrame = (FrameLayout) bindings[7];
        this.previewFrame.setTag(null);
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Built after the super call because it needs this as its callback target.
        this.mboundView11 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.media.callback.CallbackClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reading the presenter once into a local keeps the null check and every later use on the
        // same object, even if setPresenter swaps it meanwhile.
        SelectMediaViewModel selectMediaViewModel = this.presenter;
        if (selectMediaViewModel != null) {
            // With showPreview set, the tap submits straight away. Otherwise the preview screen is
            // opened, but only when a host is attached; with neither, the tap does nothing.
            if (selectMediaViewModel.showPreview) {
                selectMediaViewModel.submitSelection(false);
            } else if (selectMediaViewModel.host != null) {
                Bundle bundle = new Bundle();
                SelectMediaSource source = selectMediaViewModel.getSource();
                bundle.putSerializable("source", source);
                // ordinal() is called on the result, so getSource must not return null here.
                // Ordinals 0, 3 and 4 log the tap with "navigation_bar" as third argument, 1 and 2
                // with an empty one, and any higher ordinal logs nothing.
                int ordinal = source.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        AnalyticsTracker.trackEvent("proceed_gallery_upload", "gallery_page", "", "", "button_tap");
                    } else if (ordinal == 3 || ordinal == 4) {
                        AnalyticsTracker.trackEvent("proceed_gallery_upload", "gallery_page", "navigation_bar", "", "button_tap");
                    }
                } else {
                    AnalyticsTracker.trackEvent("proceed_gallery_upload", "gallery_page", "navigation_bar", "", "button_tap");
                }
                // PHOTO_UPLOAD also forwards res_name and res_id from the presenter's arguments
                // and launches with request code 2. Every other source launches the same activity
                // with request code 6969 and only the source in its extras.
                if (source == SelectMediaSource.PHOTO_UPLOAD) {
                    bundle.putString("res_name", selectMediaViewModel.arguments.getString("res_name"));
                    bundle.putInt("res_id", selectMediaViewModel.arguments.getInt("res_id"));
                    // The host must be a SelectMediaActivity.Host or this cast throws
                    // ClassCastException. It was already checked non-null above.
                    SelectMediaActivity.Host host = (SelectMediaActivity.Host) selectMediaViewModel.host;
                    Objects.requireNonNull(host);
                    Intent intent = new Intent(host.activity, MediaPreviewActivity.class);
                    intent.putExtras(bundle);
                    host.activity.startActivityForResult(intent, 2);
                    // Returning here keeps the generic launch below from starting a second preview
                    // activity.
                    return;
                }
                SelectMediaActivity.Host host2 = (SelectMediaActivity.Host) selectMediaViewModel.host;
                Objects.requireNonNull(host2);
                Intent intent2 = new Intent(host2.activity, MediaPreviewActivity.class);
                intent2.putExtras(bundle);
                host2.activity.startActivityForResult(intent2, 6969);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Snapshot-and-clear under the lock means a change that arrives during this pass sets bits
        // in the fresh word and is applied on the next pass rather than lost.
        long dirtyFlags;
        int i = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mPresenterActionLabelGet;
        SelectMediaViewModel presenter = this.presenter;
        String mPresenterTitleGet;
        int bottomPosition;
        AlbumClickListener albumClickListener;
        String mPresenterSelectedTextGet;
        boolean mPresenterHasSelectedMediaGet;
        int mPresenterItemWidthGet;
        ClickListener mPresenterDoneClickListener;
        View.OnTouchListener mPresenterTouchListener;
        boolean mPresenterPreviewEnabledGet;
        int sourceLayoutVISIBLEJavaLangObjectNull;
        // 511 is 256 plus bits 1 to 128. Every update below tests a subset of it, so when none is
        // set no view is touched and the defaults in the else branch go unused.
        if ((dirtyFlags & 511) != 0) {
            // Listeners depend only on which presenter is bound, so they are refreshed only when
            // it is replaced or everything is invalidated. A null presenter clears them to null.
            if ((257 & dirtyFlags) != 0 && presenter != null) {
                mPresenterTouchListener = presenter.touchListener;
                mPresenterDoneClickListener = presenter.doneClickListener;
                albumClickListener = this.mPresenterAlbumClickEventAndroidViewViewOnClickListener;
                if (albumClickListener == null) {
                    albumClickListener = new AlbumClickListener();
                    this.mPresenterAlbumClickEventAndroidViewViewOnClickListener = albumClickListener;
                }
                albumClickListener.presenter = presenter;
            } else {
                mPresenterTouchListener = null;
                mPresenterDoneClickListener = null;
                albumClickListener = null;
            }
            if ((dirtyFlags & 273) == 0 || presenter == null) {
                bottomPosition = 0;
            } else {
                // Negated so the bar follows the scroll, e.g. scrollOffset 120 gives translationY
                // -120, moving the bottom bar up 120 pixels.
                bottomPosition = -presenter.scrollOffset;
            }
            if ((dirtyFlags & 261) == 0 || presenter == null) {
                mPresenterTitleGet = null;
            } else {
                mPresenterTitleGet = presenter.title;
            }
            if ((dirtyFlags & 265) != 0 && presenter != null) {
                int selectedCount = presenter.selectedCount;
                // 0 selected yields null text, 1 the singular string, and any other count the
                // formatted plural string, e.g. 5 gives multiple_photos_selected formatted with 5.
                if (selectedCount == 0) {
                    mPresenterSelectedTextGet = null;
                } else if (selectedCount == 1) {
                    mPresenterSelectedTextGet = ResourceUtils.getString3(R.string.one_photo_selected);
                } else {
                    mPresenterSelectedTextGet = ResourceUtils.getFormattedString(R.string.multiple_photos_selected, selectedCount);
                }
            } else {
                mPresenterSelectedTextGet = null;
            }
            if ((dirtyFlags & 385) == 0 || presenter == null) {
                mPresenterHasSelectedMediaGet = false;
            } else {
                mPresenterHasSelectedMediaGet = presenter.hasSelectedMedia;
            }
            if ((dirtyFlags & 289) == 0 || presenter == null) {
                mPresenterItemWidthGet = 0;
            } else {
                mPresenterItemWidthGet = presenter.itemWidth;
            }
            if ((dirtyFlags & 321) != 0 && presenter != null) {
                mPresenterActionLabelGet = presenter.actionLabel;
            } else {
                mPresenterActionLabelGet = null;
            }
            if ((dirtyFlags & 259) != 0) {
                if (presenter != null) {
                    mPresenterPreviewEnabledGet = presenter.previewEnabled;
                } else {
                    mPresenterPreviewEnabledGet = false;
                }
                if ((dirtyFlags & 259) != 0) {
                    if (mPresenterPreviewEnabledGet) {
                        dirtyFlags |= 1024;
                        i = 4096;
                    } else {
                        dirtyFlags |= 512;
                        i = 2048;
                    }
                    dirtyFlags |= (long) i;
                }
                // previewEnabled true shows sourceLayout (0 = VISIBLE) and hides emptyView (8 =
                // GONE); false does the reverse. i carries the emptyView value.
                if (mPresenterPreviewEnabledGet) {
                    sourceLayoutVISIBLEJavaLangObjectNull = 0;
                } else {
                    sourceLayoutVISIBLEJavaLangObjectNull = 8;
                }
                if (mPresenterPreviewEnabledGet) {
                    i = 8;
                } else {
                    i = 0;
                }
            } else {
                // These zeros are never applied, since the visibility update below tests the same
                // mask.
                sourceLayoutVISIBLEJavaLangObjectNull = 0;
                i = 0;
            }
        } else {
            mPresenterActionLabelGet = null;
            albumClickListener = null;
            mPresenterTouchListener = null;
            mPresenterTitleGet = null;
            mPresenterDoneClickListener = null;
            mPresenterItemWidthGet = 0;
            mPresenterSelectedTextGet = null;
            mPresenterHasSelectedMediaGet = false;
            sourceLayoutVISIBLEJavaLangObjectNull = 0;
            i = 0;
            bottomPosition = 0;
        }
        if ((dirtyFlags & 261) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mPresenterTitleGet);
        }
        if ((256 & dirtyFlags) != 0) {
            // The listener object is fixed for this binding's lifetime, so it is attached only on
            // full invalidation.
            this.actionButton.setOnClickListener(this.mboundView11);
        }
        if ((dirtyFlags & 321) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, mPresenterActionLabelGet);
        }
        if ((dirtyFlags & 385) != 0) {
            View actionButton = this.actionButton;
            // Slide the button in or out only when its visibility has to change
            if ((actionButton.getVisibility() != View.GONE || mPresenterHasSelectedMediaGet) && (actionButton.getVisibility() != View.VISIBLE || !mPresenterHasSelectedMediaGet)) {
                // With hasSelectedMedia true, the button slides up from bottomSpace pixels below
                // its place to 0. With false, it slides from 0 down to bottomSpace. An INVISIBLE
                // button matches neither skip case, so it always animates.
                int bottomSpace = ResourceUtils.getDimensionPixelSize(com.zomato.ui.android.R.dimen.nitro_dummy_bottom_space);
                float fromY = mPresenterHasSelectedMediaGet ? bottomSpace : 0.0f;
                float toY;
                if (mPresenterHasSelectedMediaGet) {
                    toY = 0.0f;
                } else {
                    toY = bottomSpace;
                }
                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, fromY, toY);
                animation.setDuration(200L);
                animation.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
                // No setVisibility call is made here; the target state is handed to
                // VisibilityAnimationListener along with the button.
                animation.setAnimationListener(new VisibilityAnimationListener(actionButton, mPresenterHasSelectedMediaGet));
                actionButton.startAnimation(animation);
            }
        }
        if ((dirtyFlags & 289) != 0) {
            // One item width is written to all three views, so they always change size together.
            ViewBindingAdapters.setWidth(this.cameraPreview, mPresenterItemWidthGet);
            ViewBindingAdapters.setWidth(this.bottomBarFrame, mPresenterItemWidthGet);
            ViewBindingAdapters.setWidth(this.previewFrame, mPresenterItemWidthGet);
        }
        if ((dirtyFlags & 259) != 0) {
            this.sourceLayout.setVisibility(sourceLayoutVISIBLEJavaLangObjectNull);
            this.emptyView.setVisibility(i);
        }
        // Runs when the presenter is replaced or on full invalidation. It rewires the gallery
        // row's click and touch handlers and the empty view's grant_permission action, and lets
        // the new presenter configure the recycler view again.
        if ((257 & dirtyFlags) != 0) {
            this.galleryLayout.setOnClickListener(albumClickListener);
            this.galleryLayout.setOnTouchListener(mPresenterTouchListener);
            NoContentView noContentView = this.emptyView;
            String grantPermissionText = noContentView.getResources().getString(R.string.grant_permission);
            noContentView.setActionButton(grantPermissionText, mPresenterDoneClickListener);
            RecyclerView recyclerView = this.recyclerView;
            if (presenter != null) {
                presenter.setupRecyclerView(recyclerView);
            }
        }
        if ((dirtyFlags & 265) != 0) {
            TextViewBindingAdapter.setText(this.selectedCountView, mPresenterSelectedTextGet);
        }
        // setTranslationY exists from API 11, hence the SDK check.
        if ((273 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.bottomBarFrame.setTranslationY(bottomPosition);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 256 alone is enough for a full rebind because every mask in executeBindings includes
            // it.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the presenter, is observed; changes from any other slot are reported as not
        // handled.
        if (localFieldId != 0) {
            return false;
        }
        SelectMediaViewModel selectMediaViewModel = (SelectMediaViewModel) object;
        return markDirtyForField(fieldId);
    }

    /**
     * Maps each presenter property id to one dirty bit. Traced through executeBindings: 423 gives
     * 2 (visibilities), 16 gives 4 (title), 563 gives 8 (selected text), 91 gives 16 (bottom bar
     * offset), 90 gives 32 (widths), 3 gives 64 (action label), and 447 gives 128 (button slide).
     * Id 0 sets bit 1, which refreshes every presenter-driven value. Unknown ids return false
     * without marking anything.
     */
    public final boolean markDirtyForField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 423) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 563) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 447) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 774 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (774 != variableId) {
            return false;
        }
        setPresenter((SelectMediaViewModel) variable);
        return true;
    }

    @Override // app.media.binding.MediaSelectBinding
    public void setPresenter(SelectMediaViewModel presenter) {
        // Moves observation in slot 0 from the previous presenter to the new one, so its later
        // property changes reach onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 matches every presenter-driven mask, so the whole screen is rebound for the
            // new presenter.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    /**
     * Its presenter is set during executeBindings. onClick throws NullPointerException if none was
     * set, and otherwise starts SelectAlbumActivity from the clicked view's context.
     */
    public static class AlbumClickListener implements View.OnClickListener {
        public SelectMediaViewModel presenter;

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            SelectMediaViewModel selectMediaViewModel = this.presenter;
            Objects.requireNonNull(selectMediaViewModel);
            Context context = arg0.getContext();
            context.startActivity(new Intent(context, SelectAlbumActivity.class));
        }
    }
}
