/*
 * Binds the loader screen's title, subtitle, caption and content visibility to the LoaderViewModel
 * held by the base class. Four LiveData slots, the view model variable and a full invalidation
 * each own one bit of dirtyFlags. Change callbacks and setViewModel set bits under the object's
 * lock, and executeBindings clears the mask and refreshes only the views whose bits are set.
 */
package app.payments.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.payments.sensory.loader.LoaderViewModel;

import com.visa.SensoryBrandingView;

import app.auth.social.ListUtils;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.R;

public class LoaderScreenBinding extends SensoryScreenBinding {

    /**
     * Assigns view ids to slots 5 to 7 of the eight-entry bindings array, which the private
     * constructor reads by index.
     */
    public static final SparseIntArray loaderViewIdMap = new SparseIntArray();

    static {
        loaderViewIdMap.put(R.id.loader, 5);
        loaderViewIdMap.put(R.id.success_animation, 6);
        loaderViewIdMap.put(R.id.fragment_container, 7);
    }

    /**
     * Bits 0x1 to 0x8 mark slots 0 to 3 (title, subtitle, caption, contentVisible), 0x10 a new
     * view model and 0x20 a full invalidation. After construction the field is only changed inside
     * synchronized (this).
     */
    public long dirtyFlags;

    @NonNull
    public final PaymentsTextView captionView;

    @NonNull
    public final PaymentsTextView subtitleView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PaymentsTextView titleView;

    public LoaderScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, loaderViewIdMap));
    }

    private LoaderScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching onFieldChange cases 0 to 3.
        // bindings[0] becomes the base class's rootFrame.
        super(bindingComponent, root, 4, (FragmentContainerView) bindings[7], (ProgressBar) bindings[5], (FrameLayout) bindings[0], (SensoryBrandingView) bindings[6]);
        this.dirtyFlags = -1L;
        this.captionView = (PaymentsTextView) bindings[1];
        this.captionView.setTag(null);
        this.subtitleView = (PaymentsTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.titleView = (PaymentsTextView) bindings[4];
        this.titleView.setTag(null);
        this.rootFrame.setTag(null);
        this.setRootTag(root);
        // Replaces the all-ones mask with 0x20 and schedules the first pass, which reads every
        // value.
        this.invalidateAll();
    }

    /**
     * Slot 0 is registered to title. Only field id 0 sets bit 0x1; any other id returns false. The
     * next three methods apply the same rule to slots 1 to 3 with bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeTitle(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSubtitle(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCaption(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeContentVisible(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each slot test joins its own bit with 0x30, so a new model or a full invalidation refreshes
     * all four slots. The mask is taken and cleared under the lock, so changes that arrive during
     * the pass wait for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoaderViewModel viewModel = this.viewModel;
        String titleText;
        String subtitleText;
        String captionText;
        Boolean contentVisible;
        if ((0x3FL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                final LiveData<String> title = (viewModel != null) ? viewModel.title : null;
                this.updateLiveDataRegistration(0, title);
                titleText = (title != null) ? title.getValue() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                final LiveData<String> subtitle = (viewModel != null) ? viewModel.subtitle : null;
                this.updateLiveDataRegistration(1, subtitle);
                subtitleText = (subtitle != null) ? subtitle.getValue() : null;
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                final LiveData<String> caption = (viewModel != null) ? viewModel.caption : null;
                this.updateLiveDataRegistration(2, caption);
                captionText = (caption != null) ? caption.getValue() : null;
            } else {
                captionText = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                final LiveData<Boolean> contentVisibleData = (viewModel != null) ? viewModel.contentVisible : null;
                this.updateLiveDataRegistration(3, contentVisibleData);
                // contentVisible stays a nullable Boolean and is handed to the helper unchanged,
                // with no unboxing to false.
                contentVisible = (contentVisibleData != null) ? contentVisibleData.getValue() : null;
            } else {
                contentVisible = null;
            }
        } else {
            // No bit within 0x3F is set, so none of the updates below run and these defaults are
            // never applied.
            contentVisible = null;
            titleText = null;
            subtitleText = null;
            captionText = null;
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            ListUtils.bindText(this.captionView, captionText);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            ListUtils.bindText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            ListUtils.setVisibleFromBoolean(this.contentLayout, contentVisible);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            ListUtils.setText(this.titleView, titleText, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting 0x20 instead of adding it still covers every slot, because each slot mask
        // includes it.
        synchronized (this) {
            long dirtyFlags = 32L;
            this.dirtyFlags = dirtyFlags;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Sends slot n to its marker method. Slots outside 0 to 3 return false and cause no
        // rebind.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeContentVisible(n2);
            }
            case 2: {
                return this.onChangeCaption(n2);
            }
            case 1: {
                return this.onChangeSubtitle(n2);
            }
            case 0: {
                return this.onChangeTitle(n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Id 774 is the only variable accepted and goes to setViewModel. Other ids return false.
        boolean b = true;
        if (774 == n) {
            this.setViewModel((LoaderViewModel) o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewModel(final LoaderViewModel viewModel) {
        // Bit 0x10 makes the next pass re-register all four slots on the new model, dropping
        // observers on the old one, or unregistering them if the model is null.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(774);
        super.requestRebind();
    }
}
