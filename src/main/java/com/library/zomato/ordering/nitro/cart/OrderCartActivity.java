/*
 * Runs the cart screen as the view side of an OrderCartPresenter. onCreate builds the presenter,
 * the CartViews holder and a lazily created CartAdapter, then passes the launch extras to
 * initCart. From then on the presenter drives the screen through the CartHost methods here,
 * reaching them by casting its view back to this activity. Cart contents, the chosen payment
 * method, the address and the order parameters live in the shared MenuSingleton.INSTANCE, which
 * both sides read and write. Results from other screens come back through onActivityResult, which
 * routes each request code into the presenter or the singleton, and onDestroy detaches the
 * presenter from its listener lists.
 */
package com.library.zomato.ordering.nitro.cart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.menucart.rv.data.PaymentFailureData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PersonalDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SpecialInstructionRvData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.library.zomato.ordering.order.address.v2.AddressResultModel;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import payments.zomato.paymentkit.banks.ZBank;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity;
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity;
import com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.upicollect.DTO.Model.PollingData;
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect;
import com.zomato.library.payments.verification.data.BankVerificationIM;
import com.zomato.library.payments.verification.data.InitModel;
import com.zomato.library.payments.verification.view.UPIVerificationActivity;
import com.zomato.library.payments.wallets.EvlaVik;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.utils.ViewUtils;

import app.resources3.PrefsHelper;
import app.resources3.KeyboardListener;
import app.resources3.ResourceUtils;
import app.auth.token.NetworkUtils;
import shared.base.login.LoginListener;
import shared.base.login.events.LoginEvents;
import shared.base.login.events.RetryClickListener;
import shared.base.login.model.AuthAction;
import shared.base.login.utils.LoginUtils;
import shared.base.pay.core.util.SubtypeUtils;
import app.ui.base.BaseActivity;
import app.ui.dialog.AlertDialogBuilder;
import shared.order.lib.app.menucart.dialogs.DeliveryClosedActionListener;
import shared.order.lib.app.menucart.dialogs.DeliveryClosedDismissListener;
import shared.order.lib.app.menucart.views.failure.GatewayFailureViewHolder;
import app.order.network.CartNetwork;
import shared.order.lib.app.nitro.cart.CartAdapterListener;
import shared.order.lib.app.nitro.cart.CartButtonClickListener;
import shared.order.lib.app.nitro.cart.CartViews;
import shared.order.lib.app.nitro.cart.GatewayFailureListener;
import shared.order.lib.app.nitro.cart.KeyboardShownRunnable;
import shared.order.lib.app.nitro.cart.ShowCartButtonRunnable;
import shared.order.lib.app.nitro.cart.presenter.CartAdapter;
import shared.order.lib.app.nitro.cart.presenter.CartPresenter;
import app.order.cart.CartHost;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity;
import app.order.cart.OrderCartPresenter;
import shared.order.lib.app.nitro.cart.presenter.CartView;
import shared.order.lib.app.nitro.state.CartState;
import shared.order.lib.app.utils.CartTracker;
import shared.order.lib.app.utils.DeepLinkHandler;
import app.actions.api.OrderUtils;
import app.base.features.payments.PaymentsInitializer;
import app.base.features.payments.config.PaymentsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * Implements CartHost for the presenter, DeepLinkHandler for auth actions and LoginListener so
 * that a login reloads the cart. Registration with LoginEvents happens at the end of onCreate and
 * is undone in onDestroy.
 */
public class OrderCartActivity extends BaseActivity implements CartHost, DeepLinkHandler, LoginListener {
    /**
     * Stays null until onCreate assigns it, which is why the listeners and lifecycle methods check
     * it before use. It is declared as CartPresenter, but every use casts it to
     * OrderCartPresenter.
     */
    public CartPresenter cartPresenter;
    /**
     * Delay in milliseconds, 50 by default, before the cart button is shown again or
     * KeyboardShownRunnable runs after a keyboard change.
     */
    public int scrollDelayMs = 50;
    public CartViews cartLayout;
    public GatewayFailureViewHolder gatewayFailureView;
    /**
     * Stays -1 until updateCartOffset first measures a non-zero overlap. After that it keeps the
     * last non-zero value, because a result of zero is never written.
     */
    public int cartOffset = -1;
    /**
     * Set false in onCreate, then set true when the keyboard opens and false when it closes. It
     * reaches the CartHost side through getVisibilityLiveData2.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Returns the adapter attached to the cart list, creating and attaching one on the first call.
     * The result is read back from the RecyclerView, so every caller shares the same instance. It
     * needs cartLayout and therefore works only after onCreate has built the views. onDestroy also
     * calls it and would create an adapter if none had been set.
     */
    public CartAdapter getCartAdapter() {
        CartAdapter cartAdapter = (CartAdapter) cartLayout.recyclerView.getAdapter();
        if (cartAdapter == null) {
            cartAdapter = new CartAdapter() {
                // Reads MenuSingleton.isNewCartUi each time it is called rather than capturing the
                // value when the adapter is built.
                @Override
                public boolean hideButtonText() {
                    return MenuSingleton.INSTANCE.isNewCartUi;
                }

                @Override
                public void onPaymentItemSelected(PaymentItemRvData paymentItemRvData) {
                    Objects.requireNonNull((OrderCartActivity) ((OrderCartPresenter) OrderCartActivity.this.cartPresenter).view);
                }
            };
            // The listener is set before setAdapter, so the adapter is never on the list without
            // its listener.
            cartAdapter.listener = new CartAdapterListener(this);
            cartLayout.recyclerView.setAdapter(cartAdapter);
        }
        return (CartAdapter) cartLayout.recyclerView.getAdapter();
    }

    @Override
    public void setEmptyStateVisible(boolean visible) {
        // When shown, the no-content view gets type 1 if a network is available and 0 if not. When
        // hidden, only the no-content part is switched off here. The container below follows the
        // visible flag in both cases.
        if (visible) {
            int viewType = NetworkUtils.isNetworkAvailable(this) ? 1 : 0;
            this.cartLayout.stateView.noContentView.setNoContentViewType(viewType);
            this.cartLayout.stateView.setNoContentVisible(true);
        } else {
            this.cartLayout.stateView.setNoContentVisible(false);
        }
        this.cartLayout.stateView.container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setupToolbar() {
        // Sets the toolbar title to the cart string. The header subtitle and action views are
        // always hidden on this screen.
        setToolbar(this.cartLayout.toolbar, ResourceUtils.getString(R.string.cart), true, 0);
        this.cartLayout.headerSubtitle.setVisibility(View.GONE);
        this.cartLayout.headerAction.setVisibility(View.GONE);
    }

    /**
     * Handles three cases. A visible gateway_failure view hides the cart button whatever the
     * keyboard state. A hidden keyboard re-measures the offset, drops the list's vertical padding
     * once an overlap is known, and shows the button after scrollDelayMs if it was gone. A shown
     * keyboard re-measures, posts KeyboardShownRunnable after the same delay and hides the button.
     * onStart and the keyboard listener both call this.
     */
    public void updateCartButtonVisibility(boolean keyboardShown) {
        // Checks the view by id; it is the same view that gatewayFailureView wraps once onCreate
        // has built it.
        if (findViewById(R.id.gateway_failure).getVisibility() == View.VISIBLE) {
            this.cartLayout.cartButton.setVisibility(View.GONE);
        } else if (!keyboardShown) {
            updateCartOffset();
            if (this.cartOffset > 0) {
                ViewGroup recyclerView = this.cartLayout.recyclerView;
                // Only the top and bottom padding are set to 0; start and end padding keep their
                // current values.
                recyclerView.setPadding(recyclerView.getPaddingStart(), 0, this.cartLayout.recyclerView.getPaddingEnd(), 0);
            }
            if (this.cartLayout.cartButton.getVisibility() == View.GONE) {
                // Nothing is posted when the button is already visible, so repeated
                // keyboard-hidden events do not queue extra show runnables.
                this.cartLayout.cartButton.postDelayed(new ShowCartButtonRunnable(this), (long) this.scrollDelayMs);
            }
        } else {
            updateCartOffset();
            // A Handler built without a looper argument binds to the calling thread's looper. This
            // call therefore has to come from a thread with a looper, such as the main thread that
            // runs onStart.
            new Handler().postDelayed(new KeyboardShownRunnable(this), (long) this.scrollDelayMs);
            if (this.cartLayout.cartButton.getVisibility() == View.VISIBLE) {
                this.cartLayout.cartButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Measures how far the cart button reaches into the list: the button's height plus its bottom
     * margin, counted only when the list is taller than the button's top. Example: top 1800,
     * bottom 1900, margin 16 and list height 2000 give 1916 - 1800 = 116. Before layout every
     * value is 0, so 0 > 0 fails, the offset stays 0 and cartOffset keeps its previous value.
     */
    public final void updateCartOffset() {
        int top = this.cartLayout.cartButton.getTop();
        // Casts the layout params to MarginLayoutParams, so the button's parent has to supply
        // params that carry margins.
        int bottom = this.cartLayout.cartButton.getBottom() + ((ViewGroup.MarginLayoutParams) this.cartLayout.cartButton.getLayoutParams()).bottomMargin;
        int height = this.cartLayout.recyclerView.getHeight();
        int offset = 0;
        if (height > top) {
            offset = bottom - top;
        }
        if (offset != 0) {
            this.cartOffset = offset;
        }
    }

    /**
     * Returns RESULT_OK (-1) with a killParent=true extra to the activity that started the cart,
     * then finishes.
     */
    public void finishWithKillParent() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("killParent", true);
        setResult(-1, new Intent().putExtras(bundle));
        finish();
    }

    /**
     * A null response does nothing, and the cart stays open. Otherwise the response is marked as
     * paid. If it has a tab, the tab gets status 1 and payment status 1. The response is then
     * passed to OrderUtils.launchCrystalOrder, and the cart finishes with the killParent result.
     */
    @Override
    public void onOrderPlaced(MakeOnlineOrderResponse makeOnlineOrderResponse) {
        if (makeOnlineOrderResponse != null) {
            makeOnlineOrderResponse.setWasPaymentSuccessful(true);
            if (makeOnlineOrderResponse.getTab() != null) {
                makeOnlineOrderResponse.getTab().setStatus(1);
                makeOnlineOrderResponse.getTab().setPaymentStatus(1);
            }
            OrderUtils.launchCrystalOrder(this, makeOnlineOrderResponse);
            finishWithKillParent();
        }
    }

    public void scrollToTop() {
        this.cartLayout.recyclerView.scrollToPosition(0);
    }

    /**
     * Request code 1709 is shared with openSelectAllPayment. onActivityResult reads the chosen
     * method from keys such as saved_card or upi_data, but only when the result is RESULT_OK and
     * carries extras.
     */
    @Override
    public void openSavedPaymentMethods(Bundle bundle) {
        Intent intent = new Intent(this, SelectSavedPaymentMethodsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1709);
    }

    /**
     * Uses the same code, 1709, so the result from either picker goes through the same
     * payment-selection branch.
     */
    @Override
    public void openSelectAllPayment(Bundle bundle) {
        Intent intent = new Intent(this, PaymentOptionsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1709);
    }

    /**
     * The result comes back under 105 and goes to the presenter's handleUpiResult whatever its
     * result code.
     */
    @Override
    public void openVpaVerification(InitModel initModel, PollingData pollingData) {
        Intent intent = new Intent(this, UPIVerificationActivity.class);
        intent.putExtra("init_model", initModel);
        intent.putExtra("polling_data", pollingData);
        startActivityForResult(intent, 105);
    }

    /**
     * Only the adapter's items are refreshed; the cart is not loaded again.
     */
    @Override
    public void refreshCart() {
        getCartAdapter().refreshItems();
    }

    /**
     * Stores the bank with the type string bank_transfer and the needsAction and sufficient flags
     * from the caller, then redraws only the payment section. selectCard, selectNetbanking,
     * selectUpi and selectWallet make the same four assignments, each with its own type string.
     */
    @Override
    public void selectBankTransfer(ZBank bank, boolean needsAction, boolean sufficient) {
        CartAdapter cartAdapter = getCartAdapter();
        cartAdapter.selectedPayment = bank;
        cartAdapter.selectedPaymentType = "bank_transfer";
        cartAdapter.paymentNeedsAction = needsAction;
        cartAdapter.paymentSufficient = sufficient;
        cartAdapter.updatePaymentSection();
    }

    @Override
    public void selectCard(ZCard card, boolean needsAction, boolean sufficient) {
        CartAdapter cartAdapter = getCartAdapter();
        cartAdapter.selectedPayment = card;
        cartAdapter.selectedPaymentType = "card";
        cartAdapter.paymentNeedsAction = needsAction;
        cartAdapter.paymentSufficient = sufficient;
        cartAdapter.updatePaymentSection();
    }

    /**
     * Uses the same ZBank class as bank transfer; only the netbanking type string tells the two
     * apart in the adapter.
     */
    @Override
    public void selectNetbanking(ZBank bank, boolean needsAction, boolean sufficient) {
        CartAdapter cartAdapter = getCartAdapter();
        cartAdapter.selectedPayment = bank;
        cartAdapter.selectedPaymentType = "netbanking";
        cartAdapter.paymentNeedsAction = needsAction;
        cartAdapter.paymentSufficient = sufficient;
        cartAdapter.updatePaymentSection();
    }

    /**
     * Leaves all of the work to the adapter's selectSubtype, unlike the other select methods,
     * which set the adapter fields themselves.
     */
    @Override
    public void selectSubtype(Subtype subtype, boolean needsAction, boolean sufficient) {
        getCartAdapter().selectSubtype(subtype, needsAction, sufficient);
    }

    @Override
    public void selectUpi(ZUpi upi, boolean needsAction, boolean sufficient) {
        CartAdapter cartAdapter = getCartAdapter();
        cartAdapter.selectedPayment = upi;
        cartAdapter.selectedPaymentType = "upi";
        cartAdapter.paymentNeedsAction = needsAction;
        cartAdapter.paymentSufficient = sufficient;
        cartAdapter.updatePaymentSection();
    }

    @Override
    public void selectWallet(EvlaVik wallet, boolean needsAction, boolean sufficient) {
        CartAdapter cartAdapter = getCartAdapter();
        cartAdapter.selectedPayment = wallet;
        cartAdapter.selectedPaymentType = "wallet";
        cartAdapter.paymentNeedsAction = needsAction;
        cartAdapter.paymentSufficient = sufficient;
        cartAdapter.updatePaymentSection();
    }

    /**
     * Always makes the button visible, even when loading is being turned off. The loading state is
     * also copied into the presenter's newCartFlag.
     */
    @Override
    public void setCartButtonLoading(boolean loading) {
        this.cartLayout.cartButton.setVisibility(View.VISIBLE);
        this.cartLayout.cartButton.setLoading(loading);
        ((OrderCartPresenter) this.cartPresenter).newCartFlag = loading;
    }

    /**
     * The parameter controls the failure view. True shows it and hides both the list and the cart
     * button; false hides it and shows them again. The payment-selection branches of
     * onActivityResult pass false to bring the cart back after a method is picked. If
     * gatewayFailureView does not exist yet, only the list and the button change.
     */
    @Override
    public void setCartButtonsVisible(boolean failureVisible) {
        GatewayFailureViewHolder failureView = this.gatewayFailureView;
        if (failureView != null) {
            failureView.setVisible(failureVisible);
        }
        this.cartLayout.recyclerView.setVisibility(!failureVisible ? View.VISIBLE : View.GONE);
        this.cartLayout.cartButton.setVisibility(failureVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears couponData so the old coupon details are not kept with the new code. No notify call
     * is made, so the list redraws only when something else refreshes it.
     */
    @Override
    public void setCouponCode(String couponCode) {
        CartAdapter cartAdapter = getCartAdapter();
        cartAdapter.couponCode = couponCode;
        cartAdapter.couponData = null;
    }

    /**
     * With MenuSingleton.suppressProgress set, the state container is hidden at once, whatever
     * visible says. Otherwise the change is posted: showing runs with no delay, while hiding waits
     * 300 ms. The toolbar's left icon stays hidden for as long as the progress is shown.
     */
    @Override
    public void setProgressVisible(final boolean visible) {
        if (MenuSingleton.INSTANCE.suppressProgress) {
            this.cartLayout.stateView.container.setVisibility(View.GONE);
        } else {
            this.cartLayout.stateView.container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OrderCartActivity.this.cartLayout.stateView.container.setVisibility(visible ? View.VISIBLE : View.GONE);
                    OrderCartActivity.this.cartLayout.stateView.setLoading(visible);
                    // The toolbar may be absent, so the icon change is skipped when getZToolBar
                    // returns null.
                    if (OrderCartActivity.this.getZToolBar() != null) {
                        OrderCartActivity.this.getZToolBar().getLeftIcon().setVisibility(visible ? View.GONE : View.VISIBLE);
                    }
                }
            }, visible ? 0L : 300L);
        }
    }

    public void setRecyclerViewVisible(boolean visible) {
        // Copes with a missing layout or list and does nothing in that case.
        CartViews views = this.cartLayout;
        if (!(views == null || views.recyclerView == null)) {
            views.recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Saves the instruction in MenuSingleton and on the adapter, then updates the first row of
     * type 9 in place and redraws it. position counts the rows passed, so it equals the index of
     * the matching row. With no such row, only the stored values change.
     */
    @Override
    public void setStatusText(String instruction) {
        MenuSingleton.INSTANCE.specialInstructions = instruction;
        CartAdapter cartAdapter = getCartAdapter();
        cartAdapter.specialInstruction = instruction;
        Iterator<CustomRecyclerViewData> it = cartAdapter.items.iterator();
        int position = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().getType() == 9) {
                ((SpecialInstructionRvData) cartAdapter.items.get(position)).setSpecialIntruction(instruction);
                cartAdapter.notifyItemChanged(position);
                break;
            } else {
                position++;
            }
        }
    }

    public void showCartButton(String title, String subText, String message, boolean inactive) {
        // inactive is inverted before it goes to setButtonActive. The message line is set to the
        // given text; showCartButtonWithoutMessage below clears it to an empty string instead.
        this.cartLayout.cartButton.setVisibility(View.VISIBLE);
        this.cartLayout.cartButton.setTitle(title);
        this.cartLayout.cartButton.setButtonSubText(subText);
        this.cartLayout.cartButton.setButtonActive(!inactive);
        this.cartLayout.cartButton.setMessage(message);
    }

    public void showCartButtonWithoutMessage(String title, String subText, boolean inactive) {
        this.cartLayout.cartButton.setVisibility(View.VISIBLE);
        this.cartLayout.cartButton.setTitle(title);
        this.cartLayout.cartButton.setButtonSubText(subText);
        this.cartLayout.cartButton.setButtonActive(!inactive);
        this.cartLayout.cartButton.setMessage("");
    }

    public void showConfirmDialog(String title, String message) {
        // Shows a non-cancelable confirmation. Cancel only closes it. OK puts user_forced=1 into
        // the shared MenuSingleton.orderParams map and places the order with that map. The put
        // changes the map itself, so the flag stays there for later orders built from it.
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
        builder.title = title;
        builder.message = message;
        builder.setPositiveText(R.string.ok);
        builder.setNegativeText(R.string.cancel);
        builder.actionListener = new AlertDialogBuilder.DialogActionListener() {
            @Override
            public void onNegativeClick(AlertDialogBuilder alertDialogBuilder) {
                alertDialogBuilder.dismiss();
            }

            @Override
            public void onPositiveClick(AlertDialogBuilder alertDialogBuilder) {
                CartPresenter presenter = OrderCartActivity.this.cartPresenter;
                // With no presenter, no order is placed, but the dialog still closes.
                if (presenter != null) {
                    OrderCartPresenter presenterImpl = (OrderCartPresenter) presenter;
                    Objects.requireNonNull(presenterImpl);
                    HashMap<String, String> params = MenuSingleton.INSTANCE.orderParams;
                    params.put("user_forced", "1");
                    presenterImpl.onPlaceOrderParams(params);
                }
                alertDialogBuilder.dismiss();
            }
        };
        builder.show().setCancelable(false);
    }

    public void showDeliveryClosedDialog(Bundle bundle, String message) {
        // Nothing is shown while the activity is finishing or destroyed. The dialog cannot be
        // closed by a tap outside it. Its buttons go to DeliveryClosedActionListener, and
        // dismissal goes to DeliveryClosedDismissListener.
        if (!LoginUtils.isFinishingOrDestroyed(this)) {
            AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
            // A custom message is used only if its trimmed text is longer than one character; null
            // or shorter falls back to the default text.
            if (message != null && message.trim().length() > 1) {
                builder.message = message;
            } else {
                // Example: " a " trims to "a", which has length 1, so the default delivery-closed
                // text is used.
                builder.message = ResourceUtils.getString(R.string.delivery_closed_message);
            }
            builder.negativeButtonText = ResourceUtils.getString(R.string.select_new_items);
            builder.positiveButtonText = ResourceUtils.getString(R.string.see_other_restaurants);
            builder.actionListener = new DeliveryClosedActionListener(this, 0, null, "");
            AlertDialogBuilder dialog = builder.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(new DeliveryClosedDismissListener(this, null));
        }
    }

    public void showDialog(String title, String message, String positiveText, String negativeText, AlertDialogBuilder.DialogActionListener dialogActionListener, boolean cancelable) {
        // Falls back to the OK string when positiveText is null or empty. When no listener is
        // given, the default one closes the dialog only on OK. The negative button and the title
        // are set only when their text is non-empty. The cancelable flag is applied after show().
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
        builder.message = message;
        String positive = positiveText;
        if (TextUtils.isEmpty(positive)) {
            positive = ResourceUtils.getString(R.string.ok);
        }
        builder.positiveButtonText = positive;
        if (dialogActionListener == null) {
            // Default listener only closes the dialog on the positive action
            dialogActionListener = new AlertDialogBuilder.DialogActionListener() {
                @Override
                public void onNegativeClick(AlertDialogBuilder alertDialogBuilder) {
                }

                @Override
                public void onPositiveClick(AlertDialogBuilder alertDialogBuilder) {
                    alertDialogBuilder.dismiss();
                }
            };
        }
        builder.actionListener = dialogActionListener;
        if (!TextUtils.isEmpty(negativeText)) {
            builder.negativeButtonText = negativeText;
        }
        if (!TextUtils.isEmpty(title)) {
            builder.title = title;
        }
        builder.show().setCancelable(cancelable);
    }

    /**
     * Always non-cancelable, so the dialog closes only through its own buttons.
     */
    @Override
    public void showErrorDialog(String title, String message, String positiveText, String negativeText, AlertDialogBuilder.DialogActionListener dialogActionListener) {
        showDialog(title, message, positiveText, negativeText, dialogActionListener, false);
    }

    /**
     * Does nothing until onCreate has created gatewayFailureView. After that, it fills the failure
     * view with the four texts and shows it.
     */
    @Override
    public void showPaymentFailure(String title, String description, String retryText, String changeMethodText) {
        if (this.gatewayFailureView != null) {
            this.gatewayFailureView.setData(new PaymentFailureData(title, description, retryText, changeMethodText));
            this.gatewayFailureView.setVisible(true);
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void updateCartTypeTag() {
        // Sets the cart source in MenuSingleton to Pickup_Cart or Delivery_Cart based on isPickup.
        // onCreate calls this once when the screen opens.
        if (MenuSingleton.INSTANCE.isPickup()) {
            MenuSingleton.INSTANCE.cartSource = "Pickup_Cart";
        } else {
            MenuSingleton.INSTANCE.cartSource = "Delivery_Cart";
        }
    }

    /**
     * Chooses what the cart button shows for the address. hidden clears all three texts and uses
     * type 3. A deliverable cart uses type 1 with the address, or with the fallback when the
     * address is empty. An undeliverable cart takes one of the three branches below and then
     * disables the button.
     */
    public void updateDeliveryAddress(String address, String secondaryText, boolean deliverable, String fallbackAddress, boolean allowFallback, boolean hidden) {
        String message;
        String title;
        int addressType;
        if (hidden) {
            this.cartLayout.cartButton.setDeliveryAddress("", "", "", 3);
        } else if (deliverable) {
            if (TextUtils.isEmpty(address)) {
                this.cartLayout.cartButton.setDeliveryAddress(ResourceUtils.getString(R.string.order_delivery_address_title), fallbackAddress, "", 1);
            } else {
                this.cartLayout.cartButton.setDeliveryAddress(ResourceUtils.getString(R.string.order_delivery_address_title), address, "", 1);
            }
        } else {
            // Example: address "", fallback "Office" and allowFallback true give type 1 showing
            // Office with no message. The same call with allowFallback false gives type 2, with
            // the no-delivery message and Office still shown.
            if (TextUtils.isEmpty(address) && !TextUtils.isEmpty(fallbackAddress) && allowFallback) {
                title = ResourceUtils.getString(R.string.order_delivery_address_title);
                message = "";
                addressType = 1;
            } else if (TextUtils.isEmpty(address)) {
                title = ResourceUtils.getString(R.string.order_delivery_address_title);
                message = ResourceUtils.getString(R.string.order_no_delivery);
                addressType = 2;
            } else {
                title = ResourceUtils.getString(R.string.order_delivery_address_title);
                message = ResourceUtils.getString(R.string.order_no_delivery);
                // When the address is non-empty, it overwrites the fallback parameter, so the
                // button shows the address itself.
                fallbackAddress = address;
                addressType = 2;
            }
            // In every undeliverable case, the place-order area is retitled to ask for a different
            // address and the whole button is disabled. This happens even when a fallback address
            // is shown with type 1.
            this.cartLayout.cartButton.setDeliveryAddress(title, fallbackAddress, message, addressType);
            CartButton cartButton = this.cartLayout.cartButton;
            String changeAddressText = ResourceUtils.getString(R.string.please_change_your_delivery_address_to_proceed);
            Objects.requireNonNull(cartButton);
            CartButton.CartPlaceOrderData cartPlaceOrderData = new CartButton.CartPlaceOrderData();
            cartPlaceOrderData.setTitle(changeAddressText);
            cartButton.binding.placeOrderLayout.setData(cartPlaceOrderData);
            cartButton.setEnabled(false);
        }
    }

    /**
     * Applies one changed OrderItem and the new subtotal to the rows of type 7.
     * isDiscountStateChanged receives the old cartTotal and the new subtotal, so it has to run
     * before cartTotal is overwritten. If the state changed, every item row gets
     * discountApplicable = subtotal >= minOrder and is redrawn. Only the first row that
     * MenuSingleton.isSameItem matches takes the new data. That row is removed when its quantity
     * is 0 and it is not marked always_show_on_checkout.
     */
    public void updateOrderItem(OrderItem orderItem, double subtotal) {
        CartAdapter cartAdapter = getCartAdapter();
        boolean discountChanged = cartAdapter.isDiscountStateChanged(cartAdapter.cartTotal, subtotal);
        cartAdapter.cartTotal = subtotal;
        Iterator<CustomRecyclerViewData> it = cartAdapter.items.iterator();
        int position = 0;
        boolean itemUpdated = false;
        while (it.hasNext()) {
            CustomRecyclerViewData next = it.next();
            if (next.getType() == 7) {
                CartPageOrderItemData cartPageOrderItemData = (CartPageOrderItemData) next;
                if (discountChanged) {
                    cartPageOrderItemData.setDiscountApplicable(subtotal >= cartAdapter.minOrder);
                    cartAdapter.notifyItemChanged(position);
                }
                if (!itemUpdated) {
                    OrderItem orderData = cartPageOrderItemData.getOrderData();
                    if (MenuSingleton.INSTANCE.isSameItem(orderItem, orderData)) {
                        cartPageOrderItemData.setOrderData(orderItem, cartAdapter.offerDiscount, subtotal >= cartAdapter.minOrder);
                        if (orderItem.getQuantity() == 0 && !orderItem.isAlways_show_on_checkout()) {
                            it.remove();
                            cartAdapter.notifyItemRemoved(position);
                            // Removing a row shifts the later rows up by one. The decrement
                            // cancels the increment below, so position stays equal to the next
                            // row's index. Example: rows [header, A, B] with A at index 1 removed;
                            // position goes 1 to 0 to 1, which is B's new index.
                            position--;
                        } else {
                            cartAdapter.notifyItemChanged(position);
                        }
                        itemUpdated = true;
                    } else if (cartAdapter.matchesByItemId() && orderItem.getItem_id().equals(orderData.getItem_id())) {
                        cartAdapter.notifyItemChanged(position);
                    }
                }
            }
            position++;
        }
    }

    public void updatePersonalDetails(String phone, boolean phoneVerified, String deliveryAlias, boolean hasDeliveryAlias) {
        // Stores the details on the adapter first, then finds the first row of type 3 and updates
        // it in place. The loop stops at the match, so position is that row's index. With no
        // match, position reaches items.size() and addPersonalDetails is called instead, with the
        // adapter fields already set. Example: row types [1, 3, 5] give position 1; types [1, 5]
        // give 2 and a new row.
        CartAdapter cartAdapter = getCartAdapter();
        cartAdapter.userPhone = phone;
        cartAdapter.phoneVerified = phoneVerified;
        cartAdapter.userName = deliveryAlias;
        cartAdapter.hasUserName = hasDeliveryAlias;
        Iterator<CustomRecyclerViewData> it = cartAdapter.items.iterator();
        int position = 0;
        while (it.hasNext() && it.next().getType() != 3) {
            position++;
        }
        if (position < 0 || position >= cartAdapter.items.size()) {
            cartAdapter.addPersonalDetails();
            return;
        }
        ((PersonalDetailsRvData) cartAdapter.items.get(position)).update(deliveryAlias, hasDeliveryAlias, phone, phoneVerified);
        cartAdapter.notifyItemChanged(position);
    }

    /**
     * After a login event, the presenter loads the cart again through loadCart.
     */
    @Override
    public void userHasLoggedIn() {
        ((OrderCartPresenter) this.cartPresenter).loadCart();
    }

    /**
     * Auth actions from deep links are passed straight to LoginUtils.
     */
    @Override
    public void handleDeepLink(AuthAction action) {
        LoginUtils.handleAuthAction(this, action);
    }

    /**
     * Returns loadingLiveData. In this class that value is only set false in onCreate and switched
     * by the keyboard listener.
     */
    @Override
    public LiveData<Boolean> getVisibilityLiveData2() {
        return this.loadingLiveData;
    }

    /**
     * Puts CardCVVFragment=true and source=order_cart_page into the caller's own bundle, so the
     * bundle that was passed in is changed too. A RESULT_OK under 132 places the order with
     * MenuSingleton.orderParams.
     */
    @Override
    public void openCardCvvPayment(Bundle bundle) {
        Intent intent = new Intent(this, PaymentsFragmentContainerActivity.class);
        bundle.putBoolean("CardCVVFragment", true);
        bundle.putString("source", "order_cart_page");
        intent.putExtras(bundle);
        startActivityForResult(intent, 132);
    }

    /**
     * Builds the verification InitModel from the bank model's track id and message, with false and
     * an empty string for the other two fields. It then starts the screen with the caller's
     * request code.
     */
    @Override
    public void openBankTransferVerification(BankVerificationIM bankVerificationIM, int requestCode) {
        UPIVerificationActivity.Companion.start(this, new InitModel(bankVerificationIM.getTrackId(), bankVerificationIM.getMessage(), false, ""), requestCode);
    }

    @Override
    public void openUpiVerification(InitModel initModel, int requestCode) {
        UPIVerificationActivity.Companion.start(this, initModel, requestCode);
    }

    /**
     * Opens LinkWalletActivity only when auth_type_otp is present and true; otherwise it opens the
     * payment webview. Both return under 910. onActivityResult passes 910 to the result-code
     * switch for 999, 998 and 997 and ignores any other code.
     */
    @Override
    public void openPaymentWebview(Bundle bundle) {
        Intent intent;
        if (!bundle.containsKey("auth_type_otp") || !bundle.getBoolean("auth_type_otp")) {
            intent = new Intent(this, PaymentWebviewActivity.class);
            intent.putExtras(bundle);
        } else {
            intent = new Intent(this, LinkWalletActivity.class);
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, 910);
    }

    /**
     * Under 133, a RESULT_OK adds the payment params and any recharge amounts to
     * MenuSingleton.orderParams, then places the order.
     */
    @Override
    public void openPaymentsContainer(Bundle bundle) {
        Intent intent = new Intent(this, PaymentsFragmentContainerActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 133);
    }

    /**
     * Returns under 300. onActivityResult refreshes the phone and alias from preferences only when
     * the result confirms phone verification.
     */
    @Override
    public void openPersonalDetails(Bundle bundle) {
        Intent intent = new Intent(this, PersonalDetailsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 300);
    }

    /**
     * Routes every result into the presenter and does nothing when there is no presenter. Codes
     * 300 and 977 are checked first. Any result other than a RESULT_OK 1709 with extras then goes
     * through the long chain below. That 1709 case is handled last and reads the chosen payment
     * method. onActivityResultHandled runs at the end on every path except the 997 failure case,
     * which returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CartPresenter presenter = this.cartPresenter;
        String extraText = "";
        if (presenter != null) {
            OrderCartPresenter presenterImpl = (OrderCartPresenter) presenter;
            Objects.requireNonNull(presenterImpl);
            if (requestCode == 300 && resultCode == -1) {
                // Requires extras with phone_verification_complete set to true and the stored
                // is_phone_verified preference set to true; otherwise nothing is updated. The
                // phone, alias and country id (default 1) are copied from preferences into
                // MenuSingleton. The view is refreshed only while the presenter is attached.
                if (!(intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("phone_verification_complete") || !intent.getExtras().getBoolean("phone_verification_complete", false) || !PrefsHelper.getBoolean("is_phone_verified", false))) {
                    String phone = PrefsHelper.getString("phone", "");
                    boolean phoneVerified = PrefsHelper.getBoolean("is_phone_verified", false);
                    String deliveryAlias = PrefsHelper.getString("delivery_alias", "");
                    boolean hasDeliveryAlias = !TextUtils.isEmpty(deliveryAlias);
                    int phoneCountryId = PrefsHelper.getInt("phone_country_id", 1);
                    MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
                    menuSingleton.userPhone = phone;
                    menuSingleton.userName = deliveryAlias;
                    menuSingleton.countryId = phoneCountryId;
                    menuSingleton.phoneVerified = phoneVerified;
                    if (presenterImpl.attached) {
                        ((OrderCartActivity) presenterImpl.view).updatePersonalDetails(phone, phoneVerified, deliveryAlias, hasDeliveryAlias);
                        ((OrderCartActivity) presenterImpl.view).scrollToTop();
                        // This path calls loadCart, while the otherwise identical 102 path below
                        // calls reloadCart.
                        presenterImpl.loadCart();
                    }
                }
            } else if (requestCode == 977 && resultCode == -1) {
                if (!(intent == null || intent.getSerializableExtra("extra_user_address") == null)) {
                    // A 977 result passes the returned address straight to the presenter; a
                    // missing extra is ignored.
                    presenterImpl.setDeliveryAddress(((AddressResultModel) intent.getSerializableExtra("extra_user_address")).getUserAddress());
                }
            } else if (requestCode != 1709 || resultCode != -1 || intent == null || intent.getExtras() == null) {
                if (requestCode == 132 && resultCode == -1) {
                    // 132 comes from openCardCvvPayment; on RESULT_OK the order is placed with the
                    // shared params.
                    presenterImpl.onPlaceOrderParams(MenuSingleton.INSTANCE.orderParams);
                } else if (requestCode == 133 && resultCode == -1) {
                    HashMap<String, String> params = MenuSingleton.INSTANCE.orderParams;
                    // Payment params are added to the shared map first. Recharge amounts are then
                    // formatted by the presenter and added only when the extras carry them.
                    presenterImpl.addPaymentParams(params);
                    if (!(intent == null || intent.getExtras() == null)) {
                        Bundle extras = intent.getExtras();
                        if (extras.containsKey("recharge_amount")) {
                            params.put("recharge_amount", presenterImpl.formatAmount(extras.getDouble("recharge_amount")));
                        }
                        if (extras.containsKey("additional_recharge_amount")) {
                            params.put("additional_recharge_amount", presenterImpl.formatAmount(extras.getDouble("additional_recharge_amount")));
                        }
                    }
                    presenterImpl.onPlaceOrderParams(params);
                } else if (requestCode != 910 && (requestCode != 106 || !(resultCode == 999 || resultCode == 997 || resultCode == 998))) {
                    if (requestCode == 121) {
                        // A RESULT_OK under 121 closes the cart with killParent, but only while
                        // the presenter is attached.
                        if (resultCode == -1 && presenterImpl.attached) {
                            ((OrderCartActivity) presenterImpl.view).finishWithKillParent();
                        }
                    } else if (requestCode == 102) {
                        // 102 runs the same phone check as 300 but reloads through reloadCart. It
                        // then separately applies an address if the extras carry an
                        // AddressResultModel.
                        if (resultCode == -1) {
                            if (!(intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("phone_verification_complete") || !intent.getExtras().getBoolean("phone_verification_complete", false) || !PrefsHelper.getBoolean("is_phone_verified", false))) {
                                String phone = PrefsHelper.getString("phone", "");
                                boolean phoneVerified = PrefsHelper.getBoolean("is_phone_verified", false);
                                String deliveryAlias = PrefsHelper.getString("delivery_alias", "");
                                boolean hasDeliveryAlias = !TextUtils.isEmpty(deliveryAlias);
                                int phoneCountryId = PrefsHelper.getInt("phone_country_id", 1);
                                MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
                                menuSingleton.userPhone = phone;
                                menuSingleton.userName = deliveryAlias;
                                menuSingleton.countryId = phoneCountryId;
                                menuSingleton.phoneVerified = phoneVerified;
                                if (presenterImpl.attached) {
                                    ((OrderCartActivity) presenterImpl.view).updatePersonalDetails(phone, phoneVerified, deliveryAlias, hasDeliveryAlias);
                                    ((OrderCartActivity) presenterImpl.view).scrollToTop();
                                    presenterImpl.reloadCart();
                                }
                            }
                            if (!(intent == null || intent.getExtras() == null)) {
                                Bundle extras = intent.getExtras();
                                // The instanceof check keeps any other serialized type from being
                                // cast. The address is stored in MenuSingleton, and the view is
                                // updated only when shouldShowDeliveryAddress holds.
                                if (extras != null && extras.containsKey("extra_user_address") && (extras.getSerializable("extra_user_address") instanceof AddressResultModel)) {
                                    UserAddress userAddress = ((AddressResultModel) intent.getSerializableExtra("extra_user_address")).getUserAddress();
                                    MenuSingleton.INSTANCE.selectedAddress = userAddress;
                                    if (presenterImpl.shouldShowDeliveryAddress()) {
                                        if (presenterImpl.attached) {
                                            CartView cartView = presenterImpl.view;
                                            String addressText = presenterImpl.getCartLocationName();
                                            boolean deliverable = presenterImpl.checkCartValid();
                                            String fallbackText = presenterImpl.getCartLocationInfo();
                                            boolean allowFallback = MenuSingleton.INSTANCE.allowsFallbackAddress();
                                            ((OrderCartActivity) cartView).updateDeliveryAddress(addressText, "", deliverable, fallbackText, allowFallback, false);
                                            ((OrderCartActivity) presenterImpl.view).scrollToTop();
                                        }
                                        // loadCart runs whenever the delivery address is shown,
                                        // even if the presenter is not attached.
                                        presenterImpl.loadCart();
                                    }
                                }
                            }
                        }
                    } else if (requestCode == 100) {
                        // 100 handles an address result the same way as the 102 branch, but with
                        // no resultCode check, so a cancelled result that carries the extra is
                        // applied as well.
                        if (!(intent == null || intent.getExtras() == null)) {
                            Bundle extras = intent.getExtras();
                            if (extras != null && extras.containsKey("extra_user_address") && (extras.getSerializable("extra_user_address") instanceof AddressResultModel)) {
                                UserAddress userAddress = ((AddressResultModel) intent.getSerializableExtra("extra_user_address")).getUserAddress();
                                MenuSingleton.INSTANCE.selectedAddress = userAddress;
                                if (presenterImpl.shouldShowDeliveryAddress()) {
                                    if (presenterImpl.attached) {
                                        CartView cartView = presenterImpl.view;
                                        String addressText = presenterImpl.getCartLocationName();
                                        boolean deliverable = presenterImpl.checkCartValid();
                                        String fallbackText = presenterImpl.getCartLocationInfo();
                                        boolean allowFallback = MenuSingleton.INSTANCE.allowsFallbackAddress();
                                        ((OrderCartActivity) cartView).updateDeliveryAddress(addressText, "", deliverable, fallbackText, allowFallback, false);
                                        ((OrderCartActivity) presenterImpl.view).scrollToTop();
                                    }
                                    presenterImpl.loadCart();
                                }
                            }
                        }
                    } else if (requestCode == 103) {
                        if (!(intent == null || intent.getExtras() == null)) {
                            Bundle extras = intent.getExtras();
                            if (extras != null && extras.containsKey("promocode")) {
                                String promoCode = extras.getString("promocode");
                                extras.getBoolean("promotyped");
                                // 103 stores the new promo code in cartState and reloads. A result
                                // without promocode changes nothing.
                                presenterImpl.cartState.promoCode = promoCode;
                                presenterImpl.reloadCart();
                            }
                        }
                    } else if (requestCode == 7997) {
                        // 7997 passes the order's track id to handlePaymentResult, or an empty
                        // string when no order response exists yet.
                        MakeOnlineOrderResponse makeOnlineOrderResponse = presenterImpl.onlineOrderResponse;
                        if (makeOnlineOrderResponse != null) {
                            extraText = makeOnlineOrderResponse.getTrackId();
                        }
                        presenterImpl.handlePaymentResult(intent, extraText);
                    } else if (requestCode == 7998) {
                        // 7998, like 105 below, passes the raw intent to handleUpiResult, and that
                        // intent may be null.
                        presenterImpl.handleUpiResult(intent);
                    } else if (requestCode == 104 && resultCode == -1 && intent != null && intent.getExtras() != null) {
                        // A RESULT_OK 104 with extras clears linkingWallet and starts from empty
                        // payment objects. Only linked_wallet replaces one of them.
                        // setPaymentMethods below then receives that wallet, or an empty EvlaVik,
                        // along with empty card, bank, UPI, bank-transfer and collect objects.
                        Bundle extras = intent.getExtras();
                        MenuSingleton.INSTANCE.linkingWallet = null;
                        EvlaVik wallet = new EvlaVik();
                        ZCard card = new ZCard();
                        ZBank bank = new ZBank(PaymentMethodType.BANK);
                        ZUpi upi = new ZUpi();
                        ZBank bankTransfer = new ZBank(PaymentMethodType.BANK_TRANSFER);
                        ZUPICollect upiCollect = new ZUPICollect();
                        if (extras.containsKey("linked_wallet")) {
                            wallet = (EvlaVik) extras.getSerializable("linked_wallet");
                            MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
                            menuSingleton.paymentMethodType = "wallet";
                            menuSingleton.paymentNeedsAction = false;
                            menuSingleton.paymentSufficient = true;
                            if (presenterImpl.attached) {
                                ((OrderCartActivity) presenterImpl.view).setCartButtonsVisible(false);
                                CartView cartView = presenterImpl.view;
                                CartState cartState = presenterImpl.cartState;
                                boolean needsAction = cartState.paymentNeedsAction;
                                boolean sufficient = cartState.paymentSufficient;
                                ((OrderCartActivity) cartView).selectWallet(wallet, needsAction, sufficient);
                                ((OrderCartActivity) presenterImpl.view).scrollToTop();
                            }
                        }
                        MenuSingleton.INSTANCE.setPaymentMethods(bank, card, wallet, upi, bankTransfer, upiCollect);
                        presenterImpl.onPaymentMethodChanged();
                        CartTracker.trackPaymentMethodChanged(MenuSingleton.INSTANCE.trackingId, presenterImpl.getTrackingValue(), presenterImpl.cartState.paymentMethodType);
                    } else if (requestCode == 106) {
                        // 106 with RESULT_OK and extras reports success with track_id when
                        // payment_status is true, and failure with message otherwise. RESULT_OK
                        // without extras reports failure with an empty message.
                        if (resultCode == -1) {
                            if (intent != null && intent.getExtras() != null) {
                                Bundle extras = intent.getExtras();
                                if (extras.getBoolean("payment_status")) {
                                    presenterImpl.onPaymentSuccess(extras.getString("track_id"), "");
                                } else {
                                    presenterImpl.onPaymentFailed(extras.getString("message"));
                                }
                            } else {
                                presenterImpl.onPaymentFailed("");
                            }
                        } else if (resultCode == 0 && presenterImpl.attached) {
                            // RESULT_CANCELED (0) while attached: the presenter is told of the
                            // cancellation, any gateway-failure mark is cleared, a toast is shown
                            // and the progress is hidden. Any other result code does nothing.
                            String cancelledText = ResourceUtils.getString(R.string.payment_transaction_cancelled);
                            presenterImpl.onPaymentCancelled(cancelledText);
                            if (presenterImpl.hadGatewayFailure) {
                                presenterImpl.hadGatewayFailure = false;
                            }
                            ((OrderCartActivity) presenterImpl.view).showToast(ResourceUtils.getString(R.string.payment_transaction_cancelled));
                            presenterImpl.view.setProgressVisible(false);
                        }
                    } else if (requestCode == 105) {
                        presenterImpl.handleUpiResult(intent);
                    }
                } else if (presenterImpl.attached) {
                    // Reached for 910 and for 106 with 999, 998 or 997, and only while the
                    // presenter is attached. 999 finishes the cart as placed, using the
                    // presenter's order response. 998 is handled as a cancellation and 997 as a
                    // gateway failure. Any other code does nothing.
                    if (resultCode == 999) {
                        ((OrderCartActivity) presenterImpl.view).onOrderPlaced(presenterImpl.onlineOrderResponse);
                    } else if (resultCode == 998) {
                        String cancelledText = ResourceUtils.getString(R.string.payment_transaction_cancelled);
                        presenterImpl.onPaymentCancelled(cancelledText);
                        if (presenterImpl.hadGatewayFailure) {
                            presenterImpl.hadGatewayFailure = false;
                        }
                        ((OrderCartActivity) presenterImpl.view).showToast(ResourceUtils.getString(R.string.payment_transaction_cancelled));
                        presenterImpl.view.setProgressVisible(false);
                    } else if (resultCode == 997) {
                        // The failure is marked and the toast shown before the intent is checked.
                        // A 997 without an intent therefore still leaves hadGatewayFailure set and
                        // shows the toast.
                        presenterImpl.hadGatewayFailure = true;
                        presenterImpl.view.setProgressVisible(false);
                        ((OrderCartActivity) presenterImpl.view).showToast("Gateway failure");
                        if (intent != null) {
                            presenterImpl.hadGatewayFailure = true;
                            Bundle extras = intent.getExtras();
                            if (extras != null) {
                                String description;
                                String failureMessage;
                                // desc and message are taken together only when desc is non-empty;
                                // otherwise both start empty. An empty message then falls back to
                                // order_payment_failed, and a null description becomes an empty
                                // string.
                                if (extras.containsKey("desc") && !TextUtils.isEmpty(extras.getString("desc"))) {
                                    description = extras.getString("desc");
                                    failureMessage = extras.getString("message");
                                } else {
                                    failureMessage = "";
                                    description = "";
                                }
                                if (TextUtils.isEmpty(failureMessage)) {
                                    failureMessage = ResourceUtils.getString(R.string.order_payment_failed);
                                }
                                if (description == null) {
                                    description = "";
                                }
                                // With a saved card, the retry label names it. For example, the
                                // name MyCard with last digits 4321 gives MyCard(4321) inside
                                // order_retry_with_card. Without a saved card, the generic retry
                                // text is used.
                                if (presenterImpl.cartState.savedCard != null) {
                                    extraText = presenterImpl.cartState.savedCard.getCardName() + "(" + presenterImpl.cartState.savedCard.getLastFourDigits() + ")";
                                }
                                if (presenterImpl.attached) {
                                    ((OrderCartActivity) presenterImpl.view).showPaymentFailure(failureMessage, description, TextUtils.isEmpty(extraText) ? ResourceUtils.getString(R.string.retry_generic) : ResourceUtils.getFormattedVarargs(R.string.order_retry_with_card, extraText), ResourceUtils.getString(R.string.order_retry_different_payment_method));
                                    // Every return in the 997 case leaves before
                                    // onActivityResultHandled at the end of the method.
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
            } else {
                // A RESULT_OK 1709 with extras. The chosen method comes from the first key
                // present, checked in this order: saved_card, saved_bank, bank_transfer,
                // linked_wallet, upi_data, generic_payment_method, then upi_collect or linked_vpa.
                // Only that one object replaces its empty default. The others stay new empty
                // instances, and all six go to setPaymentMethods.
                Bundle extras = intent.getExtras();
                ZCard card = new ZCard();
                ZBank bank = new ZBank(PaymentMethodType.BANK);
                EvlaVik wallet = new EvlaVik();
                ZUpi upi = new ZUpi();
                ZBank bankTransfer = new ZBank(PaymentMethodType.BANK_TRANSFER);
                ZUPICollect upiCollect = new ZUPICollect();
                // remove_promo=true clears the promo code in cartState before the method is
                // applied.
                if (intent.hasExtra("remove_promo") && intent.getBooleanExtra("remove_promo", false)) {
                    presenterImpl.cartState.promoCode = "";
                }
                if (extras.containsKey("saved_card")) {
                    card = (ZCard) extras.getSerializable("saved_card");
                    MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
                    // Each fixed method sets the singleton's type with needsAction false and
                    // sufficient true. It then shows the cart again and selects the method in the
                    // adapter. That selection uses the flags from the presenter's cartState, not
                    // the singleton values just written.
                    menuSingleton.paymentNeedsAction = false;
                    menuSingleton.paymentSufficient = true;
                    menuSingleton.paymentMethodType = "card";
                    if (presenterImpl.attached) {
                        ((OrderCartActivity) presenterImpl.view).setCartButtonsVisible(false);
                        CartView cartView = presenterImpl.view;
                        CartState cartState = presenterImpl.cartState;
                        boolean needsAction = cartState.paymentNeedsAction;
                        boolean sufficient = cartState.paymentSufficient;
                        ((OrderCartActivity) cartView).selectCard(card, needsAction, sufficient);
                        ((OrderCartActivity) presenterImpl.view).scrollToTop();
                    }
                } else if (extras.containsKey("saved_bank")) {
                    bank = (ZBank) extras.getSerializable("saved_bank");
                    MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
                    menuSingleton.paymentMethodType = "netbanking";
                    menuSingleton.paymentNeedsAction = false;
                    menuSingleton.paymentSufficient = true;
                    if (presenterImpl.attached) {
                        ((OrderCartActivity) presenterImpl.view).setCartButtonsVisible(false);
                        CartView cartView = presenterImpl.view;
                        CartState cartState = presenterImpl.cartState;
                        boolean needsAction = cartState.paymentNeedsAction;
                        boolean sufficient = cartState.paymentSufficient;
                        ((OrderCartActivity) cartView).selectNetbanking(bank, needsAction, sufficient);
                        ((OrderCartActivity) presenterImpl.view).scrollToTop();
                    }
                } else if (extras.containsKey("bank_transfer")) {
                    bankTransfer = (ZBank) extras.getSerializable("bank_transfer");
                    MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
                    menuSingleton.paymentMethodType = "bank_transfer";
                    menuSingleton.paymentNeedsAction = false;
                    menuSingleton.paymentSufficient = true;
                    if (presenterImpl.attached) {
                        ((OrderCartActivity) presenterImpl.view).setCartButtonsVisible(false);
                        CartView cartView = presenterImpl.view;
                        CartState cartState = presenterImpl.cartState;
                        boolean needsAction = cartState.paymentNeedsAction;
                        boolean sufficient = cartState.paymentSufficient;
                        ((OrderCartActivity) cartView).selectBankTransfer(bankTransfer, needsAction, sufficient);
                        ((OrderCartActivity) presenterImpl.view).scrollToTop();
                    }
                } else if (extras.containsKey("linked_wallet")) {
                    wallet = (EvlaVik) extras.getSerializable("linked_wallet");
                    MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
                    menuSingleton.paymentMethodType = "wallet";
                    menuSingleton.paymentNeedsAction = false;
                    menuSingleton.paymentSufficient = true;
                    if (presenterImpl.attached) {
                        ((OrderCartActivity) presenterImpl.view).setCartButtonsVisible(false);
                        CartView cartView = presenterImpl.view;
                        CartState cartState = presenterImpl.cartState;
                        boolean needsAction = cartState.paymentNeedsAction;
                        boolean sufficient = cartState.paymentSufficient;
                        ((OrderCartActivity) cartView).selectWallet(wallet, needsAction, sufficient);
                        ((OrderCartActivity) presenterImpl.view).scrollToTop();
                    }
                } else if (extras.containsKey("upi_data")) {
                    upi = (ZUpi) extras.getSerializable("upi_data");
                    MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
                    menuSingleton.paymentMethodType = "upi";
                    menuSingleton.paymentNeedsAction = false;
                    menuSingleton.paymentSufficient = true;
                    if (presenterImpl.attached) {
                        ((OrderCartActivity) presenterImpl.view).setCartButtonsVisible(false);
                        CartView cartView = presenterImpl.view;
                        CartState cartState = presenterImpl.cartState;
                        boolean needsAction = cartState.paymentNeedsAction;
                        boolean sufficient = cartState.paymentSufficient;
                        ((OrderCartActivity) cartView).selectUpi(upi, needsAction, sufficient);
                        ((OrderCartActivity) presenterImpl.view).scrollToTop();
                    }
                } else if (extras.containsKey("generic_payment_method")) {
                    // A generic subtype needs action unless paymentPreapproved is set. Sufficiency
                    // changes only when a wallet is linked: it is true if the subtype covers the
                    // full amount; otherwise the wallet balance must reach the payable amount, so
                    // a balance of 150 against 200 gives false. With no linked wallet,
                    // paymentSufficient keeps its earlier value. The offer index is reset to 0 and
                    // selectedOffer to null.
                    Subtype subtype = (Subtype) extras.getSerializable("generic_payment_method");
                    MenuSingleton.INSTANCE.paymentMethodType = subtype.getType();
                    MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
                    menuSingleton.selectedSubtype = subtype;
                    if (menuSingleton.paymentPreapproved) {
                        menuSingleton.paymentNeedsAction = false;
                    } else {
                        menuSingleton.paymentNeedsAction = true;
                    }
                    if (menuSingleton.linkedWallet != null) {
                        if (!SubtypeUtils.coversFullAmount(subtype)) {
                            MenuSingleton walletState = MenuSingleton.INSTANCE;
                            walletState.paymentSufficient = walletState.linkedWallet.getBalance() >= presenterImpl.getPayableAmount();
                        } else {
                            MenuSingleton.INSTANCE.paymentSufficient = true;
                        }
                    }
                    MenuSingleton.INSTANCE.setOfferIndex(0);
                    MenuSingleton.INSTANCE.selectedOffer = null;
                    if (presenterImpl.attached) {
                        ((OrderCartActivity) presenterImpl.view).setCartButtonsVisible(false);
                        ((OrderCartActivity) presenterImpl.view).getCartAdapter().selectSubtype(subtype, presenterImpl.cartState.paymentNeedsAction, presenterImpl.cartState.paymentSufficient);
                        ((OrderCartActivity) presenterImpl.view).scrollToTop();
                    }
                } else if (extras.containsKey("upi_collect") || extras.containsKey("linked_vpa")) {
                    // upi_collect wins when both keys are present. The adapter fields are set here
                    // directly because this class has no select method for collect.
                    if (extras.containsKey("upi_collect")) {
                        upiCollect = (ZUPICollect) extras.getSerializable("upi_collect");
                    } else if (extras.containsKey("linked_vpa")) {
                        upiCollect = (ZUPICollect) extras.getSerializable("linked_vpa");
                    }
                    MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
                    menuSingleton.paymentMethodType = "upi_collect";
                    menuSingleton.paymentNeedsAction = false;
                    menuSingleton.paymentSufficient = true;
                    if (presenterImpl.attached) {
                        ((OrderCartActivity) presenterImpl.view).setCartButtonsVisible(false);
                        CartView cartView = presenterImpl.view;
                        CartState cartState = presenterImpl.cartState;
                        boolean needsAction = cartState.paymentNeedsAction;
                        boolean sufficient = cartState.paymentSufficient;
                        CartAdapter cartAdapter = ((OrderCartActivity) cartView).getCartAdapter();
                        cartAdapter.selectedPayment = upiCollect;
                        cartAdapter.selectedPaymentType = "upi_collect";
                        cartAdapter.paymentNeedsAction = needsAction;
                        cartAdapter.paymentSufficient = sufficient;
                        cartAdapter.updatePaymentSection();
                        ((OrderCartActivity) presenterImpl.view).scrollToTop();
                    }
                }
                // Runs for every 1709 result with extras, even when no known key matched; in that
                // case all six methods are empty objects.
                MenuSingleton.INSTANCE.setPaymentMethods(bank, card, wallet, upi, bankTransfer, upiCollect);
                presenterImpl.onPaymentMethodChanged();
                CartTracker.trackPaymentMethodChanged(MenuSingleton.INSTANCE.trackingId, presenterImpl.getTrackingValue(), presenterImpl.cartState.paymentMethodType);
            }
            // Tells the presenter that the result has been processed. The 997 returns above skip
            // this call.
            presenterImpl.onActivityResultHandled();
        }
    }

    /**
     * Hides the keyboard and marks the cart as closed first. The cart is saved only while the
     * presenter is attached. The back press is passed on only when a presenter exists, so with
     * none the screen stays open.
     */
    @Override
    public void onBackPressed() {
        ViewUtils.hideKeyboard(this);
        MenuSingleton.INSTANCE.isCartOpen = false;
        CartPresenter presenter = this.cartPresenter;
        if (presenter != null) {
            if (((OrderCartPresenter) presenter).attached) {
                MenuSingleton.INSTANCE.saveCart();
            }
            super.onBackPressed();
        }
    }

    /**
     * The order of these steps matters. The presenter exists before CartViews, whose retry
     * listener calls reloadCart on it. The layout manager and adapter are in place before
     * initCart. gatewayFailureView is also built before initCart, so showPaymentFailure and
     * setCartButtonsVisible find it if the presenter uses them during setup.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Bundle extras;
        super.onCreate(bundle);
        // The layout has to be set first because CartViews and the gateway-failure holder look up
        // their views in it.
        setContentView(R.layout.activity_cart);
        // The cart pays through the payments kit (options, bank code, UPI verification, card opt-in):
        // the kit is set up for food orders before any of its pages opens.
        new PaymentsInitializer(this, new PaymentsConfig("food", String.valueOf(OrderUtils.getCountryId2())), false).initialize();
        this.cartPresenter = new OrderCartPresenter(this);
        // Starts false, so the value is set before any keyboard event arrives.
        this.loadingLiveData.setValue(Boolean.FALSE);
        this.cartLayout = new CartViews(findViewById(R.id.bottom_house_sheet_cart), new RetryClickListener() {
            @Override
            public void onClick(View view) {
                CartPresenter presenter = OrderCartActivity.this.cartPresenter;
                if (presenter != null) {
                    ((OrderCartPresenter) presenter).reloadCart();
                }
            }
        });
        // Extras may be absent, in which case initCart gets null.
        if (getIntent() == null || getIntent().getExtras() == null) {
            extras = null;
        } else {
            extras = getIntent().getExtras();
        }
        // Clicks on the cart button go to a CartButtonClickListener built with this activity.
        this.cartLayout.cartButton.setCartButtonListener(new CartButtonClickListener(this));
        // The older cart UI clears the place-order texts, shows the icon and start-aligns both
        // lines.
        if (!MenuSingleton.INSTANCE.isNewCartUi) {
            CartButton cartButton = this.cartLayout.cartButton;
            cartButton.binding.placeOrderLayout.titleView.setText("");
            cartButton.binding.placeOrderLayout.subtitleView.setText("");
            cartButton.binding.placeOrderLayout.iconView.setVisibility(View.VISIBLE);
            cartButton.binding.placeOrderLayout.titleView.setGravity(Gravity.START);
            cartButton.binding.placeOrderLayout.subtitleView.setGravity(Gravity.START);
        }
        // Vertical list, not reversed; orientation 1 is LinearLayoutManager.VERTICAL.
        this.cartLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Called only for its side effect of creating and attaching the adapter.
        getCartAdapter();
        setupToolbar();
        updateCartTypeTag();
        this.gatewayFailureView = new GatewayFailureViewHolder(findViewById(R.id.gateway_failure), new GatewayFailureListener(this));
        ((OrderCartPresenter) this.cartPresenter).initCart(extras);
        // Registered last, after the presenter that userHasLoggedIn uses has been created.
        LoginEvents.register(this);
    }

    /**
     * Detaches the presenter before anything else. attached becomes false, the presenter is
     * removed from the network and menu listener lists, and its view and callback are cleared, so
     * later presenter work finds no screen. The adapter's visibility observer is then removed and
     * set to null.
     */
    @Override
    public void onDestroy() {
        CartPresenter presenter = this.cartPresenter;
        if (presenter != null) {
            OrderCartPresenter presenterImpl = (OrderCartPresenter) presenter;
            presenterImpl.attached = false;
            CartNetwork.listeners.remove(presenterImpl);
            ArrayList<MenuSingleton.MenuListener> listeners = MenuSingleton.INSTANCE.menuListeners;
            if (listeners != null) {
                listeners.remove(presenterImpl);
            }
            presenterImpl.view = null;
            presenterImpl.callback = null;
        }
        // If no adapter was ever attached, this call creates one just so its observer can be
        // removed.
        CartAdapter cartAdapter = getCartAdapter();
        cartAdapter.visibilityLiveData.removeObserver(cartAdapter.visibilityObserver);
        cartAdapter.visibilityObserver = null;
        LoginEvents.unregister(this);
        super.onDestroy();
    }

    /**
     * Saves the cart unless MenuSingleton.skipSave is set. It saves only when the first subtotal
     * entry's total cost is above 0, so a cart with a zero total is not stored.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (!MenuSingleton.INSTANCE.skipSave) {
            CartPresenter presenter = this.cartPresenter;
            if (presenter != null) {
                Objects.requireNonNull((OrderCartPresenter) presenter);
                if (MenuSingleton.INSTANCE.order.getSubtotal2().get(0).getTotal_cost() > 0.0d) {
                    MenuSingleton.INSTANCE.saveCart();
                }
            }
        }
    }

    /**
     * Treats the keyboard as hidden on every start. It then installs a listener that switches
     * loadingLiveData and routes the change through the presenter's view. Once onDestroy has
     * cleared that view, only the live data changes.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateCartButtonVisibility(false);
        setKeyboardListener(new KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                OrderCartActivity.this.loadingLiveData.setValue(Boolean.FALSE);
                CartPresenter presenter = OrderCartActivity.this.cartPresenter;
                if (presenter != null) {
                    CartView cartView = ((OrderCartPresenter) presenter).view;
                    // The view is null after onDestroy, so late keyboard events do not touch the
                    // layout.
                    if (cartView != null) {
                        ((OrderCartActivity) cartView).updateCartButtonVisibility(false);
                    }
                }
            }

            // Mirrors onKeyboardHidden: it sets the value to true, and the button is hidden
            // through updateCartButtonVisibility(true).
            @Override
            public void onKeyboardShown() {
                OrderCartActivity.this.loadingLiveData.setValue(Boolean.TRUE);
                CartPresenter presenter = OrderCartActivity.this.cartPresenter;
                if (presenter != null) {
                    CartView cartView = ((OrderCartPresenter) presenter).view;
                    if (cartView != null) {
                        ((OrderCartActivity) cartView).updateCartButtonVisibility(true);
                    }
                }
            }
        });
    }
}
