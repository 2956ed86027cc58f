/*
 * Copies a LocationItemViewModel's item data into the location row's views. Setting the view
 * model, or any change notification from it, ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those flags under the lock, derives texts, colours,
 * visibilities and spacings from viewmodel.item, and writes them to the views. The view model sits
 * in observable slot 0, so onFieldChange hands its property changes to onChangeViewmodel. Its
 * click listener goes on the root ConstraintLayout, and only when the 0xb bits are set.
 */
package com.library.zomato.ordering.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.IconData;

import app.commons.android.core.binding.adapters.TextBindingAdapters;
import app.resources3.ResourceUtils;
import app.auth.social.ListUtils;
import app.ui.fonts.FontUtils;
import location.search.items.LocationItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a LocationItemViewModel to location_item_location. Dirty bits: 0x1 means the view model
 * was replaced or changed as a whole, 0x2 is its field 399, 0x4 is its field 139, and 0x8 is a
 * full invalidation. Higher bits only record which branches executeBindings took.
 */
public class LocationItemLocationBindingImpl extends LocationItemLocationBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no bound expression, placing end_barrier and dummy_view at
     * indexes 11 and 12 of the bindings array.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.end_barrier, 11);
        sparseIntArray.put(R.id.dummy_view, 12);
    }

    /**
     * Pending-change bits, read and written only inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LocationItemLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array: tagged views land at indexes
        // 0 to 10, and the two id-only views at 11 and 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LocationItemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the view model is observed; each array index has to
        // match the view type cast here, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
                , (NitroZSeparator) bindings[10]
                , (ZTextView) bindings[1]
                , (ZTextView) bindings[4]
                , (View) bindings[12]
                , (IconFont) bindings[9]
                , (Barrier) bindings[11]
                , (ZIconFontTextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (ZTextView) bindings[7]
                , (ZTextView) bindings[6]
                , (ZTextView) bindings[5]
                , (ZProgressView) bindings[8]
        );
        // Immediately overwritten by invalidateAll below, which sets exactly 0x8.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find each view.
        this.bottomSeparator.setTag(null);
        this.delivers.setTag(null);
        this.distance.setTag(null);
        this.edit.setTag(null);
        this.icon.setTag(null);
        this.iconLayout.setTag(null);
        this.locationSubtitle.setTag(null);
        this.locationTag.setTag(null);
        this.locationTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        // Stores this binding on the root view, which lets the bind(View) path find it again
        // later.
        setRootTag(root);
        // Schedules the first full pass so the views are filled before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone is enough, since both masks 0xd and 0xb include
            // it and so every view block runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change has been recorded but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 774 is accepted, the same id setViewmodel passes to notifyPropertyChanged; any
        // other id returns false so the caller knows it was not applied.
        if (774 == variableId) {
            setViewmodel((LocationItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LocationItemViewModel Viewmodel) {
        // Moves slot 0's observer from the old view model to the new one, so later property
        // changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x1 lies in both 0xd and 0xb, so the next pass rebinds the item views and the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(774);
        // Schedules executeBindings instead of running it straight away, so several changes can be
        // merged into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so every other id falls through to false.
                return onChangeViewmodel((LocationItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodel(@Nullable LocationItemViewModel Viewmodel, int fieldId) {
        // Field id 0 stands for a change to the whole object and is treated like a new view model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 399) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other field ids are ignored, and returning false asks for no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a copy and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LocationItemViewModel viewmodel = mViewmodel;
        int deliversTextColor = 0;
        View.OnClickListener clickListener = null;
        String locationItemTitle = null;
        String locationItemSubTitle = null;
        String locationItemDistance = null;
        IconData locationItemIcon = null;
        String deliversText = null;
        boolean distanceEmpty = false;
        boolean hasIcon = false;
        int bottomSeparatorVisibility = 0;
        int deliversVisibility = 0;
        int distanceVisibility = 0;
        int editVisibility = 0;
        int locationTagVisibility = 0;
        int progressVisibility = 0;
        int titleMaxLines = 0;
        int titleTextColor = 0;
        float locationTagSpacing = 0.0F;
        float locationTitleSpacing = 0.0F;

        // 0xf covers all four input bits, so a pass with none of them set writes nothing.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd = 0x1 | 0x4 | 0x8, so the colour is recomputed for a new view model, an item
            // change or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0L && viewmodel != null) {
                // Blue when the item delivers and red when it does not; applied to the delivers
                // text near the end.
                deliversTextColor = ResourceUtils.getColor(viewmodel.item.getDelivers() ? R.color.sushi_blue_500 : R.color.sushi_red_500);
            }
            // 0xb = 0x1 | 0x2 | 0x8, so the listener is refreshed for a new view model, a
            // field-399 change or a full invalidation.
            if ((dirtyFlags & 0xbL) != 0L && viewmodel != null) {
                clickListener = viewmodel.clickListener;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                // With a null view model every value below keeps its default: texts are null, all
                // the toggled views are GONE, the title allows 2 lines, and the distance counts as
                // empty.
                LocationItemData locationItem = viewmodel != null ? viewmodel.item : null;
                boolean locationItemDelivers = false;
                boolean loading = false;
                boolean showBottomSeparator = false;
                boolean shouldShowDelivers = false;
                boolean showEditOptions = false;
                boolean shouldShowTag = false;
                if (locationItem != null) {
                    locationItemSubTitle = locationItem.getSubTitle();
                    locationItemDelivers = locationItem.getDelivers();
                    locationItemDistance = locationItem.getDistance();
                    loading = locationItem.getLoading();
                    showBottomSeparator = locationItem.getShowBottomSeparator();
                    locationItemIcon = locationItem.getIcon();
                    shouldShowDelivers = locationItem.getShouldShowDelivers();
                    showEditOptions = locationItem.getShowEditOptions();
                    shouldShowTag = locationItem.getShouldShowTag();
                    locationItemTitle = locationItem.getTitle();
                }
                if (locationItemDelivers) {
                    dirtyFlags |= 0x200L | 536870912L;
                } else {
                    dirtyFlags |= 0x100L | 268435456L;
                }
                dirtyFlags |= loading ? 8589934592L : 4294967296L;
                dirtyFlags |= showBottomSeparator ? 33554432L : 16777216L;
                if (shouldShowDelivers) {
                    dirtyFlags |= 0x800L | 0x8000L | 34359738368L;
                } else {
                    dirtyFlags |= 0x400L | 0x4000L | 17179869184L;
                }
                dirtyFlags |= showEditOptions ? 131072L : 65536L;
                if (shouldShowTag) {
                    dirtyFlags |= 0x200000L | 8388608L;
                } else {
                    dirtyFlags |= 0x100000L | 4194304L;
                }
                // The title uses the theme's primary text colour when the item delivers and its
                // secondary colour otherwise.
                titleTextColor = FontUtils.getThemeColor(getRoot().getContext(), locationItemDelivers ? android.R.attr.textColorPrimary : android.R.attr.textColorSecondary);
                deliversText = this.delivers.getResources().getString(locationItemDelivers ? R.string.delivers_to : R.string.does_not_deliver_to);
                distanceEmpty = TextUtils.isEmpty(locationItemDistance);
                progressVisibility = loading ? View.VISIBLE : View.GONE;
                bottomSeparatorVisibility = showBottomSeparator ? View.VISIBLE : View.GONE;
                hasIcon = locationItemIcon != null;
                // The title and tag get the large spacing when the delivers line is shown, and the
                // page-side spacing when it is not.
                locationTitleSpacing = this.locationTitle.getResources().getDimension(shouldShowDelivers ? R.dimen.sushi_spacing_between_large : R.dimen.sushi_spacing_page_side);
                deliversVisibility = shouldShowDelivers ? View.VISIBLE : View.GONE;
                locationTagSpacing = this.locationTag.getResources().getDimension(shouldShowDelivers ? R.dimen.sushi_spacing_between_large : R.dimen.sushi_spacing_page_side);
                editVisibility = showEditOptions ? View.VISIBLE : View.GONE;
                // A visible tag limits the title to 1 line; without the tag it may take 2.
                titleMaxLines = shouldShowTag ? 1 : 2;
                locationTagVisibility = shouldShowTag ? View.VISIBLE : View.GONE;
                dirtyFlags |= distanceEmpty ? 2147483648L : 1073741824L;
                // 0x80 marks that an icon exists, and it gates reading the icon code just below.
                dirtyFlags |= hasIcon ? 0x80L : 0x40L;
                // TextUtils.isEmpty treats null as empty, so a missing distance also hides the
                // distance view.
                distanceVisibility = distanceEmpty ? View.GONE : View.VISIBLE;
            }
        }

        String iconCode = null;
        boolean hasIconCode = false;
        if ((dirtyFlags & 0x80L) != 0L) {
            iconCode = locationItemIcon != null ? locationItemIcon.getCode() : null;
            hasIconCode = !TextUtils.isEmpty(iconCode);
        }
        int iconVisibility = 0;
        if ((dirtyFlags & 0xdL) != 0L) {
            // An absent icon forces hasIconCode false, even though no code was read for it.
            if (!hasIcon) {
                hasIconCode = false;
            }
            if (hasIconCode) {
                // 0x1000 records that no icon code was found, which is the only case where
                // hasDistance below is evaluated; 0x8000000 records that a code was found.
                dirtyFlags |= 0x2000L | 0x80000L | 0x8000000L;
            } else {
                dirtyFlags |= 0x1000L | 0x40000L | 0x4000000L;
            }
            iconVisibility = hasIconCode ? View.VISIBLE : View.GONE;
        } else {
            hasIconCode = false;
        }
        boolean showIconLayout = true;
        boolean hasDistance = (dirtyFlags & 0x1000L) != 0L ? !distanceEmpty : false;
        // Reads the same code again when one exists, so iconCode is set for the text choice below.
        if ((dirtyFlags & 0x8000000L) != 0L && locationItemIcon != null) {
            iconCode = locationItemIcon.getCode();
        }
        String iconText = null;
        int iconLayoutVisibility = 0;
        if ((dirtyFlags & 0xdL) != 0L) {
            // Without an icon code the icon layout is shown only when a distance is present
            if (!hasIconCode) {
                // Worked case: no icon and distance "2 km" gives hasIconCode false and hasDistance
                // true, so the icon is GONE while the icon layout stays visible for the distance;
                // with the distance also empty, the layout is GONE too.
                showIconLayout = hasDistance;
            }
            // Without a code the fallback glyph string is set, although the icon view itself is
            // GONE in that case.
            iconText = hasIconCode ? iconCode : this.icon.getResources().getString(R.string.icon_font_location);
            dirtyFlags |= showIconLayout ? 32L : 16L;
            iconLayoutVisibility = showIconLayout ? View.VISIBLE : View.GONE;
        }

        // Runs only for item-related bits, so a change that sets only 0x2 leaves these views
        // untouched.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
            TextViewBindingAdapter.setText(this.delivers, deliversText);
            this.delivers.setVisibility(deliversVisibility);
            TextViewBindingAdapter.setText(this.distance, locationItemDistance);
            this.distance.setVisibility(distanceVisibility);
            this.edit.setVisibility(editVisibility);
            TextViewBindingAdapter.setText(this.icon, iconText);
            this.icon.setVisibility(iconVisibility);
            this.iconLayout.setVisibility(iconLayoutVisibility);
            ListUtils.setText(this.locationSubtitle, locationItemSubTitle, null);
            this.locationTag.setVisibility(locationTagVisibility);
            TextBindingAdapters.setStartSpacing(this.locationTag, locationTagSpacing);
            TextViewBindingAdapter.setText(this.locationTitle, locationItemTitle);
            this.locationTitle.setMaxLines(titleMaxLines);
            this.locationTitle.setTextColor(titleTextColor);
            TextBindingAdapters.setStartSpacing(this.locationTitle, locationTitleSpacing);
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.delivers.setTextColor(deliversTextColor);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            // When the view model is null the listener is null, which removes any listener set
            // earlier.
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
}
