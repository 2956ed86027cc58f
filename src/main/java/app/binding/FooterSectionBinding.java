/*
 * Binds a section footer row to an observable SectionFooterViewModel: a text button, top and
 * bottom separators, a right arrow, padding and root elevation. setVariable registers the view
 * model in observed slot 0. onFieldChange turns each property change into one dirty bit, and
 * executeBindings reads and clears the bits under the lock, then updates only the views whose
 * masks they hit. A root click goes through clickListener into _internalCallbackOnClick, which
 * picks a listener method from the ordinal of the view model's dataType.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.restaurant.feed.SectionFooterViewModel;
import app.base.ui.common.utils.view.ViewUtils;
import app.base.ui.kit.util.SpacingUtils;
import app.client.core.listener.click.ActionButtonClickListener;
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterData;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

public class FooterSectionBinding extends FooterSectionBaseBinding implements ActionButtonClickListener.Listener {
	
	/**
	 * One bit per input: 0x1 means the view model was replaced or changed as a whole, 0x2 to 0x80
	 * each stand for one watched field id, and 0x100 is set by invalidateAll. All writes happen
	 * under the instance lock.
	 */
	public long dirtyFlags = -1;
    
    
    public final  ConstraintLayout rootView;
    /**
     * Built in the constructor with this binding as its Listener and source id 1, and attached to
     * the root only in a pass that carries the 0x100 bit.
     */
    public final  View.OnClickListener clickListener;
    public FooterSectionBinding(final DataBindingComponent bindingComponent, final View root) {
        // super(...) must come first, so the views cannot be held in a local beforehand and
        // mapBindings runs once per argument. The local field count 1 matches the single observed
        // slot, and the array size 5 covers the root plus four views.
        super(bindingComponent, root, 1, (IconFont) mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[3],
(NitroZSeparator) mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[4],
(ZTextButton) mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[2],
(NitroZSeparator) mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[1]
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null);
        this.rightArrow.setTag(null);
        this.bottomSeparator.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.textButton.setTag(null);
        this.topSeparator.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ActionButtonClickListener(this, 1);
        // Sets only 0x100, so the first executeBindings pass both installs the click listener and,
        // since every mask includes 0x100, pushes every value.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
        	// Assigns rather than ORs: pending field bits are dropped because the 0x100 bit
        	// already forces every view update.
        	dirtyFlags = 256;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
        	if (dirtyFlags != 0) {
        		return true;
        	}
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the view model, is observed; any other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId)
    {
        // Returns true to tell the framework a rebind is needed; an unknown field id returns false
        // and leaves the flags alone. Example: field id 716 sets 0x10, which only the title mask
        // 0x111 contains, so the next pass sets just the button text.
        if (fieldId == 0)
        {
            synchronized(FooterSectionBinding.this)
            {
                dirtyFlags |= 0x1;
            }
            return true;
        
        }
        else if(fieldId == 738)
        {
            synchronized(FooterSectionBinding.this)
            {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        else if(fieldId == 735)
        {
            synchronized(FooterSectionBinding.this)
            {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        else if(fieldId == 57)
        {
            synchronized(FooterSectionBinding.this)
            {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        else if(fieldId == 716)
        {
            synchronized(FooterSectionBinding.this)
            {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        else if(fieldId == 698)
        {
            synchronized(FooterSectionBinding.this)
            {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        else if(fieldId == 532)
        {
            synchronized(FooterSectionBinding.this)
            {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        else if(fieldId == 61)
        {
            synchronized(FooterSectionBinding.this)
            {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        
        return false;
        
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = false;
        if (774 == variableId) {
            SectionFooterViewModel viewModel = (SectionFooterViewModel) variable;
            // Moves the observer in slot 0 from the old view model to this one, so later property
            // changes reach onChangeViewModel.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(774);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelUiDataTopPadding;
        int rightArrowVisibility;
        int viewModelUiDataBottomPadding;
        int viewModelElevation;
        int topSeparatorVisibility;
        int viewModelUiDataTextButtonSize;
        String viewModelTitle;
        int bottomSeparatorVisibility;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SectionFooterViewModel viewModel = this.viewModel;

        // 0x1ff is the union of all nine bits; when none is set, every value keeps its default and
        // no setter below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each value is read only when its own mask matches and the view model exists; each
            // mask pairs 0x1 and 0x100 with one field bit. Example: dirtyFlags 0x4 hits 0x105, so
            // topPadding is read, while the other values fall back to defaults and are not
            // applied.
            viewModelUiDataTopPadding = (dirtyFlags & 0x105L) != 0 && viewModel != null ? viewModel.topPadding : 0;
            if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                SectionFooterData uiData = viewModel.uiData;
                // 8 is View.GONE and 0 is View.VISIBLE; a missing uiData hides the separator,
                // while a null view model leaves it visible.
                if (uiData == null || !uiData.isShowTopSeparator()) {
                    topSeparatorVisibility = 8;
                } else {
                    topSeparatorVisibility = 0;
                }
            } else {
                topSeparatorVisibility = 0;
            }
            if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                SectionFooterData uiData = viewModel.uiData;
                if (uiData == null || !uiData.isShowRightArrow()) {
                    rightArrowVisibility = 8;
                } else {
                    rightArrowVisibility = 0;
                }
            } else {
                rightArrowVisibility = 0;
            }
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                SectionFooterData uiData = viewModel.uiData;
                // A missing uiData gives an empty title, whereas a null view model passes null to
                // setButtonText.
                viewModelTitle = uiData == null ? "" : uiData.getTitle();
            } else {
                viewModelTitle = null;
            }
            viewModelUiDataBottomPadding = (dirtyFlags & 0x109L) != 0 && viewModel != null ? viewModel.bottomPadding : 0;
            if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                SectionFooterData uiData = viewModel.uiData;
                if (uiData == null || !uiData.isShowBottomSeparator()) {
                    bottomSeparatorVisibility = 8;
                } else {
                    bottomSeparatorVisibility = 0;
                }
            } else {
                bottomSeparatorVisibility = 0;
            }
            viewModelElevation = (dirtyFlags & 0x101L) != 0 && viewModel != null ? viewModel.elevation : 0;
            if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                SectionFooterData uiData = viewModel.uiData;
                // Without uiData the size type defaults to 2; with a null view model it is 0.
                viewModelUiDataTextButtonSize = uiData == null ? 2 : uiData.getTextButtonSize();
            } else {
                viewModelUiDataTextButtonSize = 0;
            }
        } else {
            viewModelTitle = null;
            bottomSeparatorVisibility = 0;
            viewModelUiDataTopPadding = 0;
            rightArrowVisibility = 0;
            viewModelUiDataBottomPadding = 0;
            viewModelElevation = 0;
            viewModelUiDataTextButtonSize = 0;
            topSeparatorVisibility = 0;
        }

        if ((dirtyFlags & 0x141L) != 0) {
            this.rightArrow.setVisibility(rightArrowVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
        }
        // View.setElevation exists from API 21, so on older platforms the elevation step is
        // skipped.
        if ((dirtyFlags & 0x101L) != 0 && getBuildSdkInt() >= 21) {
            this.rootView.setElevation(viewModelElevation);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.rootView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            ViewUtils.setTopPadding(this.textButton, viewModelUiDataTopPadding);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            SpacingUtils.setBottomPadding(this.textButton, viewModelUiDataBottomPadding);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.textButton.setButtonText(viewModelTitle);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.textButton.setTextSizeType(viewModelUiDataTextButtonSize);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.topSeparator.setVisibility(topSeparatorVisibility);
        }
    }

    // dispatches the footer click to the listener action matching the section data type
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final View callbackArg_0) {

        // Neither sourceId nor the clicked view is read, and the view model is read once so that
        // both checks below use the same reference.
        SectionFooterViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // True when a view model is bound; with no view model or no listener, a click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            if (viewModel.listener != null) {

                // Cases follow the enum's declaration order. Ordinals without a case, such as 0, 1
                // and 5, fall to default and the click is ignored. The review and menu callbacks
                // receive an empty string.
                switch (viewModel.dataType.ordinal()) {
                    case 2:
                        viewModel.listener.onBookClicked();
                        break;
                    case 3:
                        viewModel.listener.onReviewsClicked("");
                        break;
                    case 4:
                        viewModel.listener.onMessageClicked();
                        break;
                    case 6:
                        viewModel.listener.onMenuClicked("");
                        break;
                    case 7:
                        viewModel.listener.onFollowClicked();
                        break;
                    case 8:
                        viewModel.listener.onImagesClicked();
                        break;
                    case 9:
                        viewModel.listener.onLocationClicked();
                        break;
                    case 10:
                        viewModel.listener.onShareClicked();
                        break;
                    case 11:
                        viewModel.listener.onOrderClicked();
                        break;
                    case 13:
                        viewModel.listener.onCardClicked();
                        break;
                    case 16:
                        viewModel.listener.onEventClicked();
                        break;
                    default:
                        break;
                }

            }
        }
    }
}
