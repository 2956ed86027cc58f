/*
 * Binds a BrandItemViewModel to a brand card made of a clickable outer LinearLayout, an inner
 * sized container with a rounded colored background, an ImageView, and two NitroTextViews for the
 * sub text and the outlet text. Setting the view model or calling invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, derives every display value from the view model's brandData and the screen width, and
 * pushes them onto the views in one pass. Bit 0x1 means the view model changed and bit 0x2 means a
 * full refresh.
 */
package com.library.zomato.ordering.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.api.data.Brand;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;

import app.resources3.ResourceUtils;
import app.ui.click.DelayedClickListener2;
import app.ui.util.BaseCartItemViewHolder;
import app.ui.utils.SpanDefaults;
import app.ui.util2.SpanFactory;

import com.zomato.zimageloader.ZImageLoader;
import app.ordering.home.brand.BrandClickHandler;
import app.ordering.home.brand.BrandItemViewModel;
import app.ui.binding.view.CardStyleHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemHomeBrandItemBindingImpl extends ItemHomeBrandItemBinding {

    /**
     * No included layouts and no id lookup table are used, so mapBindings finds all five views
     * through their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ImageView mboundView2;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2. Every
     * read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemHomeBrandItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns an array of five slots, indexed by the views'
        // binding tags, which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeBrandItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects this binding watches, and slot 0 holds the
        // view model. bindings[4] becomes subtext and bindings[3] becomes text in the base class.
        super(bindingComponent, root, 1
            , (NitroTextView) bindings[4]
            , (NitroTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding marker tags after mapping so they do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtext.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Schedules the initial bind, so the views are filled once even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier pending bits collapse into the
                // full-refresh bit 0x2, which the 0x3 mask in executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 771 is the variable id for the view model. Any other id returns false, so the caller
        // knows this layout has no such variable.
        if (771 == variableId) {
            setViewModel((BrandItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            // Only slot 0 exists here, so any other slot reports no change.
            case 0 :
                result = onChangeViewModel((BrandItemViewModel) object, fieldId);
                break;
        }
        return result;
    }
    private boolean onChangeViewModel(BrandItemViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object reported a change. Any other field id returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BrandItemViewModel ViewModel) {
        // Observes the new model in slot 0 and drops the listener on the previous one, so its
        // change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(771);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving during the
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandItemViewModel viewModel = mViewModel;
        DelayedClickListener2 viewModelOnClickListener = null;
        String brandColor = null;
        String brandSubText = null;
        long bindingFlags = dirtyFlags & 0x3L;
        float verticalPadding;
        int imageWidth;
        String imageUrl;
        int itemHeight;
        int imageLoadType;
        boolean subTextEmpty;
        int subTextVisibility;
        int backgroundColor;
        int startPadding;
        int itemWidth;
        int subTextColorType;
        String outletText;
        int endPadding;
        int textViewType;

        if (bindingFlags != 0) {
            if (viewModel != null) {
                // The same dimension resource serves as the float vertical padding of both text
                // views and as the pixel offset for inner start and end padding.
                int verticalPaddingRes = R.dimen.nitro_vertical_padding_6;
                verticalPadding = ResourceUtils.getDimension(verticalPaddingRes);
                HomeBrandData colorData = viewModel.brandData;
                if (colorData != null) {
                    Brand colorBrand = colorData.getData();
                    if (colorBrand != null) {
                        brandColor = colorBrand.getBrandColor();
                    }
                }
                // A parsed value of 0 is treated as no color and replaced by white.
                backgroundColor = SpanFactory.parseColor(brandColor);
                if (backgroundColor == 0) {
                    backgroundColor = ResourceUtils.getColor(R.color.color_white);
                }
                // Each bind creates a new listener that wraps a BrandClickHandler for the current
                // view model.
                viewModelOnClickListener = new DelayedClickListener2(new BrandClickHandler(viewModel));
                // Uses integer math: an item width of 301 gives 301 * 3 = 903, then 903 / 5 = 180
                // pixels for the image.
                imageWidth = viewModel.getItemWidth() * 3 / 5;
                itemWidth = viewModel.getItemWidth();
                HomeBrandData subTextData = viewModel.brandData;
                Brand subTextBrand;
                // Falls back to an empty string when brandData, its Brand, or the field itself is
                // null. The same pattern is used for the image URL and the outlet text, so a
                // present view model never yields null for these three.
                if (subTextData == null || (subTextBrand = subTextData.getData()) == null
                        || (brandSubText = subTextBrand.getSubText()) == null) {
                    brandSubText = "";
                }
                HomeBrandData imageData = viewModel.brandData;
                Brand imageBrand;
                if (imageData == null || (imageBrand = imageData.getData()) == null
                        || (imageUrl = imageBrand.getImageUrl()) == null) {
                    imageUrl = "";
                }
                HomeBrandData outletData = viewModel.brandData;
                Brand outletBrand;
                if (outletData == null || (outletBrand = outletData.getData()) == null
                        || (outletText = outletBrand.getOutletText()) == null) {
                    outletText = "";
                }
                HomeBrandData lastItemData = viewModel.brandData;
                // Only the last item in the row gets the side padding at its end edge. The others
                // get the vertical padding resource as an offset.
                endPadding = ResourceUtils.getDimensionPixelOffset(
                        lastItemData != null && lastItemData.isLastDataItem() ? R.dimen.nitro_side_padding
                                : verticalPaddingRes);
                int defaultValue = SpanDefaults.defaultValue;
                // Height is 27.5% of screen width minus a fifth of that. On a 1080 pixel screen,
                // round(297.0) = 297, then 297 - (int) 59.4 = 297 - 59 = 238 pixels.
                int screenFraction = Math.round(ViewUtils.getScreenWidth() * 0.275F);
                itemHeight = screenFraction - (int) (screenFraction * 0.2);
                textViewType = 17;
                HomeBrandData firstItemData = viewModel.brandData;
                // Mirrors the end padding: only the first item gets side padding at its start
                // edge.
                startPadding = ResourceUtils.getDimensionPixelOffset(
                        firstItemData != null && firstItemData.isFirstDataItem() ? R.dimen.nitro_side_padding
                                : verticalPaddingRes);
                subTextColorType = 12;
                imageLoadType = 5;
            } else {
                // With no view model, everything resets to null or zero. brandSubText keeps its
                // initial null, so the sub text is hidden below.
                imageUrl = null;
                viewModelOnClickListener = null;
                outletText = null;
                backgroundColor = 0;
                itemHeight = 0;
                textViewType = 0;
                startPadding = 0;
                imageLoadType = 0;
                imageWidth = 0;
                verticalPadding = 0.0F;
                itemWidth = 0;
                subTextColorType = 0;
                endPadding = 0;
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing sub text hides the view
            // with GONE instead of leaving a blank gap.
            subTextEmpty = TextUtils.isEmpty(brandSubText);
            if (bindingFlags != 0) {
                if (subTextEmpty) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }
            subTextVisibility = subTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            // This branch is reached only when neither bit 0x1 nor 0x2 is set. The same mask check
            // below then skips all view updates, so these zeros are never applied.
            brandSubText = null;
            imageUrl = null;
            outletText = null;
            itemHeight = 0;
            startPadding = 0;
            itemWidth = 0;
            subTextEmpty = false;
            imageLoadType = 0;
            subTextVisibility = 0;
            imageWidth = 0;
            backgroundColor = 0;
            verticalPadding = 0.0F;
            endPadding = 0;
            textViewType = 0;
            subTextColorType = 0;
        }
        // Recomputed from dirtyFlags, but the extra bits ORed in above fall outside the 0x3 mask
        // and do not change the result.
        long updateFlags = dirtyFlags & 0x3L;
        // the outlet text takes the top padding when there is no sub text above it
        float textTopPadding = updateFlags != 0 && subTextEmpty ? verticalPadding : 0.0F;
        // All setters run together, so every view reflects the same snapshot of the view model.
        if (updateFlags != 0) {
            this.mboundView0.setOnClickListener(viewModelOnClickListener);
            CardStyleHelper.setEndPadding(this.mboundView1, endPadding);
            CardStyleHelper.setStartPadding(this.mboundView1, startPadding);
            ViewUtils.setViewHeight(this.mboundView1, itemHeight);
            ViewUtils.setViewWidth(this.mboundView1, itemWidth);
            LinearLayout container = this.mboundView1;
            // Draws the inner container in backgroundColor with rounded corners of
            // corner_radius_small. The two trailing zeros are passed unchanged for every item.
            CardStyleHelper.setCornerBackground(container,
                    container.getResources().getDimension(R.dimen.corner_radius_small), backgroundColor, 0, 0.0F);
            ViewUtils.setViewWidth(this.mboundView2, imageWidth);
            // Loads imageUrl into the ImageView with load type 5, or type 0 when there is no view
            // model. The second argument is always null here.
            ZImageLoader.loadImage(this.mboundView2, null, imageUrl, imageLoadType);
            BaseCartItemViewHolder.setVerticalPadding(this.subtext, verticalPadding);
            TextViewBindingAdapter.setText(this.subtext, brandSubText);
            this.subtext.setVisibility(subTextVisibility);
            this.subtext.setWidth(itemWidth);
            this.subtext.setTextColorType(subTextColorType);
            this.subtext.setTextViewType(textViewType);
            BaseCartItemViewHolder.setVerticalPadding(this.text, textTopPadding);
            TextViewBindingAdapter.setText(this.text, outletText);
            this.text.setWidth(itemWidth);
            // The outlet text always uses color type 0, while the sub text takes subTextColorType.
            this.text.setTextColorType(0);
            this.text.setTextViewType(textViewType);
            // setAllCaps exists only from API level 14, so older builds skip it.
            if(getBuildSdkInt() >= 14) {
                this.subtext.setAllCaps(false);
                this.text.setAllCaps(false);
            }
        }
    }
}
