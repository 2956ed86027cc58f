/*
 * Holds each view of the card CVV page as a final, non-null field, plus a nullable view model
 * slot. The constructor takes the root view and every child view, passes the root and the
 * observable-field count up to ViewDataBinding, then stores each child once, so the view
 * references never change afterwards. The view model field starts null and is filled through the
 * abstract setter that a concrete subclass implements; the views get their data from that model.
 */
package app.payments.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import ab.a.j.cards.payment.CardCvvViewModel;
import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.atoms.PaymentsOtpEditText;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsCheckBox;
import payments.zomato.ui.android.iconFonts.IconFontTextView;

/**
 * Generated base of the card CVV page's binding: the page's views and its CardCvvViewModel. The
 * binding (CardCvvBinding) fills the views and is handed its view model through setViewModel.
 */
public abstract class CardCvvBaseBinding extends ViewDataBinding {
    @NonNull public final LinearLayout banner;
    @NonNull public final IconFontTextView bannerIcon;
    @NonNull public final PaymentsTextView bannerTv;
    @NonNull public final PaymentsTextView consentMessage;
    @NonNull public final PaymentsOtpEditText enterCvv;
    @NonNull public final PaymentsTextView knowMoreTv;
    @NonNull public final PaymentsTextView pageDesc;
    /**
     * Barriers are ConstraintLayout helpers that line views up against the furthest edge of a
     * group; they hold no data of their own.
     */
    @NonNull public final Barrier paymentsBarrier2;
    @NonNull public final Barrier paymentsBarrier3;
    @NonNull public final PaymentsTextView submitView;
    @NonNull public final IconFontTextView bottomButton;
    @NonNull public final PaymentsCheckBox cardConsentCheckBox;
    @NonNull public final PaymentsButtonWithLoader submitButton;
    @NonNull public final PaymentsCheckBox vscCheckBox;
    @NonNull public final PaymentsTextView vscTitleView;
    @NonNull public final ImageView vscImageView;
    @NonNull public final PaymentsTextView vscLine1View;
    @NonNull public final PaymentsTextView bottomTextView;
    @NonNull public final PaymentsTextView whatIsCvv;

    /**
     * Null until a view model is set, and it may be set back to null, since the setter accepts
     * null.
     */
    @Nullable
    public CardCvvViewModel viewModel;

    /**
     * A subclass passes the views by position, and many of them share the PaymentsTextView type,
     * so reordering these parameters would swap views without any compile error.
     */
    public CardCvvBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout banner,
            IconFontTextView bannerIcon, PaymentsTextView bannerTv, PaymentsTextView consentMessage,
            PaymentsOtpEditText enterCvv, PaymentsTextView knowMoreTv, PaymentsTextView pageDesc,
            Barrier paymentsBarrier2, Barrier paymentsBarrier3, PaymentsTextView submitView,
            IconFontTextView bottomButton, PaymentsCheckBox cardConsentCheckBox,
            PaymentsButtonWithLoader submitButton, PaymentsCheckBox vscCheckBox, PaymentsTextView vscTitleView,
            ImageView vscImageView, PaymentsTextView vscLine1View, PaymentsTextView bottomTextView,
            PaymentsTextView whatIsCvv) {
        // localFieldCount sets how many observable fields the subclass can register.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.bannerIcon = bannerIcon;
        this.bannerTv = bannerTv;
        this.consentMessage = consentMessage;
        this.enterCvv = enterCvv;
        this.knowMoreTv = knowMoreTv;
        this.pageDesc = pageDesc;
        this.paymentsBarrier2 = paymentsBarrier2;
        this.paymentsBarrier3 = paymentsBarrier3;
        this.submitView = submitView;
        this.bottomButton = bottomButton;
        this.cardConsentCheckBox = cardConsentCheckBox;
        this.submitButton = submitButton;
        this.vscCheckBox = vscCheckBox;
        this.vscTitleView = vscTitleView;
        this.vscImageView = vscImageView;
        this.vscLine1View = vscLine1View;
        this.bottomTextView = bottomTextView;
        this.whatIsCvv = whatIsCvv;
    }

    /**
     * Left abstract: the implementing subclass decides how the model is stored and applied to the
     * views, and null is an accepted argument.
     */
    public abstract void setViewModel(@Nullable CardCvvViewModel viewModel);
}
