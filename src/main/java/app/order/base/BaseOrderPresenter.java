package app.order.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zomato.library.payments.upicollect.DTO.Model.PollingData;
import com.zomato.library.payments.verification.data.InitModel;
import com.zomato.library.payments.wallets.EvlaVik;

import java.util.HashMap;

import app.order.cart.CartHost;

/**
 * What every order screen's presenter shares: the payment picked for the order (the menu's
 * [MenuState]) and the ways an order's payment is finished outside the screen (a UPI app, a page
 * that waits for a collect request). Subclasses say how their screen builds and places the order.
 */
public abstract class BaseOrderPresenter {

    /** Starts waiting for a pending payment to be approved. */
    public interface PaymentView {
        void startPolling(InitModel initModel, PollingData pollingData);
    }

    public final MenuState paymentState;
    public final PaymentView paymentView;
    /** The track id of the order whose payment went to a UPI app; the verification waits for it. */
    public String pendingTrackId;
    private final CartHost host;

    protected BaseOrderPresenter(MenuState state, CartHost view) {
        this.paymentState = state;
        this.host = view;
        this.paymentView = (initModel, pollingData) -> {
            if (host != null && isAttached()) {
                host.openVpaVerification(initModel, pollingData);
            }
        };
    }

    public abstract void validateVoucher();

    public abstract boolean isAttached();

    public abstract void onPlaceOrderParams(HashMap<String, String> params);

    public abstract void onOrderPlacedResult(String tabId, String trackId);

    public abstract void onPaymentFailed(String message);

    public abstract double getTotalAmount();

    public abstract void fillOrderParams(HashMap<String, String> params);

    public abstract String getFormattedTotal();

    public abstract String getTotalText();

    public abstract String getTotalLabel();

    public abstract String getPlaceOrderSubtitle();

    public abstract void onStepResult(int step);

    public abstract void calculateCart();

    public abstract double getGrandTotal();

    public abstract InitModel createInitModel(String trackId, String message);

    public abstract String getCartButtonText();

    public abstract String getPlaceOrderText();

    /** The request code the UPI app's answer comes back with. */
    public abstract int getRequestCode();

    public abstract boolean isExternalFlow();

    public abstract boolean isCartFlow();

    public abstract String getSource();

    public abstract void validateCart();

    public boolean hasPaymentMethod() {
        return !TextUtils.isEmpty(paymentState.paymentMethodType);
    }

    public boolean isCashPayment() {
        return "cash".equalsIgnoreCase(paymentState.paymentMethodType);
    }

    public boolean isCardPayment() {
        return "card".equalsIgnoreCase(paymentState.paymentMethodType);
    }

    public boolean isNetbankingPayment() {
        return "netbanking".equalsIgnoreCase(paymentState.paymentMethodType);
    }

    public boolean isWalletPayment() {
        return "wallet".equalsIgnoreCase(paymentState.paymentMethodType);
    }

    public boolean isUpiPayment() {
        return "upi".equalsIgnoreCase(paymentState.paymentMethodType) || "upi_collect".equalsIgnoreCase(paymentState.paymentMethodType);
    }

    /** A method other than card, netbanking, wallet, UPI or cash (a generic subtype). */
    public boolean isOtherPayment() {
        return hasPaymentMethod() && !isCashPayment() && !isCardPayment() && !isNetbankingPayment() && !isWalletPayment() && !isUpiPayment();
    }

    /** The id of the method picked (0 when it has none). */
    public long getPaymentMethodId() {
        MenuState s = paymentState;
        if (isCardPayment() && s.card != null) return s.card.getCardId();
        if (isNetbankingPayment() && s.bank != null) return s.bank.getId();
        if ("bank_transfer".equalsIgnoreCase(s.paymentMethodType) && s.bankTransfer != null) return s.bankTransfer.getId();
        if ("upi".equalsIgnoreCase(s.paymentMethodType) && s.upi != null) return s.upi.getUpiId();
        if ("upi_collect".equalsIgnoreCase(s.paymentMethodType) && s.upiCollect != null) return s.upiCollect.getVpaID();
        if (isWalletPayment() && s.wallet != null) return s.wallet.getWallet_id();
        if (s.selectedSubtype != null && s.selectedSubtype.getId() != null) return s.selectedSubtype.getId();
        return 0;
    }

    /** The name of the method picked, as the events carry it. */
    public String getPaymentMethodName() {
        String value = getPaymentDisplayValue();
        return TextUtils.isEmpty(value) ? (paymentState.paymentMethodType == null ? "" : paymentState.paymentMethodType) : value;
    }

    /** The text naming the method picked. */
    public String getPaymentDisplayValue() {
        MenuState s = paymentState;
        if (isCardPayment() && s.card != null) return s.card.getDescription();
        if (isNetbankingPayment() && s.bank != null) return s.bank.getBankName();
        if (isWalletPayment() && s.wallet != null) return s.wallet.getDisplayText();
        if ("upi".equalsIgnoreCase(s.paymentMethodType) && s.upi != null) return s.upi.getVpa();
        if (s.selectedSubtype != null) return s.selectedSubtype.getDisplayText();
        return "";
    }

    /** Drops a wallet the server refused; when it was the method picked, no method is picked. */
    public void removeWallet(EvlaVik wallet) {
        if (wallet == null) return;
        if (paymentState.wallet == wallet) {
            paymentState.wallet = null;
            if (isWalletPayment()) paymentState.paymentMethodType = null;
        }
        if (paymentState.linkedWallet == wallet) paymentState.linkedWallet = null;
    }

    /**
     * Hands a pending UPI payment to a UPI app ([intentUri] is the upi:// link the order answer
     * gives); its answer comes back with [getRequestCode]. False when there is no link or no app.
     */
    public boolean startUpiFlow(String intentUri, String trackId) {
        if (TextUtils.isEmpty(intentUri) || !(host instanceof Activity) || !isAttached()) {
            return false;
        }
        pendingTrackId = trackId;
        try {
            ((Activity) host).startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(intentUri)), getRequestCode());
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
