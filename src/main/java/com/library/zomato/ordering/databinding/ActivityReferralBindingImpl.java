/*
 * Wires the referral layout to its title variable and to the nested header binding. The
 * constructor maps nine slots, registers the header as a contained binding and marks everything
 * dirty. setTitle, or setVariable with id 716, stores the title and sets bit 1 of mDirtyFlags.
 * executeBindings passes the title to the header when bit 1 or bit 4 is set, then runs the
 * header's pending bindings. Bit 4 comes from invalidateAll, and bit 2 from changes reported for
 * the header binding.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.page.header.ui.data.model.title.PaymentPageHeaderData;
import payments.page.header.ui.databinding.PaymentPageHeaderLayoutBinding;

import androidx.lifecycle.LifecycleOwner;

public class ActivityReferralBindingImpl extends ActivityReferralBinding {
    /**
     * Nine slots in all; the include set up below puts the header layout's binding into slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1;
    /**
     * The root RelativeLayout from slot 0; it is used only to clear its tag in the constructor.
     */
    private final RelativeLayout mboundView0;

    static {
        // Slot 1 is the RelativeLayout that holds the include, sharePromoContainer, and the
        // included layout's binding lands in slot 2, which the constructor casts to the header
        // binding type.
        sIncludes.setIncludes(1, new String[]{"payment_page_header_layout"}, new int[]{2}, new int[]{com.zomato.library.payments.R.layout.payment_page_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_msg, 3);
        sViewsWithIds.put(R.id.share_msg_subtext, 4);
        sViewsWithIds.put(R.id.free_meal_promocode_text, 5);
        sViewsWithIds.put(R.id.share_promo_button, 6);
        sViewsWithIds.put(R.id.referral_no_data, 7);
        sViewsWithIds.put(R.id.referral_progress_container, 8);
    }

    public ActivityReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2: local field 0 is the title and field 1 the header binding,
        // matching the ids onFieldChange checks.
        super(bindingComponent, root, 2, (ZDashedButton) bindings[5], (PaymentPageHeaderLayoutBinding) bindings[2], (NoContentView) bindings[7], (LinearLayout) bindings[8], (ZTextView) bindings[3], (ZTextView) bindings[4], (ZButton) bindings[6], (RelativeLayout) bindings[1]);
        // Links the header as a child binding, so a rebind request from the header is routed
        // through this binding.
        setContainedBinding(this.headerContainer);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sharePromoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit; executeBindings tests mask 5, so the header receives the
            // title even if setTitle was never called, in which case it gets null.
            this.mDirtyFlags = 4;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
        this.headerContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header counts as pending here too, because executeBindings runs
        // the header's bindings.
        if (this.headerContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 716 is the only variable id this binding accepts; any other id returns false and nothing
        // is stored.
        if (716 != variableId) {
            return false;
        }
        setTitle((PaymentPageHeaderData) variable);
        return true;
    }

    @Override
    public void setTitle(PaymentPageHeaderData Title) {
        // Moves observer slot 0 from the old title to the new one, so when the title is observable
        // its changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of this binding that the title changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(716);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binding uses the same lifecycle owner as this one.
        this.headerContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title and 1 the header binding; any other id is untracked and
        // returns false.
        if (localFieldId == 0) {
            return onChangeTitle((PaymentPageHeaderData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeHeaderContainer((PaymentPageHeaderLayoutBinding) object, fieldId);
    }

    private boolean onChangeTitle(PaymentPageHeaderData Title, int fieldId) {
        // Only fieldId 0 is handled; other property ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderContainer(PaymentPageHeaderLayoutBinding HeaderContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setTitle on another thread during
        // binding sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentPageHeaderData title = this.mTitle;
        // Example: after setTitle alone dirtyFlags is 1, and 1 & 5 is 1, so the header gets the
        // title; a flag of 2 alone, from a header change, gives 2 & 5 = 0 and skips it.
        if ((dirtyFlags & 5) != 0) {
            this.headerContainer.setTitle(title);
        }
        // Runs the header's bindings right away, so it shows the new title in this same pass
        // instead of waiting for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.headerContainer);
    }
}
