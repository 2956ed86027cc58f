/*
 * Binds one photo tile, a container FrameLayout and a label, to a PhotoItemViewModel. setVariable
 * stores and observes the item, and property changes set dirty bits. executeBindings recomputes
 * only the flagged parts: background, elevation, label and click listener. Background and
 * elevation depend on whether the item's mediaKitView is clickable and on the "is_orp_enabled"
 * preference. A tap on the container is forwarded to the item's callback with that mediaKitView.
 */
package app.media.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;

import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.ui.util2.BackgroundBuilder;
import app.media.callback.CallbackClickListener;
import app.media.photos.viewmodel.PhotoItemViewModel;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

public class PhotoItemBindingImpl extends PhotoItemBinding implements CallbackClickListener.ClickCallback {
    /**
     * Forwards container taps to _internalCallbackOnClick with source id 1.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 means the item was replaced, 2, 4 and 8 are single item properties, and 16 is full
     * invalidation. Masks 0x13, 0x15 and 0x19 are each 16 + 1 + one property bit.
     */
    public long dirtyFlags;

    public PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the container root, 1 is the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (ZTextView) bindings[1]);
        // -1 marks everything dirty until invalidateAll replaces it with 16.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        this.clickListener = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.media.callback.CallbackClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Taps are ignored when no item is bound or the item has no callback.
        PhotoItemViewModel photoItemViewModel = this.item;
        if (!(photoItemViewModel != null)) {
            return;
        }
        PhotoItemViewModel.Callback callback = photoItemViewModel.callback;
        if (callback != null) {
            callback.onClick(photoItemViewModel.mediaKitView);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int bgRadius;
        Drawable bgDrawable;
        Drawable bgDrawable2;
        ZTextData mItem_label_data = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhotoItemViewModel item = this.item;
        // 0x1f covers every bit. If none is set, nothing below is updated.
        if ((dirtyFlags & 0x1f) == 0) {
            bgRadius = 0;
            bgDrawable = null;
        } else {
            if ((dirtyFlags & 0x15) != 0) {
                // Elevation is dpToPx(context, 1.0f) only for a bound, clickable item with the
                // preference off; every other case gets 0.
                if (item == null || PrefsHelper.getBoolean("is_orp_enabled", false) || !item.mediaKitView.isClickable()) {
                    bgRadius = 0;
                } else {
                    bgRadius = (int) ViewUtilsKt.dpToPx(this.container.getContext(), 1.0f);
                }
            } else {
                bgRadius = 0;
            }
            if ((dirtyFlags & 0x13) == 0 || item == null) {
                bgDrawable = null;
            } else {
                // There are four backgrounds. Clickable with the preference on gets the item's
                // blue background; clickable with it off gets a built white rounded one with a
                // grey stroke and ripple. Not clickable with it on gets the item's grey
                // background; not clickable with it off gets a plain grey rounded rectangle. A
                // null item yields a null background.
                if (item.mediaKitView.isClickable()) {
                    if (PrefsHelper.getBoolean("is_orp_enabled", false)) {
                        bgDrawable2 = item.createOrpBackground(R.color.sushi_blue_050, R.color.sushi_blue_200);
                    } else {
                        BackgroundBuilder builder = new BackgroundBuilder();
                        builder.setFillColor(ResourceUtils.getColor(R.color.color_white));
                        builder.setCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_extra));
                        builder.setStrokeColor(ResourceUtils.getColor(R.color.sushi_grey_200));
                        builder.setStrokeWidth((int) ResourceUtils.getDimension(R.dimen.half_dp));
                        builder.setRippleColor(ResourceUtils.getColor(R.color.sushi_grey_200));
                        bgDrawable2 = builder.build();
                    }
                } else if (PrefsHelper.getBoolean("is_orp_enabled", false)) {
                    bgDrawable2 = item.createOrpBackground(R.color.sushi_grey_100, R.color.sushi_grey_100);
                } else {
                    bgDrawable2 = ViewUtils.getRoundedRectDrawable(ResourceUtils.getColor(R.color.sushi_grey_100), ResourceUtils.getDimension(R.dimen.sushi_action_item_drawable_size), 0, 0);
                }
                bgDrawable = bgDrawable2;
            }
            // The item's TextData is preferred; only when getTextObject returns null is the plain
            // getText string used instead.
            if ((dirtyFlags & 0x19) != 0 && item != null) {
                TextData mItem_label_data2 = item.mediaKitView.getTextObject();
                ZTextData.Companion companion = ZTextData.Companion;
                String mItem_label_textString;
                // Bit mask telling which parameters take their default values
                int defaultsMask;
                if (mItem_label_data2 != null) {
                    mItem_label_textString = null;
                    defaultsMask = 4194300;
                } else {
                    mItem_label_textString = item.mediaKitView.getText();
                    mItem_label_data2 = null;
                    defaultsMask = 4194298;
                }
                mItem_label_data = ZTextData.create(23, mItem_label_data2, mItem_label_textString);
            }
        }
        if ((dirtyFlags & 0x13) != 0) {
            // A null drawable here removes the container's background.
            this.container.setBackground(bgDrawable);
        }
        // setElevation exists from API 21, hence the SDK check.
        if ((dirtyFlags & 0x15) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.container.setElevation(bgRadius);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // The listener object never changes, so it is attached only on full invalidation.
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x19) != 0) {
            ViewUtilsKt.setTextData(this.label, mItem_label_data);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone matches every mask in executeBindings, so this rebinds the whole tile.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        PhotoItemViewModel photoItemViewModel = (PhotoItemViewModel) object;
        return markDirtyForField(fieldId);
    }

    /**
     * Traced through executeBindings: field 26 gives 2 (background), 171 gives 4 (elevation) and
     * 693 gives 8 (label). Field 0 gives bit 1, which refreshes all three. Other ids return false.
     */
    public final boolean markDirtyForField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 171) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 693) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 139 is accepted. The value is cast to PhotoItemViewModel, so any other
        // type throws ClassCastException.
        if (139 != variableId) {
            return false;
        }
        PhotoItemViewModel photoItemViewModel = (PhotoItemViewModel) variable;
        // Moves observation in slot 0 to the new item, so its property changes reach
        // onFieldChange.
        updateRegistration(0, photoItemViewModel);
        this.item = photoItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
        return true;
    }
}
