/*
 * Lets the presenter drive the cart screen without touching Android views or holding any screen
 * state itself. Every member is a call the presenter makes. All return nothing except
 * getVisibilityLiveData2, which hands back a LiveData the presenter can observe.
 */
package shared.order.lib.app.nitro.cart.presenter;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.upicollect.DTO.Model.PollingData;
import com.zomato.library.payments.verification.data.BankVerificationIM;
import com.zomato.library.payments.verification.data.InitModel;
import com.zomato.library.payments.wallets.EvlaVik;

import app.ui.dialog.AlertDialogBuilder;
import payments.zomato.paymentkit.banks.ZBank;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi;

/**
 * The order cart screen as its presenter sees it: the list and its states, the place-order button,
 * the payment method shown, and the pages the cart opens for a result (payment pickers, payment
 * pages, verification pages, personal details).
 */
public interface CartView {
    void setEmptyStateVisible(boolean visible);

    void onOrderPlaced(MakeOnlineOrderResponse response);

    /**
     * The Bundle-taking open methods get their arguments already packed by the presenter, and the
     * interface fixes no keys for them.
     */
    void openSavedPaymentMethods(Bundle bundle);

    void openSelectAllPayment(Bundle bundle);

    void openVpaVerification(InitModel initModel, PollingData pollingData);

    void refreshCart();

    /**
     * The six select methods take the same pair of flags, needsAction and sufficient, in the same
     * order. They differ only in the payment type passed first.
     */
    void selectBankTransfer(ZBank bank, boolean needsAction, boolean sufficient);

    void selectCard(ZCard card, boolean needsAction, boolean sufficient);

    void selectNetbanking(ZBank bank, boolean needsAction, boolean sufficient);

    void selectSubtype(Subtype subtype, boolean needsAction, boolean sufficient);

    void selectUpi(ZUpi upi, boolean needsAction, boolean sufficient);

    void selectWallet(EvlaVik wallet, boolean needsAction, boolean sufficient);

    void setCartButtonLoading(boolean loading);

    void setCartButtonsVisible(boolean failureVisible);

    void setCouponCode(String couponCode);

    void setProgressVisible(boolean visible);

    void setStatusText(String instruction);

    /**
     * Button actions of the dialog go to the given listener, so the presenter decides what each
     * button does.
     */
    void showErrorDialog(String title, String message, String positiveText, String negativeText, AlertDialogBuilder.DialogActionListener listener);

    void showPaymentFailure(String title, String description, String retryText, String changeMethodText);

    void showToast(String message);

    LiveData<Boolean> getVisibilityLiveData2();

    void openCardCvvPayment(Bundle bundle);

    /**
     * This call and openUpiVerification take a requestCode chosen by the caller, while
     * openVpaVerification takes polling data instead.
     */
    void openBankTransferVerification(BankVerificationIM bankVerificationIM, int requestCode);

    void openUpiVerification(InitModel initModel, int requestCode);

    void openPaymentWebview(Bundle bundle);

    void openPaymentsContainer(Bundle bundle);

    void openPersonalDetails(Bundle bundle);
}
