/*
 * Binds the shared video base layout (player view, thumbnail, progress bar, action button, title
 * text and overlay) to a BaseVideoVM. setBaseVideoVM and onFieldChange record changes as bits in
 * mDirtyFlags, and executeBindings reads only the affected model values before applying them. For
 * a non-empty thumbnail URL, an inline Base64 bitmap is shown when it decodes; otherwise the URL
 * is loaded through ZImageLoader. Both text values come from the static JsonHolder.helper, and an
 * action button click is forwarded to the model's onActionClicked.
 */
package app.ui.bindings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.R;
import com.zomato.ui.lib.data.video.VideoThumbnailData;
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM;
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData;
import com.zomato.zimageloader.ZImageLoader;
import app.resources2.ResourceHelper;
import app.ui.json.holder.JsonHolder;
import app.ui.json.helper.BridgeHost;
import app.ui.util.ScaleTypeCallback;
import app.ui.util.ViewHelper;

public class VideoBaseBindingImpl extends VideoBaseBinding implements app.ui.util.generated.callback.OnClickCallback.ClickCallbackHandler {

    /**
     * Only the error container has an id without a binding expression; it sits in slot 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.errorParent, 6);
    }

    /**
     * The single listener, attached to the action button on a full rebind.
     */
    public final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 whole model, 0x2 to 0x800 single properties, 0x1000 full rebind; -1 keeps
     * everything dirty until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    public VideoBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No included layouts, hence null; 7 slots hold the six bound views plus the error
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VideoBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ZTextView) bindings[4],

                (LinearLayout) bindings[6],

                (PlayerView) bindings[0],

                (ProgressBar) bindings[2],

                (ZButton) bindings[5],

                (ImageView) bindings[1],

                (View) bindings[3]);

        this.titleText.setTag(null);
        this.playerView.setTag(null);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.thumbnailView.setTag(null);
        this.overlayView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.util.generated.callback.OnClickCallback((app.ui.util.generated.callback.OnClickCallback.ClickCallbackHandler) this,

                1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000, the full-rebind bit, and every mask in executeBindings contains it.
            mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding here, so only this binding's own flags count.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 771 is the same id VideoAllControlsBindingImpl accepts for its view model.
        if (771 == variableId) {
            setBaseVideoVM((BaseVideoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVideoVM(BaseVideoVM BaseVideoVM) {
        // Observes the new model in slot 0 in place of any earlier one, so its notifications reach
        // onFieldChange.
        updateRegistration(0, BaseVideoVM);
        this.baseVideoVM = BaseVideoVM;
        synchronized (this) {
            // 0x1 is in every read and apply mask except the listener one (0x1000), so a new model
            // refreshes every bound value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration; any other slot returns false.
        switch (localFieldId) {
            case 0: {
                BaseVideoVM baseVideoVM = (BaseVideoVM) object;
                return onChangeBaseVideoVM(fieldId);
            }
        }
        return false;
    }

    // maps the changed view model field id to its dirty flag bit
    public final boolean onChangeBaseVideoVM(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 710) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 706) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 707) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 708) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 709) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 458) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 177) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 222) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 519) {
            synchronized (this) {
                // 0x800 drives only the action button text, through mask 0x1801.
                mDirtyFlags |= 0x800;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes during this pass set fresh
        // bits and cause another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int videoVisibility = 0;
        // default boolean value
        boolean overlayEnabled = false;
        String vmThumbnailUrl = null;
        Bitmap vmThumbnailBitmap = null;
        int videoThumbnailVisibility = 0;
        android.widget.ImageView.ScaleType vmPlaceholderScaleType = null;
        android.widget.ImageView.ScaleType vmThumbnailScaleType = null;
        int thumbnailLoadOption = 0;
        float vmCornerRadius = 0f;
        // default int value
        int vmThumbBackgroundColor = 0;
        String vmDimensionRatio = null;
        // default int value
        int vmProgressVisibility = 0;
        String componentCurrentLocaleString = null;
        String actionButtonText = null;

        BaseVideoVM baseVideoVM = this.baseVideoVM;

        // 0x1fff covers all thirteen bits, so any pending flag enters the read phase.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // All thumbnail inputs are read together: both scale types, the URL and the optional
            // inline bitmap.
            if (((dirtyFlags & 0x10f1L) != 0) && (baseVideoVM != null)) {
                // read baseVideoVM.thumbnailScaleType
                vmThumbnailScaleType = baseVideoVM.getThumbnailScaleType();
                // read baseVideoVM.videoData
                BaseVideoData baseVideoVMVideoData = baseVideoVM.videoData;
                String thumbnailUrl = null;
                if (baseVideoVMVideoData != null) {
                    ImageData baseVideoVMVideoDataThumbnailData = baseVideoVMVideoData.getThumbnail();
                    if (baseVideoVMVideoDataThumbnailData != null) {
                        // read baseVideoVM.videoData.thumbnail.url
                        thumbnailUrl = baseVideoVMVideoDataThumbnailData.getUrl();
                    }
                }

                // A missing URL becomes the empty string, which later skips the whole thumbnail
                // block.
                if (thumbnailUrl != null) {
                    vmThumbnailUrl = thumbnailUrl;
                } else {
                    vmThumbnailUrl = "";
                }

                // read baseVideoVM.videoData
                BaseVideoData baseVideoVMVideoData1 = baseVideoVM.videoData;
                String thumbnailBitmapData = null;
                if (baseVideoVMVideoData1 != null) {
                    VideoThumbnailData baseVideoVMVideoDataThumbnail1 = baseVideoVMVideoData1.getThumbnail();
                    if (baseVideoVMVideoDataThumbnail1 != null) {
                        // read baseVideoVM.videoData.thumbnail.bitmap
                        thumbnailBitmapData = baseVideoVMVideoDataThumbnail1.getBitmap();
                    }
                }
                if (thumbnailBitmapData != null) {
                    // Malformed Base64 makes decode throw IllegalArgumentException, which
                    // propagates out of executeBindings.
                    byte[] decodedData = Base64.decode(thumbnailBitmapData, Base64.DEFAULT);
                    // XOR with true negates the test, so only non-empty bytes are decoded;
                    // decodeByteArray returns null for bytes it cannot read as an image, which
                    // leaves the URL path in use.
                    if ((decodedData.length == 0) ^ (true)) {
                        vmThumbnailBitmap = BitmapFactory.decodeByteArray(decodedData, 0, decodedData.length);
                    }
                }

                // read baseVideoVM.placeholderScaleType
                vmPlaceholderScaleType = baseVideoVM.getPlaceholderScaleType();
                thumbnailLoadOption = 5;
            }
            if (((dirtyFlags & 0x1201L) != 0) && (baseVideoVM != null)) {
                // read baseVideoVM.visibility
                videoVisibility = baseVideoVM.visibility;
            }
            if (((dirtyFlags & 0x1001L) != 0) && (baseVideoVM != null)) {
                // read baseVideoVM.videoData.thumbBackgroundColor, falling back to the theme background color
                BaseVideoData baseVideoVMVideoData2 = baseVideoVM.videoData;
                Integer thumbBackgroundColor = null;
                if (baseVideoVMVideoData2 != null) {
                    thumbBackgroundColor = baseVideoVMVideoData2.getThumbBackgroundColor();
                }
                if (thumbBackgroundColor != null) {
                    vmThumbBackgroundColor = thumbBackgroundColor;
                } else {
                    vmThumbBackgroundColor = ContextCompat.getColor(ResourceHelper.context, R.color.z_color_background);
                }
                // read baseVideoVM.cornerRadius
                vmCornerRadius = baseVideoVM.getCornerRadius();
            }
            if (((dirtyFlags & 0x1101L) != 0) && (baseVideoVM != null)) {
                // read baseVideoVM.progressVisibility
                vmProgressVisibility = baseVideoVM.progressVisibility;
            }
            if (((dirtyFlags & 0x1003L) != 0) && (baseVideoVM != null)) {
                // read baseVideoVM.overlayEnabled
                overlayEnabled = baseVideoVM.isOverlayEnabled();
            }
            if (((dirtyFlags & 0x1209L) != 0) && (baseVideoVM != null)) {
                // read baseVideoVM.visibility
                int baseVideoVMVisibility = baseVideoVM.visibility;
                // read baseVideoVM.visibility == GONE ? baseVideoVM.shownVisibility : GONE
                int baseVideoVMVisibility2 = (baseVideoVMVisibility == android.view.View.GONE) ? baseVideoVM.shownVisibility : android.view.View.GONE;
                // Example: visibility GONE gives the thumbnail shownVisibility, while VISIBLE
                // gives it GONE, so the thumbnail can be visible only while visibility is GONE.
                videoThumbnailVisibility = baseVideoVMVisibility2;
            }
            if (((dirtyFlags & 0x1401L) != 0) && (baseVideoVM != null)) {
                // helper is a static field that can be null; a null helper or a null locale both
                // give an empty string.
                BridgeHost helper = JsonHolder.helper;
                String componentCurrentLocaleString1 = null;
                if (helper != null) {
                    componentCurrentLocaleString1 = helper.getLocale();
                }
                if (componentCurrentLocaleString1 != null) {
                    componentCurrentLocaleString = componentCurrentLocaleString1;
                } else {
                    componentCurrentLocaleString = "";
                }
            }
            if (((dirtyFlags & 0x1801L) != 0) && (baseVideoVM != null)) {
                // The same null handling as the locale: no helper or no text yields an empty
                // button label.
                BridgeHost helper = JsonHolder.helper;
                String actionButtonText1 = null;
                if (helper != null) {
                    actionButtonText1 = helper.getRetryText();
                }
                if (actionButtonText1 != null) {
                    actionButtonText = actionButtonText1;
                } else {
                    actionButtonText = "";
                }
            }
            if (((dirtyFlags & 0x1005L) != 0) && (baseVideoVM != null)) {
                // read baseVideoVM.dimensionRatio
                vmDimensionRatio = baseVideoVM.getDimensionRatio();
            }
        }
        // One value drives three views, so title, button and overlay always share a visibility.
        if ((dirtyFlags & 0x1201L) != 0) {
            this.titleText.setVisibility(videoVisibility);
            this.actionButton.setVisibility(videoVisibility);
            this.overlayView.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // pins the player's bottom to the bottom of its ConstraintLayout parent
            View playerView = this.playerView;
            if (overlayEnabled && playerView.getParent() instanceof ConstraintLayout) {
                ConstraintLayout parent = (ConstraintLayout) playerView.getParent();
                ConstraintSet constraintSet = new ConstraintSet();
                // clone copies the parent's current constraints, so applyTo changes only the
                // player's bottom link; with overlayEnabled false the parent's constraints are
                // left as they are.
                constraintSet.clone(parent);
                constraintSet.connect(playerView.getId(), ConstraintSet.BOTTOM, parent.getId(), ConstraintSet.BOTTOM, 0);
                constraintSet.applyTo(parent);
            }
        }
        if ((dirtyFlags & 0x1209L) != 0) {
            this.thumbnailView.setVisibility(videoThumbnailVisibility);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // Player and thumbnail get the same corner radius, and the thumbnail's fallback
            // background colour shows behind any image.
            ViewHelper.setCornerRadius(this.playerView, vmCornerRadius);
            this.thumbnailView.setBackground(new ColorDrawable(vmThumbBackgroundColor));
            ViewHelper.setCornerRadius(this.thumbnailView, vmCornerRadius);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.progressBar.setVisibility(vmProgressVisibility);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            View playerView = this.playerView;
            // A null ratio, or layout params that are not ConstraintLayout ones, leave the
            // player's ratio as it was.
            if (vmDimensionRatio != null && playerView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
                layoutParams.dimensionRatio = vmDimensionRatio;
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, componentCurrentLocaleString);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
        // An empty URL skips this block, so an inline bitmap is shown only when a URL is also
        // present.
        if ((dirtyFlags & 0x10f1L) != 0) {
            ImageView imageView = this.thumbnailView;
            if (!TextUtils.isEmpty(vmThumbnailUrl)) {
                // The placeholder scale type is set first and replaced by the thumbnail scale type
                // when a decoded bitmap is set directly; FIT_XY is the fallback for both.
                if (vmPlaceholderScaleType != null) {
                    imageView.setScaleType(vmPlaceholderScaleType);
                } else {
                    imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                }
                if (vmThumbnailBitmap != null) {
                    if (vmThumbnailScaleType != null) {
                        imageView.setScaleType(vmThumbnailScaleType);
                    } else {
                        imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                    }
                    imageView.setImageBitmap(vmThumbnailBitmap);
                } else {
                    // Without a decoded bitmap the URL goes to ZImageLoader, and ScaleTypeCallback
                    // is given the thumbnail scale type together with the view.
                    ZImageLoader.loadImage(
                            imageView,
                            null,
                            vmThumbnailUrl,
                            thumbnailLoadOption,
                            new ScaleTypeCallback(
                                    vmThumbnailScaleType,
                                    imageView
                            ),
                            -Integer.MAX_VALUE,
                            -Integer.MAX_VALUE,
                            ViewUtilsKt.getPlaceholderDrawable(
                                    null,
                                    imageView,
                                    Boolean.FALSE
                            )
                    );
                }
            }
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so a click after it is cleared does nothing; sourceId
        // is not checked because only one listener exists.
        BaseVideoVM baseVideoVM = this.baseVideoVM;

        boolean baseVideoVMJavaLangObjectNull = false;

        baseVideoVMJavaLangObjectNull = (baseVideoVM) != (null);
        if (baseVideoVMJavaLangObjectNull) {

            baseVideoVM.onActionClicked();
        }
    }
}
