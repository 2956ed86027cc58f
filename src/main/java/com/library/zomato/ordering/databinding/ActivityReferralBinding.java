/*
 * Declares the typed holder for the referral screen layout. It holds eight view references, one of
 * them the nested binding of an included header layout, plus a title variable of type
 * PaymentPageHeaderData. The title is read through getTitle and set through the abstract setTitle,
 * which ActivityReferralBindingImpl implements to store it and schedule a rebind. Instances come
 * from the static inflate and bind methods, which pass R.layout.activity_referral to the
 * ViewDataBinding helpers; the shorter overloads forward a null component.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityReferralBinding extends ViewDataBinding {
    public final ZDashedButton freeMealPromocodeText;
    /**
     * A binding object rather than a view; the title set here is pushed into it, and its own views
     * are reached through it.
     */
    public final PaymentPageHeaderLayoutBinding headerContainer;
    public final NoContentView referralNoData;
    public final LinearLayout referralProgressContainer;
    public final ZTextView shareMsg;
    public final ZTextView shareMsgSubtext;
    public final ZButton sharePromoButton;
    public final RelativeLayout sharePromoContainer;
    /**
     * Last value given to setTitle; executeBindings reads it when binding the header.
     */
    public PaymentPageHeaderData mTitle;

    /**
     * Implementations store the value, mark it dirty and request a rebind, so the header shows it
     * on the next binding pass.
     */
    public abstract void setTitle(PaymentPageHeaderData paymentPageHeaderData);

    /**
     * Arguments are stored by position, so the order must match the field list above.
     */
    public ActivityReferralBinding(Object bindingComponent, View root, int localFieldCount, ZDashedButton freeMealPromocodeText, PaymentPageHeaderLayoutBinding headerContainer, NoContentView referralNoData, LinearLayout referralProgressContainer, ZTextView shareMsg, ZTextView shareMsgSubtext, ZButton sharePromoButton, RelativeLayout sharePromoContainer) {
        super(bindingComponent, root, localFieldCount);
        this.freeMealPromocodeText = freeMealPromocodeText;
        this.headerContainer = headerContainer;
        this.referralNoData = referralNoData;
        this.referralProgressContainer = referralProgressContainer;
        this.shareMsg = shareMsg;
        this.shareMsgSubtext = shareMsgSubtext;
        this.sharePromoButton = sharePromoButton;
        this.sharePromoContainer = sharePromoContainer;
    }

    /**
     * Returns the stored title without triggering any binding.
     */
    public PaymentPageHeaderData getTitle() {
        return this.mTitle;
    }

    /**
     * The null component makes the four-argument overload use the default component.
     */
    public static ActivityReferralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityReferralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns the binding for its root, cast to this
        // type.
        return (ActivityReferralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_referral, root, attachToRoot, component);
    }

    public static ActivityReferralBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityReferralBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityReferralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_referral, null, false, component);
    }

    /**
     * Binds to a view already inflated from the referral layout instead of inflating a new one.
     */
    public static ActivityReferralBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityReferralBinding bind(View view, Object component) {
        return (ActivityReferralBinding) ViewDataBinding.bind(component, view, R.layout.activity_referral);
    }
}
