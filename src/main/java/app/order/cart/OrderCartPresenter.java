/*
 * Drives the order cart screen by reading and changing the cart held in the shared
 * MenuSingleton.INSTANCE. initCart attaches and either fetches the menu or calls pushCartToView.
 * pushCartToView picks the cart button's action in validateCart, fills the activity's adapter and
 * starts calculateCart. calculateCart serializes a checkout copy of the order with the custom Gson
 * and posts a delayed request; fetchCalculateCart cancels any running call and gives its
 * CartStateUpdater a listener that calls onCartCalculated. onActionFinished handles the
 * online-order response by code and status, opening dialogs or a payment flow. Many UI calls cast
 * the view to OrderCartActivity and check attached first.
 */
package app.order.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.CartCategory;
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse;
import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderGroup;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.location.search.ResultType;
import com.library.zomato.ordering.location.search.SearchType;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.cart.recyclerview.CalculateCartTrackingData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment;
import com.library.zomato.ordering.utils.OrderCustomSerializerUtility;
import com.zomato.commons.common.CleverTapEvent;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import payments.zomato.paymentkit.cards.ZCard;
import com.zomato.library.payments.nativeotp.view.NativeOTPActivity;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.promos.ZVoucher;
import com.zomato.library.payments.upicollect.DTO.Model.PollingData;
import com.zomato.library.payments.verification.data.InitModel;
import com.zomato.library.payments.wallets.EvlaVik;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.PickupAddress;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.actions.api.AnalyticsHelper;
import app.actions.api.CartAnalytics;
import app.actions.api.OrderUtils;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.analytics2.EventTracker;
import app.auth.token.NetworkUtils;
import app.http.GsonHelper;
import app.http.params.NetworkParams;
import app.location.LocationCacheManager;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes;
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest;
import app.order.base.BaseOrderPresenter;
import app.order.base.MenuState;
import app.order.calculate.CalculateCartCallback;
import app.order.calculate.CalculateCartRequestAdapter;
import app.order.calculate.CalculateCartRequestHolder;
import app.order.debounce.DebounceHelper;
import app.order.debounce.DebouncedRequest;
import app.order.network.CartActionListener;
import app.order.network.CartNetwork;
import app.order.calculate.CalculateCartService;
import app.order.state.CartStateUpdater;
import app.payments.upi.UpiHelper;
import app.resources3.ListUtils;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.utils.AppUiHelpers;
import shared.order.lib.app.nitro.cart.presenter.CartAdapter;
import shared.order.lib.app.nitro.cart.presenter.CartPresenter;
import shared.order.lib.app.nitro.state.CartState;

import okhttp3.FormBody;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderCartPresenter extends BaseOrderPresenter implements CartPresenter, CartActionListener, MenuSingleton.MenuListener {

    /**
     * Set by onPaymentFailed (only while attached) and by onPaymentCancelled; cleared by
     * onPaymentSuccess.
     */
    public boolean paymentFailed;
    public int pendingAction;
    /**
     * Set true in initCart alongside attached; no method shown here clears it.
     */
    public boolean isAttachedForOrderPlacement;
    public boolean pendingRefresh;
    /**
     * Key of the step the cart button leads to, written by validateCart: "verify-phone",
     * "add-address", "add-pin", "add-payment", "change-payment" or "place-order".
     */
    public String currentAction;
    public String lastAction;
    /**
     * locationName, cartValid and cityLabel are the snapshot pushCartToView takes before handing
     * them to the activity.
     */
    public String locationName;
    public boolean cartValid;
    public String cityLabel;
    /**
     * Text for the address line when no area is known: empty, the select-address string when no
     * address is set, or the browse-valid-places string filled with the location info.
     */
    public String addressPrompt;
    public ZVoucher appliedVoucher;
    /**
     * Listener validateCart attaches to the cart button. Every validateCart pass that gets past
     * the null view check replaces it, and it becomes NoOpAction.INSTANCE when the minimum-order
     * or treats payment rule blocks ordering.
     */
    public View.OnClickListener clickAction;
    /**
     * The always-shown treats free dish found by collectCheckoutItems, or null. addItem and
     * removeItem only read it and pass clones on, so the stored item's quantity is not changed
     * through them.
     */
    public OrderItem treatsFreeDish;
    /**
     * Last online-order response stored in onActionFinished. hasOrderTab and hasOrderStatus read
     * it directly, so they are only called after a response has been stored.
     */
    public MakeOnlineOrderResponse onlineOrderResponse;
    public List<BillInfo> billInfos = new ArrayList<>();
    /**
     * Set by initCart; many view calls check it, so results that arrive before the screen is set
     * up are ignored.
     */
    public boolean attached = false;
    public CartHost view;
    /**
     * Built in the constructor with the order serializers and used for the order JSON in
     * calculateCart and fillOrderParams; buildTrackingData uses GsonHelper's instance instead.
     */
    public Gson gson;


    /**
     * The base presenter receives the same shared menu state and host view.
     */
    public OrderCartPresenter(CartHost view) {
        super(MenuSingleton.INSTANCE, view);
        this.view = view;
        // Order, OrderItem and OrderGroup get the serializers from OrderCustomSerializerUtility,
        // so the order field sent to the server follows them rather than Gson's default field
        // mapping.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Order.class, OrderCustomSerializerUtility.INSTANCE.getOrderSerializer());
        gsonBuilder.registerTypeAdapter(OrderItem.class, OrderCustomSerializerUtility.INSTANCE.getOrderItemSerializer());
        gsonBuilder.registerTypeAdapter(OrderGroup.class, OrderCustomSerializerUtility.INSTANCE.getOrderGroupSerializer());
        gson = gsonBuilder.create();
    }

    /**
     * Builds the tracking JSON for a calculate-cart result from the shared menu state plus the
     * given code, status, message and bill summary. Booleans go out as 1 or 0. The optional fields
     * are set only when present: address, place, promo code, bill summary, status, message and
     * payment type.
     */
    public static String buildTrackingData(OrderCartPresenter presenter, int code, String status, String message, List billSummary) {
        CalculateCartTrackingData data = new CalculateCartTrackingData();
        data.setRes_id(MenuSingleton.INSTANCE.restaurantId);
        data.setIs_takeaway(MenuSingleton.INSTANCE.isPickup() ? 1 : 0);
        data.setIs_phone_verified(MenuSingleton.INSTANCE.phoneVerified ? 1 : 0);
        data.setCode(code);
        UserAddress address = MenuSingleton.INSTANCE.selectedAddress;
        if (address != null) {
            data.setAddress_id(address.getId());
        }
        data.setIs_address_servicable(MenuSingleton.INSTANCE.isAddressServiceable() ? 1 : 0);
        LocationCacheManager.Companion locationCompanion = LocationCacheManager.Companion;
        if (locationCompanion.getPlace() != null) {
            data.setPlace_id(locationCompanion.getPlace().getPlaceId());
            data.setPlace_type(locationCompanion.getPlace().getPlaceType());
        }
        if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.voucherCode)) {
            data.setPromo_code(MenuSingleton.INSTANCE.voucherCode);
        }
        if (billSummary != null) {
            data.setBill_summary(billSummary);
        }
        data.setRequest_id(MenuSingleton.INSTANCE.requestId);
        if (!TextUtils.isEmpty(status)) {
            data.setStatus(status);
        }
        if (!TextUtils.isEmpty(message)) {
            data.setMessage(message);
        }
        if (!TextUtils.isEmpty(presenter.paymentState.paymentMethodType)) {
            data.setPayment_method_type(presenter.paymentState.paymentMethodType);
        }
        // The current requestId is recorded before the counter moves on, so each call gets the
        // next number. After initCart resets it to 1, the first report carries 1 and leaves 2 for
        // the next one.
        MenuSingleton.INSTANCE.requestId++;
        return GsonHelper.getGson().toJson(data);
    }

    /**
     * Used when a dialog about unavailable items is confirmed. It zeroes the items, keeps a clone
     * of the order as savedOrder, and closes the activity with result 3 and the message extra.
     */
    public static void handleUnavailableItems(OrderCartPresenter presenter, AlertDialogBuilder dialog, List unavailableItems, String message) {
        if (!ListUtils.isNullOrEmpty(unavailableItems)) {
            // fromDialog true skips the adapter row removal and the recalculation, since the
            // screen closes right after.
            presenter.removeUnavailableItems(unavailableItems, true);
        }
        Intent intent = new Intent();
        intent.putExtra("message", message);
        dialog.dismiss();
        // If cloning fails, the error is only printed and savedOrder keeps its earlier value; the
        // activity still closes.
        try {
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            singleton.savedOrder = (Order) singleton.order.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // The host view has to be an OrderCartActivity here, or the cast throws
        // ClassCastException.
        Activity activity = (OrderCartActivity) presenter.view;
        activity.setResult(3, intent);
        activity.finish();
    }

    /**
     * Keeps a clone of the current order as savedOrder; showErrorAndExit calls it before closing
     * with result 3. A failed clone is only printed, and the earlier savedOrder stays.
     */
    public static void backupOrder(OrderCartPresenter presenter) {
        try {
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            singleton.savedOrder = (Order) singleton.order.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty Bundle unless menu info is loaded and the presenter is attached. Otherwise
     * the bundle carries the phone-verification fragment flag, the restaurant id and the user's
     * current phone, name, country and verification details.
     */
    public final Bundle getPhoneVerificationBundle() {

        if (MenuSingleton.INSTANCE.menuInfo != null && attached) {

            Bundle bundle = AppUiHelpers.createBooleanBundle("PhoneVerificationFragment", true);
            bundle.putInt("res_id", MenuSingleton.INSTANCE.restaurantId);
            bundle.putBoolean("display_phone_no", true);
            bundle.putString("source", "order_cart_page");
            // The ISD code is stored as text and is added as an int only when it is non-empty;
            // Integer.parseInt needs it to hold digits only.
            if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.countryIsdCode))
                bundle.putInt("country_isd_code", Integer.parseInt(MenuSingleton.INSTANCE.countryIsdCode));
            bundle.putBoolean("is_phone_verified", MenuSingleton.INSTANCE.phoneVerified);
            bundle.putString("phone", MenuSingleton.INSTANCE.userPhone);
            bundle.putString("delivery_alias", MenuSingleton.INSTANCE.userName);
            bundle.putInt("country_id", MenuSingleton.INSTANCE.countryId);
            bundle.putBoolean("ivr_verification_flag", MenuSingleton.INSTANCE.menuInfo.isIvrVerificationFlag());
            return bundle;
        }
        return new Bundle();
    }

    /**
     * The address is stored even when it is not valid. Only an address with a positive id updates
     * the screen, logs the change and reloads the cart. For example, an address with id 0 stays
     * selected, but nothing else happens.
     */
    public final void setDeliveryAddress(UserAddress userAddress) {

        MenuSingleton.INSTANCE.selectedAddress = userAddress;

        if (hasValidAddress()) {

            // The activity's address row is redrawn and the list is scrolled to the top only while
            // attached.
            if (attached) {
                ((OrderCartActivity) view).updateDeliveryAddress(getCartLocationName(), "", checkCartValid(), getCartLocationInfo(), MenuSingleton.INSTANCE.shouldShowSelectAddress(), false);
                ((OrderCartActivity) view).scrollToTop();

            }
            // The change event needs the restaurant from menu info for its delivering-now flag, so
            // it is skipped until menu info is loaded.
            if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null) {
                int resId = MenuSingleton.INSTANCE.restaurantId;
                String addressText = userAddress.getAddressText();
                int addressId = userAddress.getId();
                boolean deliveringNow = MenuSingleton.INSTANCE.menuInfo.getRestaurant().isDeliveringNow();
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "O2ChangeAddressFromCart";
                builder.var1 = String.valueOf(resId);
                builder.var2 = addressText;
                builder.var3 = String.valueOf(addressId);
                builder.var4 = deliveringNow ? "1" : "0";
                AnalyticsTracker.track(builder.build(), "");
            }

            // reloadCart turns the loader on and asks the menu listeners for a fresh menu, or
            // recalculates directly for quick-meals carts.
            reloadCart();
        }
    }

    /**
     * A missing or invalid voucher clears the code, the applied flag and the voucher together.
     * After that, calculateCart sends no voucher_code (it needs a non-empty code) and no
     * voucher_id (it needs an applied voucher).
     */
    @Override
    public void validateVoucher() {
        ZVoucher voucher = MenuSingleton.INSTANCE.voucher;
        if (voucher == null || !voucher.isValid()) {
            MenuState menuState = MenuSingleton.INSTANCE;
            menuState.voucherCode = "";
            menuState.voucherApplied = false;
            menuState.voucher = null;
        }

    }

    /**
     * Only request code 2100 turns the loader on, and only while attached; other started actions
     * are ignored.
     */
    @Override
    public void onActionStarted(int requestCode, int resultCode, String message, Object extra) {
        if (attached && requestCode == 2100) {
            view.showProgressBar(true);
        }
    }

    /**
     * Refreshes the whole cart screen from the shared state and then prices it. validateCart runs
     * first so the button shows the right step. collectCheckoutItems runs before the adapter is
     * filled because it also sets treatsFreeDish. menuInfo and its restaurant must be loaded,
     * since their name, address and image are read directly; initCart and loadCart only call this
     * when menuInfo is non-null.
     */
    public void pushCartToView() {

        // Adds this presenter to the CartActionListener instances CartNetwork keeps, the interface
        // behind onActionStarted and onActionFinished.
        CartNetwork.addListener(this);
        validateCart();
        ArrayList<OrderItem> checkoutItems = collectCheckoutItems(MenuSingleton.INSTANCE.cartCategories);
        final String userPhone = MenuSingleton.INSTANCE.userPhone;
        final boolean phoneVerified = MenuSingleton.INSTANCE.phoneVerified;
        final String userName = MenuSingleton.INSTANCE.userName;
        final boolean userNameAvailable = hasDeliveryName();
        locationName = getCartLocationName();
        cartValid = checkCartValid();
        cityLabel = getCartLocationInfo();

        // The prompt starts empty. A selected address gets the formatted browse prompt only when
        // there is location info to show and shouldShowSelectAddress is true.
        addressPrompt = "";
        if (MenuSingleton.INSTANCE.selectedAddress == null) {
            addressPrompt = ResourceUtils.getString(R.string.select_address);
        } else if (!TextUtils.isEmpty(getCartLocationInfo()) && MenuSingleton.INSTANCE.shouldShowSelectAddress()) {
            addressPrompt = String.format(ResourceUtils.getString(R.string.order_delivery_time_browse_valid_places), getCartLocationInfo());
        }

        String resName = MenuSingleton.INSTANCE.menuInfo.getRestaurant().getName();
        String resAddress = MenuSingleton.INSTANCE.menuInfo.getRestaurant().getAddress();
        String featuredImage = MenuSingleton.INSTANCE.menuInfo.getRestaurant().getFeaturedImage();
        PickupAddress pickupAddress = null;
        if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null) {
            pickupAddress = MenuSingleton.INSTANCE.menuInfo.getRestaurant().getPickupAddress();
        }

        if (attached) {
            CartHost cartHost = view;
            String locationName = this.locationName;
            boolean cartValid = this.cartValid;
            String cityLabel = this.cityLabel;
            double offerDiscount = getOfferDiscount();
            // The minimum order for the restaurant's offer, or 0 when there is no menu info,
            // restaurant or offer; removeUnavailableItems later compares cart totals against
            // adapter.minOrder.
            double minOrder = hasMenuInfo() && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null && MenuSingleton.INSTANCE.menuInfo.getRestaurant().getOffer() != null ? MenuSingleton.INSTANCE.menuInfo.getRestaurant().getOffer().getMinOrderAmount() : 0;
            double cartTotal = getCartTotal();
            boolean isPreAddress = MenuSingleton.INSTANCE.isPreAddress;
            // True when the menu reports no online payment; also false when menu info is missing.
            boolean hasVendorPayment = MenuSingleton.INSTANCE.menuInfo != null && !MenuSingleton.INSTANCE.menuInfo.hasOnlinePayment();
            boolean isPickupOverTakeaway = MenuSingleton.INSTANCE.isPickupOverTakeaway;
            String currency = hasMenuInfo() ? MenuSingleton.INSTANCE.menuInfo.getCurrency() : null;
            boolean isCurrencySuffix = hasMenuInfo() && MenuSingleton.INSTANCE.menuInfo.isCurrencySuffix();
            boolean isJokerEnabled = MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null ? MenuSingleton.INSTANCE.menuInfo.getRestaurant().isJokerEnabled() : false;
            boolean isPickupOrTakeaway = MenuSingleton.INSTANCE.isPickup();
            OrderCartActivity activity = (OrderCartActivity) cartHost;
            boolean selectAddressAsTitle = MenuSingleton.INSTANCE.shouldShowSelectAddress();
            // The verification layout is shown for pickup carts and for pre-address carts.
            boolean showVerificationLayout = isPickupOrTakeaway || isPreAddress;

            // With no address and no area to name, the address line shows the prompt worked out above.
            activity.updateDeliveryAddress(locationName, null, cartValid, TextUtils.isEmpty(cityLabel) ? addressPrompt : cityLabel, selectAddressAsTitle, showVerificationLayout);
            CartAdapter adapter = activity.getCartAdapter();

            adapter.checkoutItems = checkoutItems;
            adapter.userPhone = userPhone;
            adapter.phoneVerified = phoneVerified;
            adapter.userName = userName;
            adapter.hasUserName = userNameAvailable;
            adapter.cartValid = cartValid;
            adapter.offerDiscount = offerDiscount;
            adapter.minOrder = minOrder;
            adapter.cartTotal = cartTotal;
            adapter.noOnlinePayment = hasVendorPayment;
            adapter.currency = currency;
            adapter.isCurrencySuffix = isCurrencySuffix;
            adapter.isPickup = isPickupOrTakeaway;

            adapter.pickupAddress = pickupAddress;
            adapter.resName = resName;
            adapter.resAddress = resAddress;
            adapter.featuredImage = featuredImage;

            // All adapter fields are set before a single refresh, so the list is rebuilt once from
            // one consistent snapshot.
            adapter.refresh();

        }

        // Pricing starts even when detached. If no dish with a positive quantity remains,
        // calculateCart closes the screen (when attached) instead.
        calculateCart();
    }

    /**
     * Left empty: reloadCart sends this request to every registered listener, including this
     * presenter, and this presenter's own entry does nothing.
     */
    @Override
    public void onMenuRequested(MenuSingleton.MenuFetchListener menuRequester) {

    }

    /**
     * Empty, so the onItemUnavailable calls in removeUnavailableItems have no effect on this
     * presenter.
     */
    @Override
    public void onItemUnavailable(NonAvailableOrderItem orderItem) {

    }

    /**
     * Empty; item changes reported by the shared menu state need no work here.
     */
    @Override
    public void onItemChanged(OrderItem item, int packingQty) {

    }

    /**
     * Empty, so the final onCartUpdated loop in removeUnavailableItems does nothing for this
     * presenter.
     */
    @Override
    public void onCartUpdated() {

    }

    /**
     * Entry point when the cart screen opens. It marks the presenter attached and logs a pickup or
     * delivery loader event. It shows the loader with the list hidden (onCartCalculated shows it
     * again), registers for menu callbacks and resets requestId to 1.
     */
    public void initCart(Bundle bundle) {

        attached = true;
        isAttachedForOrderPlacement = true;
        if (view != null) {
            final boolean isPick = MenuSingleton.INSTANCE.isPickup();
            final int userId = OrderUtils.getUserId();
            if (isPick) {
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "PUCartFullLoaderShown";
                builder.var1 = String.valueOf(userId);
                AnalyticsTracker.track(builder.build(), "");
            } else {
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "O2CartFullLoaderShown";
                builder.var1 = String.valueOf(userId);
                AnalyticsTracker.track(builder.build(), "");
            }
            view.showProgressBar(true);
            ((OrderCartActivity) view).setRecyclerViewVisible(false);
        }

        MenuSingleton.INSTANCE.registerListener(this);
        MenuSingleton singleton = MenuSingleton.INSTANCE;
        singleton.requestId = 1;
        // Without menu info, a menu fetch starts from the bundle. Quick-meals carts start nothing
        // here, and a missing bundle closes the screen. With menu info, the cart is shown at once.
        if (singleton.menuInfo == null) {
            if (!singleton.isQuickMeals) {
                if (bundle != null) {
                    singleton.fetchMenu(bundle, new StepCallback(this));
                } else {
                    ((OrderCartActivity) view).finish();
                }
            }
        } else {
            pushCartToView();
        }
    }

    @Override
    public boolean isAttached() {
        return attached;
    }


    /**
     * Adds one unit of an item and reprices. Plan items go through the shared state first and get
     * their quantity raised afterwards. Other items are raised first, and only when packingQty is
     * 1. Example: a dish at 2 with packingQty 1 becomes 3 before updateItem; with packingQty 0 or
     * 2 it stays at 2 and only the shared state is updated.
     */
    public final void addItem(OrderItem item, int packingQty) {
        if (item.isPlanItem()) {
            MenuSingleton.INSTANCE.updateItem(item, packingQty);
            updateItemQuantity(item, 1, packingQty);
            showItemMessage(item);
            MenuSingleton.INSTANCE.refreshTotals();
            MenuSingleton.INSTANCE.notifyCartChanged();

            // Adding a plan item also adds the treats free dish through a clone. A dish not yet in
            // the cart is added with packingQty 1, otherwise with 2. In the non-plan branch, 2
            // leaves the clone's quantity as it is and turns notification off in
            // updateItemQuantity. Each case shows its toast only when the text is set.
            if (item.isPlanItem() && hasTreatsItem()) {
                OrderItem treatsItem = (OrderItem) treatsFreeDish.clone();


                if (treatsFreeDish.getQuantity() == 0) {
                    // The recursive call ends with its own calculateCart. The outer call posts
                    // again right after, and calculateCart's removeCallbacks drops the first
                    // posted request.
                    addItem(treatsItem, 1);
                    if (!TextUtils.isEmpty(treatsFreeDish.getItemAutoAddToastMessage())) {
                        ((OrderCartActivity) view).showToast(treatsFreeDish.getItemAutoAddToastMessage());
                    }
                } else {
                    addItem(treatsItem, 2);
                    if (!TextUtils.isEmpty(treatsFreeDish.item_auto_already_added_toast_message)) {
                        ((OrderCartActivity) view).showToast(treatsFreeDish.item_auto_already_added_toast_message);
                    }
                }

                AnalyticsHelper.trackPlanItemAdded(true, MenuSingleton.INSTANCE.restaurantId);
            }

            item.setQuantity(item.getQuantity() + 1);
            // getCartTotal reads the last server subtotal, so the row shows the previous total
            // until the new calculation arrives.
            double total_cost = getCartTotal();
            ((OrderCartActivity) view).updateOrderItem(item, total_cost);
        } else {
            if (packingQty == 1) {
                item.setQuantity(item.getQuantity() + 1);
            }
            MenuSingleton.INSTANCE.updateItem(item, packingQty);
            updateItemQuantity(item, 1, packingQty);
            showItemMessage(item);
            MenuSingleton.INSTANCE.refreshTotals();
            MenuSingleton.INSTANCE.notifyCartChanged();
            double total_cost = getCartTotal();
            ((OrderCartActivity) view).updateOrderItem(item, total_cost);
        }

        // Both branches end here; the delayed request built by calculateCart carries the new
        // quantities.
        calculateCart();
    }

    /**
     * Removes one unit. With packingQty 0 the quantity drops by one but never below 0: 3 becomes
     * 2, 1 becomes 0, and 0 stays 0. Other packingQty values leave the quantity alone and only
     * pass the item to the shared state.
     */
    public final void decreaseItem(OrderItem item, int packingQty) {
        if (packingQty == 0) {
            if (item.getQuantity() - 1 > 0) {
                item.setQuantity(item.getQuantity() - 1);
            } else {
                item.setQuantity(0);
            }
        }
        MenuSingleton.INSTANCE.updateItem(item, packingQty);
        // Action 0 passes the item's new quantity on to the dish and category lists.
        updateItemQuantity(item, 0, packingQty);

        if (isPlanMode()) {

            int index = -1;
            for (OrderItem planItem : MenuSingleton.INSTANCE.addedItems) {
                if (MenuSingleton.INSTANCE.isSameItem(planItem, item)) {
                    index = MenuSingleton.INSTANCE.addedItems.indexOf(planItem);
                    break;
                }
            }
            if (index >= 0)
                MenuSingleton.INSTANCE.addedItems.remove(index);

            MenuSingleton.INSTANCE.rebuildPlans();
            MenuSingleton.INSTANCE.recalculate();
            MenuSingleton.INSTANCE.updateCart();
            MenuSingleton.INSTANCE.refreshTotals();
        }

        // Totals are refreshed before listeners are told and before the row reads getCartTotal.
        MenuSingleton.INSTANCE.refreshTotals();
        MenuSingleton.INSTANCE.notifyCartChanged();
        double total_cost = getCartTotal();
        ((OrderCartActivity) view).updateOrderItem(item, total_cost);

        // If this left no dish with a positive quantity, calculateCart closes the screen instead
        // of pricing it.
        calculateCart();
    }

    public final boolean isPlanMode() {
        return false;
    }

    /**
     * The treats dish is cloned only when it is set. Clones are passed
     * on so the caller's items are not changed directly.
     */
    public void removeItem(OrderItem item, boolean isPlanMode) {
        OrderItem clonedItem = (OrderItem) item.clone();
        OrderItem treatsItem = hasTreatsItem() ? (OrderItem) treatsFreeDish.clone() : null;
        // For a plan item with a treats dish, isPlanMode true removes one treats unit too. False
        // only redraws the treats row with the current total.
        if (item.isPlanItem()) {
            decreaseItem(clonedItem, 0);
            if (hasTreatsItem()) {
                if (isPlanMode) {
                    decreaseItem(treatsItem, 0);
                } else {
                    double total_cost = getCartTotal();
                    ((OrderCartActivity) view).updateOrderItem(treatsItem, total_cost);
                }
            }
        } else {
            decreaseItem(clonedItem, 0);
        }

    }

    /**
     * Starts the place-order request from the finished params. res_id is parsed back to an int, so
     * the map must hold it; fillOrderParams always puts it. A missing wallet is sent as an empty
     * wallet type. The shared postback params are added to the form when set.
     */
    @Override
    public void onPlaceOrderParams(HashMap<String, String> params) {

        Bundle bundle = new Bundle();
        bundle.putInt("res_id", Integer.parseInt(params.get("res_id")));
        bundle.putString("preferred_mode", params.get("delivery_mode"));
        bundle.putBoolean("is_pickup", MenuSingleton.INSTANCE.isPickup());

        MenuState menuManager = MenuSingleton.INSTANCE;
        FormBody.Builder formParams = OrderUtils.toFormParams(params);
        String paymentMethodType = menuManager.paymentMethodType;
        EvlaVik walletData = menuManager.wallet;
        String walletType = walletData == null ? "" : walletData.getType();
        if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.postbackParams)) {
            formParams.add("postback_params", MenuSingleton.INSTANCE.postbackParams);
        }

        // The task runs on AsyncTask's thread pool, so it can run alongside other tasks instead of
        // waiting in the serial queue.
        new CartNetwork.CartRequestTask(bundle, formParams, paymentMethodType, walletType).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Pickup orders also log a placed event with the restaurant, the user and the formatted
        // total.
        if (MenuSingleton.INSTANCE.isPickup()) {
            int resId = Integer.parseInt(params.get("res_id"));
            int userId = OrderUtils.getUserId();
            String totalCost = getFormattedTotal();
            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "JumboEnamePUOrderPlaced";
            builder.var1 = String.valueOf(resId);
            builder.var2 = String.valueOf(userId);
            builder.var3 = totalCost;
            AnalyticsTracker.track(builder.build(), "");
        }

    }


    /**
     * The activity is handed the stored onlineOrderResponse; nothing happens while detached.
     */
    @Override
    public void onOrderPlacedResult(String tabId, String trackId) {

        if (attached) {
            ((OrderCartActivity) view).onOrderPlaced(onlineOrderResponse);
        }

    }

    @Override
    public void onPaymentFailed(String message) {

        // Nothing happens while detached, including the paymentFailed flag. Otherwise the loader
        // is hidden and the failure dialog offers a retry and a different payment method.
        if (attached) {

            paymentFailed = true;
            String title = ResourceUtils.getString(R.string.order_payment_failed);
            if (attached) {
                view.showProgressBar(false);
                ((OrderCartActivity) view).showPaymentFailure(title, message, ResourceUtils.getString(R.string.retry_generic), ResourceUtils.getString(R.string.order_retry_different_payment_method));
            }
        }

    }

    /**
     * The raw total from the shared state; getFormattedTotal and the payment options page use the
     * same value.
     */
    @Override
    public double getTotalAmount() {
        return MenuSingleton.INSTANCE.totalAmount;
    }

    /**
     * Fills the place-order form from the shared state. delivery_mode is fixed to "delivery", and
     * the address fields are added only when an address is selected. The order JSON comes from
     * buildCheckoutOrder through the custom Gson.
     */
    @Override
    public void fillOrderParams(HashMap<String, String> params) {

        params.put("delivery_mode", "delivery");
        params.put("res_id", String.valueOf(MenuSingleton.INSTANCE.restaurantId));
        // The menu's city id is used when it is positive; otherwise the cached location's city id
        // is sent. With a menu city id of 0, the location's id goes out.
        params.put("city_id", "" + (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getCityId() > 0 ? MenuSingleton.INSTANCE.menuInfo.getCityId() : LocationCacheManager.Companion.getCityId()));

        if (MenuSingleton.INSTANCE.selectedAddress != null) {
            params.put("address_id", String.valueOf(MenuSingleton.INSTANCE.selectedAddress.getId()));
        }

        params.put("phone", MenuSingleton.INSTANCE.userPhone);
        params.put("phone_country_id", String.valueOf(MenuSingleton.INSTANCE.countryId));
        params.put("name", MenuSingleton.INSTANCE.userName);
        if (MenuSingleton.INSTANCE.selectedAddress != null)
            params.put("address_special_instructions", TextUtils.isEmpty(MenuSingleton.INSTANCE.selectedAddress.getSpecialInstructions()) ? "" : MenuSingleton.INSTANCE.selectedAddress.getSpecialInstructions());

        Order constructedOrder = buildCheckoutOrder(MenuSingleton.INSTANCE.order);
        String order = gson.toJson(constructedOrder);
        params.put("order", order);
        params.put("device_id", PrefsHelper.getString("app_id", ""));

        // The voucher code is sent only when a voucher is applied with a non-empty code and the
        // payment allows it: a non-cash method, a UPI-eligible payment, or allowVoucher. A cash
        // order that meets none of these leaves the voucher out of the form.
        if (MenuSingleton.INSTANCE.voucherApplied && MenuSingleton.INSTANCE.voucher != null && (!isCashPayment() || UpiHelper.isEligible(MenuSingleton.INSTANCE.paymentData) || MenuSingleton.INSTANCE.allowVoucher) && !TextUtils.isEmpty(MenuSingleton.INSTANCE.voucher.getCode()))
            params.put("voucher_code", MenuSingleton.INSTANCE.voucher.getCode());

        params.put("is_pre_address", MenuSingleton.INSTANCE.isPreAddress ? "1" : "0");
        if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.authKey))
            params.put("auth_key", MenuSingleton.INSTANCE.authKey);

        //extra info
        String instructions = MenuSingleton.INSTANCE.getSpecialInstructions();

        HashMap<Integer, Boolean> extraInstructions = MenuSingleton.INSTANCE.selectedExtras;
        List<CalculateCartExtra> extraOptions = MenuSingleton.INSTANCE.extras;

        // Each extra marked true adds its id and a trailing comma to extraIds. The title of each
        // extra with a matching id is joined to the instructions, with ". " before it when
        // instructions already exist. Example: {3: true, 5: false} gives "3,". The id order
        // follows HashMap iteration.
        String extraIds = "";
        if (extraInstructions != null) {
            for (Integer key : extraInstructions.keySet()) {

                if (extraInstructions.get(key)) {
                    extraIds = extraIds + key + ",";

                    if (extraOptions != null) {
                        for (CalculateCartExtra data : extraOptions) {
                            if (data.getExtraId() == key) {
                                if (!TextUtils.isEmpty(instructions))
                                    instructions = AppUiHelpers.concatStrings(instructions, ". ");
                                instructions = AppUiHelpers.createBuilderWith(instructions).append(data.getTitle()).toString();

                                AnalyticsHelper.trackExtraInstruction(MenuSingleton.INSTANCE.restaurantId, data.getExtraId(), data.getTitle());
                            }
                        }
                    }
                }
            }
        }
        // Empty values are left out of the form rather than sent as blank fields.
        if (!TextUtils.isEmpty(extraIds)) {
            params.put("extra_instruction_ids", extraIds);
        }
        if (!TextUtils.isEmpty(instructions))
            params.put("special_instructions", instructions);

        // The grand total is rounded to two decimals in Locale.US and then turned back into a
        // double, so trailing zeros are dropped: 149.999 becomes "150.00" and is sent as "150.0".
        double totalCost = getGrandTotal();
        params.put("total_amount", String.valueOf(Double.valueOf(String.format(Locale.US, "%.2f", totalCost)).doubleValue()));
    }

    /**
     * Empty string when there is no menu info or currency. Otherwise totalAmount is formatted with
     * the menu's currency, placed as a prefix or suffix as the menu says.
     */
    @Override
    public String getFormattedTotal() {
        String totalCost = "";
        if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getCurrency() != null) {
            totalCost = OrderUtils.formatPrice(MenuSingleton.INSTANCE.menuInfo.getCurrency(), MenuSingleton.INSTANCE.totalAmount, MenuSingleton.INSTANCE.menuInfo.isCurrencySuffix());
        }
        return totalCost;
    }

    @Override
    public String getTotalText() {
        return MenuSingleton.INSTANCE.totalText;
    }

    /**
     * Wraps the shared total text in the your_total_is string; validateCart uses it as the
     * place-order button's subtitle.
     */
    @Override
    public String getTotalLabel() {
        String balance = MenuSingleton.INSTANCE.totalText;
        return String.format(ResourceUtils.getString(R.string.your_total_is), balance);
    }

    @Override
    public String getPlaceOrderSubtitle() {
        return ResourceUtils.getString(R.string.tap_to_place_order);
    }

    /**
     * Handles finished network actions. hasDisplayedError starts true; paths that hand off to a
     * payment page, polling or the order page keep it, and every other path sets it false so the
     * loader is hidden at the end when attached. Request 2100 with a MakeOnlineOrderResponse is
     * routed by code and status. 2403 applies a returned address, and 1801 clears the selected
     * one.
     */
    @Override
    public void onActionFinished(int requestId, int requestCode, int localRequestCode, Object response, int responseCode, boolean success, String status, String flow) {
        boolean hasDisplayedError = true;
        if (requestId == 2100 && success) {

            if (response instanceof MakeOnlineOrderResponse) {
                onlineOrderResponse = (MakeOnlineOrderResponse) response;
                int code = onlineOrderResponse.getCode();
                String message = onlineOrderResponse.getMessage();
                try {
                    // The code picks what is shown first. 2 shows the delivery-closed fragment and
                    // closes the returned tab. 3 and 4 show the activity's delivery-closed dialog
                    // with the response's params. 5 shows a confirm dialog. 6 calls removeWallet
                    // and shows the message, and 7 and 9 show the message. 10 shows an error
                    // dialog that closes the screen. Other codes show nothing, and status handling
                    // follows in all cases.
                    switch (code) {
                        case 2: {
                            if (isAttached()) {
                                FragmentActivity activity = (OrderCartActivity) view;
                                DeliveryClosedDialogFragment.newInstance(0, MenuSingleton.INSTANCE.restaurantId, message).show(activity.getSupportFragmentManager(), "DeliveryClosedDialog");
                            }
                            if (onlineOrderResponse != null) {
                                ZTab tab = onlineOrderResponse.getTab();
                                if (tab != null) {
                                    OrderUtils.handleClosedTab(OrderSDK.getInstance().context, tab.getId());
                                }
                            }
                        }
                        break;

                        case 3:
                        case 4: {
                            if (isAttached()) {
                                ((OrderCartActivity) view).showDeliveryClosedDialog(onlineOrderResponse.getBundleParams(), message);
                            }
                        }
                        break;

                        case 5: {
                            if (isAttached()) {
                                ((OrderCartActivity) view).showConfirmDialog(ResourceUtils.getString(R.string.quick_reorder_alert_title), message);
                            }
                        }
                        break;

                        case 6: {
                            removeWallet(paymentState.wallet);
                            // An empty message falls back to the generic order_place_failed
                            // string.
                            if (message.isEmpty()) {
                                message = ResourceUtils.getString(R.string.order_place_failed);
                            }
                            if (isAttached()) {
                                showMessage(message);
                            }
                        }
                        break;

                        case 7:
                        case 9: {
                            if (message.isEmpty()) {
                                message = ResourceUtils.getString(R.string.order_place_failed);
                            }
                            if (isAttached()) {
                                showMessage(message);
                            }
                        }
                        break;

                        case 10: {
                            if (isAttached()) {
                                showErrorAndExit(message);
                            }
                        }
                        break;

                        default: {
                        }
                        break;
                    }

                    // The stored order-make timestamp is removed when the status is known and is
                    // not "success", except for code 5.
                    if (code != 5 && hasOrderStatus() && !"success".equalsIgnoreCase(onlineOrderResponse.getStatus())
                            && PrefsHelper.hasKey("initiated_order_make_call_timestamp")) {
                        PrefsHelper.remove("initiated_order_make_call_timestamp");
                    }
                } catch (Exception ex) {
                    // Any exception from the dialogs is logged, so the status handling below still
                    // runs.
                    ZCrashLogger.log(ex);
                }

                // A pending status with a tab starts the payment step named by the flow type;
                // without a tab, the loader is simply hidden.
                if (hasOrderStatus() && onlineOrderResponse.getStatus().equalsIgnoreCase("pending")) {
                    if (hasOrderTab()) {

                        if ("upi".equalsIgnoreCase(onlineOrderResponse.getFlowType())) {
                            // startUpiFlow's result decides whether the loader stays up.
                            hasDisplayedError = startUpiFlow(onlineOrderResponse.getIntent(), onlineOrderResponse.getTrackId());
                        } else if ("native_otp".equalsIgnoreCase(onlineOrderResponse.getFlowType())) {
                            // The native OTP screen gets the order, the URLs, the formatted amount
                            // and the response's message, bank logo and footer. Card payments also
                            // get a verification title. It is started for result 106.
                            Bundle initBundle = new Bundle();
                            initBundle.putString("order_id", onlineOrderResponse.getTab().getId());
                            initBundle.putString("track_id", onlineOrderResponse.getTrackId());
                            initBundle.putString("checkout_url", onlineOrderResponse.getCheckoutUrl());
                            initBundle.putString("response_url", onlineOrderResponse.getResponseUrl());
                            initBundle.putString("amount", getFormattedTotal());
                            initBundle.putString("source", "order_cart_page");
                            initBundle.putString("native_otp_message", onlineOrderResponse.getCyleLorMessage());
                            initBundle.putString("native_otp_bank_logo", onlineOrderResponse.getCyleLorBankLogo());
                            initBundle.putString("native_otp_footer", onlineOrderResponse.getCyleLorScreenFooter());
                            if (isCardPayment()) {
                                initBundle.putString("title", ResourceUtils.getString(R.string.payment_card_verification));
                            }
                            if (isAttached()) {
                                ComponentActivity activity = (OrderCartActivity) view;
                                Intent intent = new Intent(activity, NativeOTPActivity.class);
                                intent.putExtra("init_bundle", initBundle);
                                activity.startActivityForResult(intent, 106);
                            }
                        } else if ("direct_polling".equalsIgnoreCase(onlineOrderResponse.getFlowType())) {
                            // Polling needs polling data; without it nothing starts and the loader
                            // is hidden.
                            PollingData pollingData = onlineOrderResponse.getPollingData();
                            String pollingTrackId = onlineOrderResponse.getTrackId();
                            if (pollingData != null) {
                                InitModel initModel = createInitModel(pollingTrackId, "");
                                paymentView.startPolling(initModel, pollingData);
                            } else {
                                hasDisplayedError = false;
                            }
                        } else {
                            // Every other flow opens the payment web view with the tab, the URLs
                            // and the OTP details. The title names card, netbanking or the
                            // wallet's display text, and stays unset for other methods. A failure
                            // to open it is only logged.
                            Bundle initBundle = new Bundle();
                            initBundle.putString("order_id", onlineOrderResponse.getTab().getId());
                            initBundle.putString("track_id", onlineOrderResponse.getTrackId());
                            initBundle.putString("checkout_url", onlineOrderResponse.getCheckoutUrl());
                            initBundle.putString("response_url", onlineOrderResponse.getResponseUrl());
                            initBundle.putBoolean("auth_type_otp", onlineOrderResponse.isAuthTypeOtp());
                            initBundle.putString("otp_message", onlineOrderResponse.getOtpMessage());
                            initBundle.putString("amount", getFormattedTotal());
                            initBundle.putString("source", "order_cart_page");
                            if (isCardPayment()) {
                                initBundle.putString("title", ResourceUtils.getString(R.string.payment_card_verification));
                            } else if (isNetbankingPayment()) {
                                initBundle.putString("title", ResourceUtils.getString(R.string.netbanking));
                            } else if (isWalletPayment()) {
                                initBundle.putString("title", ResourceUtils.getFormattedVarargs(R.string.payment_wallet_payment, (paymentState.wallet != null && paymentState.wallet.getDisplayText() != null) ? paymentState.wallet.getDisplayText() : ""));
                            }
                            try {
                                if (isAttached()) {
                                    ((OrderCartActivity) view).openPaymentWebview(initBundle);
                                }
                            } catch (Exception ex) {
                                ZCrashLogger.log(ex);
                            }
                        }
                    } else {
                        hasDisplayedError = false;
                    }

                } else if (hasOrderStatus() && onlineOrderResponse.getStatus().equalsIgnoreCase("success") && hasOrderTab()) {
                    // On success, any tab payment method but cash marks the payment successful.
                    // Then OrderUtils.launchCrystalOrder runs and the activity calls
                    // finishWithKillParent.
                    if (!"cash".equalsIgnoreCase(onlineOrderResponse.getTab().getPaymentMethod())) {
                        onlineOrderResponse.setWasPaymentSuccessful(true);
                    }
                    if (isAttached()) {
                        OrderCartActivity activity = (OrderCartActivity) view;
                        OrderUtils.launchCrystalOrder(activity, onlineOrderResponse);
                        activity.finishWithKillParent();
                    }
                } else {
                    // Any other status, or a response without a status or tab, ends with the
                    // loader hidden.
                    hasDisplayedError = false;
                }
            } else {
                // A successful action without a MakeOnlineOrderResponse body has nothing to show.
                hasDisplayedError = false;
            }

        } else {
            // responseCode is matched against the selected address id, with 0 standing for no
            // selection: a reply with code 42 is used only while address 42 is selected. A 2403
            // reply with a user address becomes the delivery address. A 1801 reply clears the
            // selection and reloads.
            if (requestId == 2403 && success) {
                UserAddress address = MenuSingleton.INSTANCE.selectedAddress;
                // Only apply the result if it belongs to the currently selected address
                if (responseCode == (address != null ? address.getId() : 0)
                        && response instanceof GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) {
                    GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer addAddressResponse = (GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) response;
                    if (addAddressResponse.getResponseContainer() != null
                            && addAddressResponse.getResponseContainer().getUserAddress() != null) {
                        setDeliveryAddress(addAddressResponse.getResponseContainer().getUserAddress());
                    }
                }
            } else if (requestId == 1801 && success) {
                UserAddress address = MenuSingleton.INSTANCE.selectedAddress;
                if (responseCode == (address != null ? address.getId() : 0)) {
                    MenuSingleton.INSTANCE.selectedAddress = null;
                    reloadCart();
                }
            }
            // Every path of this branch hides the loader when attached.
            hasDisplayedError = false;
        }


        if (!hasDisplayedError && attached) {
            view.showProgressBar(false);
        }

    }

    /**
     * Only acts while attached. Step 0 closes the cart. Any other step keeps it open only when the
     * first subtotal2 entry costs more than 0 or treats are enabled; otherwise the cart closes
     * too. Example: step 1 with a subtotal of 0 and treats off closes it. cartShown and cartLoaded
     * are cleared before finish.
     */
    @Override
    public void onStepResult(int step) {
        if (attached) {
            if (step != 0) {
                Order order = MenuSingleton.INSTANCE.order;
                if (order != null && !ListUtils.isNullOrEmpty(order.getSubtotal2()) && order.getSubtotal2().get(0) != null
                        && (!(order.getSubtotal2().get(0).getTotal_cost() <= 0.0) || MenuSingleton.INSTANCE.isTreatsEnabled())) {
                    return;
                }
            }
            Activity activity = (OrderCartActivity) view;
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            singleton.cartShown = false;
            singleton.cartLoaded = false;
            activity.finish();
        }
    }

    /**
     * Prices the cart. The order is first reduced to its checkout form, and with no dish left the
     * cart is closed (when attached) instead of priced. The form carries voucher, payment,
     * credits, card prefix, phone, pre-address and address fields, with address_id 0 when no valid
     * address is selected.
     */
    @Override
    public void calculateCart() {
        Order checkoutOrder = buildCheckoutOrder(MenuSingleton.INSTANCE.order);
        boolean noDishes = ListUtils.isNullOrEmpty(checkoutOrder.getDishes());
        if (!noDishes) {
            String orderJson = gson.toJson(checkoutOrder);
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.voucherCode)) {
                params.put("voucher_code", MenuSingleton.INSTANCE.voucherCode);
            }
            String paymentMethodType = paymentState.paymentMethodType;
            if (paymentMethodType != null) {
                params.put("payment_method_type", paymentMethodType);
                params.put("payment_method_id", "" + getPaymentMethodId());
            }
            MenuState menuState = MenuSingleton.INSTANCE;
            // A removed voucher is reported once: the flag is cleared after the removed code is
            // added, so the next calculation no longer sends it.
            if (menuState.voucherRemoved && menuState.voucherApplied) {
                ZVoucher voucher = menuState.voucher;
                if (voucher != null) {
                    params.put("removed_voucher_code", voucher.getCode());
                    params.put("is_voucher_removed", "1");
                    MenuSingleton.INSTANCE.voucherRemoved = false;
                }
            }
            // Credits fields go out only when credits are enabled. Applying them sends apply 1 and
            // removed 0, and an explicit removal sends removed 1. If neither holds, no credits
            // field is sent.
            if (paymentState.creditsEnabled) {
                MenuState creditsState = MenuSingleton.INSTANCE;
                if (creditsState.applyCredits) {
                    params.put("apply_zomato_credits", "1");
                    params.put("user_removed_zcredits", "0");
                } else if (creditsState.creditsRemoved) {
                    params.put("user_removed_zcredits", "1");
                }
            }
            // Only card payments send the card's first six digits, and only when the card has
            // them.
            if (paymentState.paymentMethodType != null && isCardPayment()) {
                ZCard card = paymentState.card;
                if (card != null && !TextUtils.isEmpty(card.getFirstSixDigits())) {
                    params.put("card_first_six_digits", card.getFirstSixDigits());
                }
            }
            ZMenuInfo menuInfo = MenuSingleton.INSTANCE.menuInfo;
            if (menuInfo != null && menuInfo.getUser() != null) {
                params.put("phone", MenuSingleton.INSTANCE.menuInfo.getUser().getPhone());
            }
            MenuState voucherState = MenuSingleton.INSTANCE;
            if (voucherState.voucher != null && voucherState.voucherApplied) {
                params.put("voucher_id", AppUiHelpers.createBuilderWith("").append(MenuSingleton.INSTANCE.voucher.getId()).toString());
            }
            params.put("include_payment_info", "1");
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            // Pre-address carts add the auth key when it is set, plus the vendor id.
            if (singleton.isPreAddress) {
                if (!TextUtils.isEmpty(singleton.authKey)) {
                    params.put("auth_key", MenuSingleton.INSTANCE.authKey);
                }
                params.put("vendor_id", "" + MenuSingleton.INSTANCE.vendorId);
            }
            try {
                params.put("order", orderJson);
            } catch (Throwable e) {
                params.put("order", orderJson);
            }
            params.put("res_id", "" + MenuSingleton.INSTANCE.restaurantId);
            params.put("address_id", "" + (hasValidAddress() ? MenuSingleton.INSTANCE.selectedAddress.getId() : 0));
            params.put("delivery_mode", "delivery");
            FormBody.Builder formParams = OrderUtils.toFormParams(params);
            CartCalculateCallback callback = new CartCalculateCallback(this);
            // Debounce calculate-cart requests: only the last one within 300 ms is sent
            if (!TextUtils.isEmpty(orderJson)) {
                // The callback replaces any earlier listener. The Handler is created on first use
                // with the calling thread's Looper, so that first call must come from a thread
                // that has one. Later calls remove the pending request before posting the new one.
                // Example: three calls within 300 ms raise requestCounter by three, and only the
                // third request is still posted when the delay ends.
                DebounceHelper.listener = callback;
                Handler handler = DebounceHelper.handler;
                if (handler == null) {
                    DebounceHelper.handler = new Handler();
                } else {
                    handler.removeCallbacks(DebounceHelper.pendingRequest);
                }
                int requestNumber = DebounceHelper.requestCounter.incrementAndGet();
                DebouncedRequest request = new DebouncedRequest(orderJson, formParams, requestNumber);
                DebounceHelper.pendingRequest = request;
                DebounceHelper.handler.postDelayed(request, 300L);
            }
        } else if (attached) {
            Activity activity = (OrderCartActivity) view;
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            singleton.cartShown = false;
            singleton.cartLoaded = false;
            activity.finish();
        }
    }

    /**
     * Builds a new Order for the server: the dishes with a positive quantity, split by type, plus
     * the pricing fields of the source order, assigned as the same references. A null order gives
     * an empty Order.
     */
    public final Order buildCheckoutOrder(Order order) {

        Order checkoutOrder = new Order();
        if (order != null) {

            //build dishes
            if (order.getDishes() != null && order.getDishes().size() > 0) {
                ArrayList<OrderItem> dishes = order.getDishes();
                ArrayList<OrderItem> checkoutItems = new ArrayList<>();
                for (OrderItem item : dishes) {
                    if (item.getQuantity() > 0) {
                        // With treats enabled, a treats free dish is split into a regular line of
                        // quantity minus one (only when above 1) and a "treat_dish" line of 1.
                        // Plan items are cloned as "plan". Example: quantity 3 gives a regular
                        // line of 2 and one treat.
                        if (MenuSingleton.INSTANCE.isTreatsEnabled()) {
                            if (item.isTreatsFreeDish()) {
                                if (item.getQuantity() > 1) {
                                    OrderItem dish = (OrderItem) item.clone();
                                    dish.setQuantity(dish.getQuantity() - 1);
                                    checkoutItems.add(dish);
                                }
                                OrderItem treatsDish = (OrderItem) item.clone();
                                treatsDish.setType("treat_dish");
                                treatsDish.setQuantity(1);
                                checkoutItems.add(treatsDish);
                            } else if (item.isPlanItem()) {
                                OrderItem dishes2 = (OrderItem) item.clone();
                                dishes2.setType("plan");
                                checkoutItems.add(dishes2);
                            } else if ("free_dish".equals(item.getItemType())) { //handling for free dish when type is free dish

                                addFreeDishEntries(checkoutItems, item);

                            } else {
                                // Ordinary items are added as the same objects, not clones, so the
                                // checkout order shares them with the shared order.
                                checkoutItems.add(item);
                            }
                        } else {
                            if ("free_dish".equals(item.getItemType())) { //handling for free dish when type is free dish

                                addFreeDishEntries(checkoutItems, item);

                            } else {
                                checkoutItems.add(item);
                            }
                        }
                    }
                }

                // Lines left at quantity 0, such as a free line when nothing was calculated free,
                // are removed before the list is set. If nothing was collected, dishes are left
                // unset, and calculateCart reads an unset or empty list as an empty cart.
                if (checkoutItems.size() > 0) {
                    Iterator<OrderItem> iter = checkoutItems.iterator();
                    while (iter.hasNext()) {
                        if (iter.next().getQuantity() == 0) {
                            iter.remove();
                        }
                    }
                    checkoutOrder.setDishes(checkoutItems);
                }
            }

            //transfer all calculate_cart details
            checkoutOrder.setTaxes(order.getTaxes());
            checkoutOrder.setLoyalty_discounts(order.getLoyalty_discounts());
            checkoutOrder.setSalt_discounts(order.getSalt_discounts());
            checkoutOrder.setVoucher_discounts(order.getVoucher_discounts());
            checkoutOrder.setCharges(order.getCharges());
            checkoutOrder.setSubtotal2(order.getSubtotal2());
            checkoutOrder.setTotal(order.getTotal());
            checkoutOrder.setTip(order.getTip());
            checkoutOrder.setMisc(order.getMisc());
            checkoutOrder.setLoyalty_earn(order.getLoyalty_earn());
            checkoutOrder.setLoyalty_burn(order.getLoyalty_burn());
            checkoutOrder.setCart_info_text(order.getCart_info_text());
            checkoutOrder.setSalt_dish_discount(order.getSalt_dish_discount());
        }


        return checkoutOrder;
    }

    /**
     * Splits a free-dish item into a paid "dish" line for the units above the calculated free
     * count and a "free_dish" line with that count. Example: quantity 5 with 2 free gives dish 3
     * and free_dish 2. Quantity 2 with 2 free gives only free_dish 2. With 0 free, the free_dish
     * line has quantity 0 and buildCheckoutOrder removes it.
     */
    public final void addFreeDishEntries(ArrayList<OrderItem> checkoutItems, OrderItem item) {

        if (item.getQuantity() > item.getQuantityCalculatedFree()) { //For Normal dish quantity > calculated dish quantity
            OrderItem dishItem = (OrderItem) item.clone();
            dishItem.setQuantity(dishItem.getQuantity() - item.getQuantityCalculatedFree());
            dishItem.setType("dish");
            checkoutItems.add(dishItem);
        }

        OrderItem freeItem = (OrderItem) item.clone(); //For Free dish type
        freeItem.setType("free_dish");
        freeItem.setQuantity(item.getQuantityCalculatedFree());
        checkoutItems.add(freeItem);
    }

    /**
     * Picks the items the cart list shows from the categories. Always-shown items need an item id
     * and stay even at quantity 0, except the treats free dish, which is held apart. Other items
     * need an id and a positive quantity. Dishes keep category order, followed by the treats dish
     * and then the plan item; only the last plan item found is kept.
     */
    public final ArrayList<OrderItem> collectCheckoutItems(List<CartCategory> categoryList) {

        ArrayList<OrderItem> dishes = new ArrayList<>();
        if (categoryList != null && categoryList.size() > 0) {
            OrderItem plan = null;
            // Reset at the start of each non-empty scan, so it ends up holding the last treats
            // dish found, or null.
            treatsFreeDish = null;
            for (CartCategory category : categoryList) {
                if (category.getOrderItems().size() > 0) {
                    for (OrderItem item : category.getOrderItems()) {
                        boolean isCheckoutItem = true;

                        if (item.isAlways_show_on_checkout()) {
                            if (TextUtils.isEmpty(item.getItem_id())) {
                                isCheckoutItem = false;
                            } else if (item.isTreatsFreeDish()) {
                                treatsFreeDish = item;
                                isCheckoutItem = false;
                            }
                        } else {
                            if (TextUtils.isEmpty(item.getItem_id()) || item.getQuantity() <= 0) {
                                isCheckoutItem = false;
                            }
                        }
                        if (isCheckoutItem) {
                            if (item.isPlanItem()) {
                                plan = item;
                            } else {
                                dishes.add(item);
                            }
                        }
                    }
                }
            }

            if (treatsFreeDish != null && !TextUtils.isEmpty(treatsFreeDish.getItem_id())) {
                dishes.add(treatsFreeDish);
            }
            if (plan != null) {
                dishes.add(plan);
            }
        }
        return dishes;
    }

    /**
     * Prefers the first alternate_total entry, then the first total entry, and falls back to 0
     * when the order or both lists are missing. Example: alternate 180 and total 200 give 180.
     */
    @Override
    public double getGrandTotal() {

        double grandTotal = 0;
        if (MenuSingleton.INSTANCE.order != null) {
            if (!ListUtils.isNullOrEmpty(MenuSingleton.INSTANCE.order.getAlternate_total()) && MenuSingleton.INSTANCE.order.getAlternate_total().get(0) != null) {
                grandTotal = MenuSingleton.INSTANCE.order.getAlternate_total().get(0).getTotal_cost();
            } else if (!ListUtils.isNullOrEmpty(MenuSingleton.INSTANCE.order.getTotal()) && MenuSingleton.INSTANCE.order.getTotal().get(0) != null) {
                grandTotal = MenuSingleton.INSTANCE.order.getTotal().get(0).getTotal_cost();
            }
        }

        return grandTotal;
    }

    /**
     * Used for the direct-polling flow and the UPI verification page in this presenter.
     */
    @Override
    public InitModel createInitModel(String trackId, String message) {
        return new InitModel(trackId, message, false, "");
    }

    /**
     * Zeroes each unavailable item by id in the order's dishes and in every cart category, tells
     * the menu listeners, drops the item from addedItems and then refreshes totals. Outside a
     * dialog, the adapter is updated row by row and the cart is repriced. In both cases the cart
     * is saved and the listeners get onCartUpdated.
     */
    public final void removeUnavailableItems(List<NonAvailableOrderItem.Container> containers, boolean fromDialog) {
        for (NonAvailableOrderItem.Container container : containers) {
            NonAvailableOrderItem unavailableItem = container.getItem();
            ArrayList<OrderItem> dishes = MenuSingleton.INSTANCE.order.getDishes();
            if (!ListUtils.isNullOrEmpty(dishes)) {
                for (OrderItem dish : dishes) {
                    if (dish.getItem_id().equals(unavailableItem.getId())) {
                        dish.setQuantity(0);
                    }
                }
            }
            List<CartCategory> categories = MenuSingleton.INSTANCE.cartCategories;
            if (!ListUtils.isNullOrEmpty(categories)) {
                for (CartCategory category : categories) {
                    ArrayList<OrderItem> orderItems = category.getOrderItems();
                    if (!ListUtils.isNullOrEmpty(orderItems)) {
                        for (OrderItem orderItem : orderItems) {
                            if (unavailableItem.getId().equals(orderItem.getItem_id())) {
                                orderItem.setQuantity(0);
                            }
                        }
                    }
                }
            }
            MenuSingleton singleton = MenuSingleton.INSTANCE;
            if (!ListUtils.isNullOrEmpty(singleton.menuListeners)) {
                for (MenuSingleton.MenuListener menuListener : singleton.menuListeners) {
                    if (menuListener != null) {
                        menuListener.onItemUnavailable(unavailableItem);
                    }
                }
            }
            MenuSingleton menuSingleton = MenuSingleton.INSTANCE;
            if (unavailableItem == null) {
                continue;
            }
            // addedItems is created when missing, so the removal loop below can run.
            if (menuSingleton.addedItems == null) {
                MenuSingleton.INSTANCE.addedItems = new ArrayList<>();
            }
            Iterator<OrderItem> iterator = menuSingleton.addedItems.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getItem_id().equals(unavailableItem.getId())) {
                    iterator.remove();
                }
            }
        }
        MenuSingleton.INSTANCE.updateCart();
        MenuSingleton.INSTANCE.refreshTotals();
        // Rows of type 7 are cast to CartPageOrderItemData. When adapter.isDiscountStateChanged
        // reports a change between the old and new total, each such row gets its discount flag
        // redone. The matching row is removed without advancing position, so later rows keep the
        // index the adapter now gives them. Example: with rows A, B, C and B removed, removal is
        // notified at 1 and C is then checked at 1.
        if (!fromDialog) {
            for (NonAvailableOrderItem.Container container : containers) {
                NonAvailableOrderItem unavailableItem = container.getItem();
                double cartTotal = getCartTotal();
                CartAdapter adapter = ((OrderCartActivity) view).getCartAdapter();
                boolean discountChanged = adapter.isDiscountStateChanged(adapter.cartTotal, cartTotal);
                // The new total is stored only after the comparison with the old one.
                adapter.cartTotal = cartTotal;
                if (!ListUtils.isNullOrEmpty(adapter.items)) {
                    Iterator<CustomRecyclerViewData> iterator = adapter.items.iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        CustomRecyclerViewData data = iterator.next();
                        if (data.getType() == 7) {
                            CartPageOrderItemData itemData = (CartPageOrderItemData) data;
                            if (discountChanged) {
                                itemData.setDiscountApplicable(cartTotal >= adapter.minOrder);
                                adapter.notifyItemChanged(position);
                            }
                            OrderItem orderData = itemData.getOrderData();
                            if (unavailableItem != null && orderData.getItem_id().equals(unavailableItem.getId())) {
                                orderData.setQuantity(0);
                                itemData.setOrderData(orderData, adapter.offerDiscount, cartTotal >= adapter.minOrder);
                                iterator.remove();
                                adapter.notifyItemRemoved(position);
                                continue;
                            }
                        }
                        position++;
                    }
                }
            }
        }
        MenuSingleton.INSTANCE.notifyCartChanged();
        // fromDialog callers close the screen, so no reprice is posted for them.
        if (!fromDialog) {
            calculateCart();
        }
        // saveCart runs in both cases, before the listeners hear onCartUpdated.
        MenuSingleton.INSTANCE.saveCart();
        MenuSingleton singleton = MenuSingleton.INSTANCE;
        if (!ListUtils.isNullOrEmpty(singleton.menuListeners)) {
            for (MenuSingleton.MenuListener menuListener : singleton.menuListeners) {
                if (menuListener != null) {
                    menuListener.onCartUpdated();
                }
            }
        }
    }

    /**
     * Opens the personal details page with the phone verification bundle after logging a pickup or
     * delivery event. isVerified is 1 only when a valid address is selected and the phone is
     * verified. Does nothing without menu info or while detached.
     */
    public void onPersonalDetailsClicked() {
        MenuSingleton singleton = MenuSingleton.INSTANCE;
        if (singleton.menuInfo != null && attached) {

            boolean isPickupOrTakeaway = singleton.isPickup();
            int resId = MenuSingleton.INSTANCE.restaurantId;
            String name = "";
            String phone = "";
            if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.userName)) {
                name = MenuSingleton.INSTANCE.userName;
            }
            if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.userPhone)) {
                phone = MenuSingleton.INSTANCE.userPhone;
            }
            int isVerified = hasValidAddress() && MenuSingleton.INSTANCE.phoneVerified ? 1 : 0;
            if (isPickupOrTakeaway) {
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "PUChangePersonalDetails";
                builder.var1 = String.valueOf(resId);
                builder.var2 = name;
                builder.var3 = String.valueOf(phone);
                builder.var4 = String.valueOf(isVerified);
                AnalyticsTracker.track(builder.build(), "");
            } else {
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "O2ChangePersonalDetails";
                builder.var1 = String.valueOf(resId);
                builder.var2 = name;
                builder.var3 = phone;
                builder.var4 = String.valueOf(isVerified);
                AnalyticsTracker.track(builder.build(), "");
            }

            Bundle bundle = getPhoneVerificationBundle();

            ((OrderCartActivity) view).openPersonalDetails(bundle);
        }
    }

    /**
     * Opens location search for result 100 only when menu info, its restaurant, the attached flag,
     * a view and a cached current location are all present. Otherwise nothing happens and no event
     * is logged.
     */
    public void openAddressSearch() {

        if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null && attached && view != null) {

            LocationCacheManager.Companion locationCompanion = LocationCacheManager.Companion;

            if (locationCompanion.getCurrentLocation() != null) {
                LocationSearchActivityStarterConfig config = new LocationSearchActivityStarterConfig(Integer.valueOf(MenuSingleton.INSTANCE.restaurantId), getSearchSource());
                OrderCartActivity orderCartActivity = (OrderCartActivity) view;

                locationCompanion.getInstance().startSearchForResult(orderCartActivity, config, 100);

                int restaurantId = MenuSingleton.INSTANCE.restaurantId;
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "O2AddAddressFromCart";
                builder.var1 = String.valueOf(restaurantId);
                AnalyticsTracker.track(builder.build(), "");
            }

        }

    }

    /**
     * Quick-meals carts report their own search source.
     */
    public final LocationSearchSource getSearchSource() {
        return MenuSingleton.INSTANCE.isQuickMeals ? LocationSearchSource.QUICK_MEALS_CART : LocationSearchSource.ORDER_CART;
    }

    /**
     * Opens the address picker for result 977, with the location v3 flag read from preferences,
     * and then logs three address-change events. The change event sends the selected address's
     * alias and id, or an empty alias and 0 when none is selected.
     */
    public void onAddressChangeClicked() {

        if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null && attached) {
            LocationSearchActivityStarterConfig config = new LocationSearchActivityStarterConfig(SearchType.INVALID,
                    true, false, true, true, null, Integer.valueOf(MenuSingleton.INSTANCE.restaurantId),
                    ResourceUtils.getString(R.string.location_search_city_hint), "", getSearchSource(),
                    ResourceUtils.getString(R.string.select_address),
                    false, false, false, true, ResultType.EXTERNAL, true, null, null, true, null, false, null, null,
                    false, PrefsHelper.getBoolean("enable_location_v3_flow", false), null, null, null, true);
            OrderCartActivity activity = ((OrderCartActivity) view);
            LocationCacheManager.Companion.getInstance().startSearchForResult(activity, config, 977);
            Restaurant res = MenuSingleton.INSTANCE.menuInfo.getRestaurant();

            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "JumboEnameO2CartAddressChangeClicked";
            AnalyticsTracker.track(builder.build(), "");

            int restaurantId = MenuSingleton.INSTANCE.restaurantId;
            String addressAlias = "";
            if (MenuSingleton.INSTANCE.selectedAddress != null && !TextUtils.isEmpty(MenuSingleton.INSTANCE.selectedAddress.getAlias())) {
                addressAlias = MenuSingleton.INSTANCE.selectedAddress.getAlias();
            }
            int addressId = 0;
            if (MenuSingleton.INSTANCE.selectedAddress != null) {
                addressId = MenuSingleton.INSTANCE.selectedAddress.getId();
            }
            int deliverable = MenuSingleton.INSTANCE.isAddressServiceable() ? 1 : 0;
            AnalyticsEvent.Builder changeBuilder = AnalyticsEvent.builder();
            changeBuilder.eventName = "O2ChangeAddressFromCart";
            changeBuilder.var1 = String.valueOf(restaurantId);
            changeBuilder.var2 = addressAlias;
            changeBuilder.var3 = String.valueOf(addressId);
            changeBuilder.var4 = String.valueOf(deliverable);
            AnalyticsTracker.track(changeBuilder.build(), "");

            CartAnalytics.trackAddressChange(res, MenuSingleton.INSTANCE.source, MenuSingleton.INSTANCE.selectedAddress != null && MenuSingleton.INSTANCE.selectedAddress.isRestaurantDelivers());

        }
    }

    /**
     * Shows the loader and asks for a fresh menu. Quick-meals carts recalculate directly, and the
     * others send onMenuRequested with an empty MenuFetchListener to each registered listener.
     * Nothing here hides the loader again.
     */
    public void reloadCart() {

        view.showProgressBar(true);

        MenuSingleton singleton = MenuSingleton.INSTANCE;
        if (singleton.isQuickMeals) {
            calculateCart();
            return;
        }
        MenuSingleton.MenuFetchListener listener = new MenuSingleton.MenuFetchListener() {};
        if (!ListUtils.isNullOrEmpty(singleton.menuListeners)) {
            for (MenuSingleton.MenuListener menuListener : singleton.menuListeners) {
                if (menuListener != null) {
                    menuListener.onMenuRequested(listener);
                }
            }
        }
    }


    /**
     * Both helpers read onlineOrderResponse directly, so they only run after a response has been
     * stored.
     */
    public final boolean hasOrderTab() {
        return onlineOrderResponse.getTab() != null && !TextUtils.isEmpty(onlineOrderResponse.getTab().getId());
    }

    public final boolean hasOrderStatus() {
        return onlineOrderResponse.getStatus() != null;
    }

    /**
     * An address counts as valid only with a positive id.
     */
    public final boolean hasValidAddress() {
        return MenuSingleton.INSTANCE.selectedAddress != null && MenuSingleton.INSTANCE.selectedAddress.getId() > 0;
    }

    public final boolean hasMenuInfo() {
        return MenuSingleton.INSTANCE.menuInfo != null;
    }

    public final boolean hasDeliveryName() {
        return !TextUtils.isEmpty(MenuSingleton.INSTANCE.userName);
    }

    /**
     * A treats dish counts only when it has an item id.
     */
    public final boolean hasTreatsItem() {
        return (treatsFreeDish != null && !TextUtils.isEmpty(treatsFreeDish.getItem_id()));
    }

    public final boolean checkCartValid() {
        return MenuSingleton.INSTANCE.isCartValid();
    }

    public final String getCartLocationName() {
        return MenuSingleton.INSTANCE.getLocationName();
    }

    public final String getCartLocationInfo() {
        return MenuSingleton.INSTANCE.getLocationInfo();
    }

    /**
     * Passes the change to both the dish list and the category list of the shared state. Action 1
     * from addItem sends quantity 0, and action 0 from decreaseItem sends the item's quantity.
     * packingQty 2 turns notification off. Example: a decrease to 2 with packingQty 0 sends action
     * 0, quantity 2 and notify true.
     */
    public final void updateItemQuantity(OrderItem item, int action, int packingQty) {
        int quantity = 0;
        boolean notify = packingQty != 2;
        if (action == 0) {
            quantity = item.getQuantity();
        }
        MenuSingleton.INSTANCE.updateDishQuantity(item, action, quantity, notify);
        MenuSingleton.INSTANCE.updateCategoryQuantity(item, action, quantity, notify);
    }

    /**
     * Shows an error dialog with only the message and no listener.
     */
    public final void showMessage(String message) {
        ((OrderCartActivity) view).showErrorDialog("", message, "", "", null);
    }

    public final void showItemMessage(OrderItem item) {
        if (isPlanMode()) {
            OrderItem planItem = (OrderItem) item.clone();
            planItem.setQuantity(1);
            String message = MenuSingleton.INSTANCE.addPlanItem(planItem, true);
            if (!TextUtils.isEmpty(message)) {
                if (view != null) {
                    ((OrderCartActivity) view).showToast(message);
                }
            }
            MenuSingleton.INSTANCE.updateCart();
            MenuSingleton.INSTANCE.refreshTotals();
        }
    }

    /**
     * Sends one calculate-cart call. The cart's own postback params are added when set, otherwise
     * the default ones when set. The state updater is told the request started before the previous
     * call is cancelled and the new one is enqueued. Its listener calls onCartCalculated.
     */
    public final void fetchCalculateCart(String orderJson, FormBody.Builder formParams, int requestNumber) {
        MenuSingleton singleton = MenuSingleton.INSTANCE;
        MenuSingleton.CartUpdateListener updateListener = new MenuSingleton.CartUpdateListener() {
            @Override
            public void onCartUpdated() {
                onCartCalculated();
            }
        };
        CartStateUpdater stateUpdater = new CartStateUpdater(singleton, updateListener);
        if (TextUtils.isEmpty(MenuSingleton.INSTANCE.postbackParams)) {
            if (!TextUtils.isEmpty(MenuSingleton.INSTANCE.defaultPostbackParams)) {
                formParams.add("postback_params", MenuSingleton.INSTANCE.defaultPostbackParams);
            }
        } else {
            formParams.add("postback_params", MenuSingleton.INSTANCE.postbackParams);
        }
        stateUpdater.onRequestStarted();
        CalculateCartCallback callback = new CalculateCartCallback(stateUpdater, new CalculateCartRequestAdapter(stateUpdater, orderJson), orderJson);
        // Cancel any calculate-cart call that is still running
        Call<CalculateCart.Container> previousCall = CalculateCartRequestHolder.currentCall;
        if (previousCall != null) {
            previousCall.cancel();
        }
        // Default query params are extended with the current location's params when a location is
        // cached. The new call is stored in CalculateCartRequestHolder before it is enqueued, so
        // the next fetch can cancel it.
        Map<String, String> queryParams = NetworkParams.getDefaultParams();
        LocationCacheManager.Companion locationCompanion = LocationCacheManager.Companion;
        if (locationCompanion.getCurrentLocation() != null) {
            Map<String, String> locationParams = locationCompanion.getCurrentLocation().getLocationParams();
            queryParams.putAll(locationParams);
        }
        (CalculateCartRequestHolder.currentCall = RetrofitHelper.create(CalculateCartService.class).calculateCart(queryParams, formParams.build(), NetworkUtils.getCommonParams())).enqueue(callback);
    }

    /**
     * Shows an error dialog whose positive button backs up the order and closes the cart with
     * result 3 and the message; the negative button does nothing.
     */
    public final void showErrorAndExit(final String message) {

        AlertDialogBuilder.DialogActionListener listener = new AlertDialogBuilder.DialogActionListener() {
            @Override
            public void onPositiveClick(AlertDialogBuilder dialogInterface) {
                Intent intent = new Intent();
                intent.putExtra("message", message);
                backupOrder(OrderCartPresenter.this);
                Activity activity = (OrderCartActivity) OrderCartPresenter.this.view;
                activity.setResult(3, intent);
                activity.finish();
            }

            @Override
            public void onNegativeClick(AlertDialogBuilder dialogInterface) {

            }
        };
        ((OrderCartActivity) view).showErrorDialog("", message, "", "", listener);
    }

    /**
     * The offer's discount percentage, or 0 without menu info, a restaurant or an offer;
     * pushCartToView hands it to the adapter.
     */
    public double getOfferDiscount() {

        double offerDiscount = 0;
        if (hasMenuInfo() && MenuSingleton.INSTANCE.menuInfo.getRestaurant() != null && MenuSingleton.INSTANCE.menuInfo.getRestaurant().getOffer() != null) {
            offerDiscount = MenuSingleton.INSTANCE.menuInfo.getRestaurant().getOffer().getDiscountPercentage();
        }

        return offerDiscount;
    }

    @Override
    public String getCartButtonText() {
        return ResourceUtils.getString(R.string.place_order);
    }

    @Override
    public String getPlaceOrderText() {
        return ResourceUtils.getString(R.string.place_order);
    }

    @Override
    public int getRequestCode() {
        return 7998;
    }

    @Override
    public boolean isExternalFlow() {
        return false;
    }

    @Override
    public boolean isCartFlow() {
        return true;
    }

    @Override
    public String getSource() {
        return "order_cart_page";
    }

    /**
     * Chooses the cart button's text, click action and currentAction from the first condition not
     * met, in this order: personal details, phone and name, address presence, deliverable address,
     * PIN, linked payment, any payment, payment selection, then minimum order. Each earlier branch
     * returns, so only one applies. Nothing happens without a view.
     */
    @Override
    public void validateCart() {

        if (view == null) return;

        // Personal details come first when the user is not verified and the cart has neither
        // pickup nor a valid address the restaurant delivers to.
        if (!(hasDeliveryName() && MenuSingleton.INSTANCE.phoneVerified) && !(MenuSingleton.INSTANCE.isPickup() || hasValidAddress() && MenuSingleton.INSTANCE.selectedAddress.isRestaurantDelivers()))  //not verified
        {
            ((OrderCartActivity) view).showCartButtonWithoutMessage(ResourceUtils.getString(R.string.order_enter_personal_details), "", false);
            clickAction = new PersonalDetailsAction(this);
            currentAction = "verify-phone";
            return;
        }

        // A verified user with a name is still required. With a name present the button asks for
        // verification, otherwise for the name.
        if (!(hasDeliveryName() && MenuSingleton.INSTANCE.phoneVerified)) //not verified
        {
            ((OrderCartActivity) view).showCartButtonWithoutMessage(ResourceUtils.getString(hasDeliveryName() ? R.string.verfication : R.string.name_error_msg), "", false);
            clickAction = new PhoneVerifyAction(this);
            currentAction = "verify-phone";
            return;
        } else if (!(MenuSingleton.INSTANCE.selectedAddress != null || MenuSingleton.INSTANCE.isPreAddress || MenuSingleton.INSTANCE.isPickup())) {
            ((OrderCartActivity) view).showCartButtonWithoutMessage(getPlaceOrderText(), ResourceUtils.getString(R.string.add_address_at_next_step), false);
            // No address, no pre-address and no pickup: the button still says place order, with a
            // hint that the address is added at the next step.
            clickAction = new AddAddressAction(this);
            currentAction = "add-address";
            return;
        } else if (!(hasValidAddress() && MenuSingleton.INSTANCE.selectedAddress.isRestaurantDelivers() || MenuSingleton.INSTANCE.isPreAddress || MenuSingleton.INSTANCE.isPickup())) {
            ((OrderCartActivity) view).showCartButtonWithoutMessage(ResourceUtils.getString(R.string.please_change_your_delivery_address_to_proceed), "", true);
            // A selected address with no positive id, or one the restaurant does not deliver to,
            // blocks ordering with the button's error flag set to true.
            clickAction = new ChangeAddressAction(this);
            currentAction = "add-address";
            return;
        } else if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.menuInfo.isPinRequired()
                && MenuSingleton.INSTANCE.selectedAddress != null && MenuSingleton.INSTANCE.selectedAddress.getIsPinRequired()
                && !MenuSingleton.INSTANCE.isPickup()) {
            ((OrderCartActivity) view).showCartButtonWithoutMessage(ResourceUtils.getString(R.string.order_add_pin), "", false);
            // A PIN is asked for only on delivery carts, when both the menu and the selected
            // address require one.
            clickAction = new AddPinAction(this);
            currentAction = "add-pin";
            return;
        }

        // Payment checks come next. A link method with display text wins, then a missing method,
        // then selectionState 0, which shows the chosen method's description under the change
        // button.
        LinkPaymentMethod linkPaymentMethod = paymentState.linkPaymentMethod;
        if (linkPaymentMethod != null && !TextUtils.isEmpty(linkPaymentMethod.getDisplayText())) {
            ((OrderCartActivity) view).showCartButton(String.format(ResourceUtils.getString(R.string.link), paymentState.linkPaymentMethod.getDisplayText()), "", "", false);
            clickAction = new LinkPaymentAction(this);
            return;
        } else if (!hasPaymentMethod()) {
            ((OrderCartActivity) view).showCartButtonWithoutMessage(ResourceUtils.getString(R.string.payment_add_payment), "", false);
            clickAction = new AddPaymentAction(this);
            currentAction = "add-payment";
            return;
        } else if (paymentState.selectionState == 0) {
            ((OrderCartActivity) view).showCartButton(ResourceUtils.getString(R.string.change_payment_method), "", !TextUtils.isEmpty(paymentState.paymentMethodType) ? isCardPayment() ? paymentState.card.getDescription() : (isNetbankingPayment() ? paymentState.bank.getDescription() : (isWalletPayment() ? paymentState.wallet.getDescription() : (isCashPayment() ? paymentState.cash.getDescription() : (isOtherPayment() ? paymentState.otherMethod.getDescription() : ""))))
                    : "", false);
            clickAction = new ChangePaymentAction(this);
            currentAction = "change-payment";
            return;
        }


        String placeOrderText = getPlaceOrderText();
        String totalLabel = getTotalLabel();
        String errorMsg = "";

        // The minimum-order rule needs menu info and at least one subtotal2 entry. It blocks when
        // the cart total is below the menu minimum and below-minimum orders are not accepted, or
        // when the first subtotal is 0 or less. Example: minimum 100, total 80, not accepted gives
        // the minimum-order message with 100 formatted in the menu currency.
        if (MenuSingleton.INSTANCE.menuInfo != null && MenuSingleton.INSTANCE.order != null && MenuSingleton.INSTANCE.order.getSubtotal2() != null && MenuSingleton.INSTANCE.order.getSubtotal2().size() >= 1) {
            double cartTotal = getCartTotal();

            String minOrderStr = OrderUtils.formatPrice(MenuSingleton.INSTANCE.menuInfo.getCurrency(),
                    MenuSingleton.INSTANCE.menuInfo == null ? 0 : MenuSingleton.INSTANCE.menuInfo.getMinOrder(),
                    MenuSingleton.INSTANCE.menuInfo.isCurrencySuffix());

            if (((cartTotal < MenuSingleton.INSTANCE.menuInfo.getMinOrder() && !MenuSingleton.INSTANCE.menuInfo.isAcceptBelowMinOrder())
                    || MenuSingleton.INSTANCE.order.getSubtotal2().get(0).getTotal_cost() <= 0.0)) {
                errorMsg = ResourceUtils.getFormattedVarargs(R.string.minimun_order_value, minOrderStr);
            } else if (MenuSingleton.INSTANCE.isTreatsPlanInCart() && (isCashPayment() && !UpiHelper.isEligible(MenuSingleton.INSTANCE.paymentData))) {
                // A treats plan paid in cash is blocked unless the payment is UPI-eligible.
                errorMsg = ResourceUtils.getString(R.string.ordersdk_treats_membership_requires_online_payment);
            }

        }


        // With an error, the button still shows place order and the total, but its action becomes
        // NoOpAction.INSTANCE rather than PlaceOrderAction.
        if (TextUtils.isEmpty(errorMsg)) {
            clickAction = new PlaceOrderAction(this);
            ((OrderCartActivity) view).showCartButtonWithoutMessage(placeOrderText, totalLabel, false);
        } else {
            clickAction = NoOpAction.INSTANCE;
            ((OrderCartActivity) view).showCartButton(placeOrderText, totalLabel, errorMsg, true);
        }
        // currentAction is "place-order" whether or not an error blocks the order.
        currentAction = "place-order";

    }

    /**
     * The first subtotal2 entry's cost, minus the plan's subtotal when both a treats plan and a
     * treats dish are in the cart; 0 without an order or subtotal. Example: 500 with a 99 plan
     * gives 401.
     */
    public final double getCartTotal() {

        double grandTotal = 0;
        if (MenuSingleton.INSTANCE.order != null && !ListUtils.isNullOrEmpty(MenuSingleton.INSTANCE.order.getSubtotal2()) && MenuSingleton.INSTANCE.order.getSubtotal2().get(0) != null) {
            grandTotal = MenuSingleton.INSTANCE.order.getSubtotal2().get(0).getTotal_cost();
            if (MenuSingleton.INSTANCE.isTreatsPlanInCart() && hasTreatsItem() && MenuSingleton.INSTANCE.getPlanSubtotalItem() != null) {
                grandTotal -= MenuSingleton.INSTANCE.getPlanSubtotalItem().getTotal_cost();
            }
        }

        return grandTotal;
    }

    /**
     * Opens the payment options page for the cart's amount. Before that it logs the change-tap
     * events; the balance property is -1 unless a wallet is selected and present. The bundle holds
     * the formatted total, the delivery flag, the raw total, optional payment info and the voucher
     * code, which is empty without a voucher.
     */
    public void onPaymentMethodClicked() {

        if (!attached) return;

        Bundle bundle = new Bundle();
        bundle.putInt("res_id", MenuSingleton.INSTANCE.restaurantId);
        bundle.putString("sub_total", getFormattedTotal());
        bundle.putBoolean("is_delivery", !MenuSingleton.INSTANCE.isPickup());
        bundle.putDouble("sub_total_amount", MenuSingleton.INSTANCE.totalAmount);

        if (!TextUtils.isEmpty(paymentState.paymentInfoData))
            bundle.putString("payment_info_data", paymentState.paymentInfoData);
        bundle.putString("source", "order_cart_page");
        // The payments kit's methods page selects one method for the cart's amount.
        bundle.putSerializable("page_option_page_type", PaymentOptionsPageTypes.SELECT);
        // The payment request carries the raw total as text, the cached city id, the phone, the
        // formatted total and the restaurant id; its other arguments are null.
        bundle.putSerializable("payment_method_request", new PaymentMethodRequest(String.valueOf(MenuSingleton.INSTANCE.totalAmount), String.valueOf(LocationCacheManager.Companion.getCityId()),
                MenuSingleton.INSTANCE.userPhone, null, null, null, getFormattedTotal(), null, null, null, null, null, null, null, null, null, String.valueOf(MenuSingleton.INSTANCE.restaurantId)));
        ZVoucher voucher = MenuSingleton.INSTANCE.voucher;
        if (voucher != null) {
            bundle.putString("voucher_code", voucher.getCode());
        } else {
            bundle.putString("voucher_code", "");
        }

        boolean isTakeaway = MenuSingleton.INSTANCE.isPickup();
        String paymentType = paymentState.paymentMethodType;
        int resId = MenuSingleton.INSTANCE.restaurantId;
        String subTotal = getFormattedTotal();
        String paymentMethodName = getPaymentMethodName();

        if (isTakeaway) {
            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "PUExtrasPaymentMethodChangeClicked";
            builder.var1 = paymentType;
            builder.var2 = String.valueOf(resId);
            builder.var3 = subTotal;
            builder.var4 = paymentMethodName;
            AnalyticsTracker.track(builder.build(), "");
        } else {
            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "O2ExtrasPaymentMethodChangeClicked";
            builder.var1 = paymentType;
            builder.var2 = String.valueOf(resId);
            builder.var3 = subTotal;
            builder.var4 = paymentMethodName;
            AnalyticsTracker.track(builder.build(), "");
        }

        RestaurantCompact res = null;
        if (MenuSingleton.INSTANCE.menuInfo != null) {
            res = MenuSingleton.INSTANCE.menuInfo.getRestaurant();
        }

        EventTracker eventTracker = EventTracker.INSTANCE;
        CleverTapEvent cleverTapEvent = CartAnalytics.createEvent("O2_Change_Payment_Mode_Tapped");
        cleverTapEvent.addProperty("Restaurant_ID", MenuSingleton.INSTANCE.restaurantId);
        cleverTapEvent.addProperty("Restaurant_Name", res != null ? res.getName() : "");
        cleverTapEvent.addProperty("Payment_Method_Name", paymentMethodName);
        double walletBalance = -1.0;
        if (MenuSingleton.INSTANCE.isWalletSelected()) {
            EvlaVik wallet = MenuSingleton.INSTANCE.wallet;
            if (wallet != null) {
                walletBalance = wallet.getBalance();
            }
        }
        cleverTapEvent.addProperty("Current_Payment_Method_Balance", walletBalance);
        cleverTapEvent.addProperty("Grand_Total", MenuSingleton.INSTANCE.totalAmount);
        eventTracker.track(cleverTapEvent);

        // The last event reports the grand total, the method type and the payment's display value.
        String packageValue = "" + getGrandTotal();
        String mixPanelPMethod = paymentState.paymentMethodType;
        String mixPanelAddress = AppUiHelpers.createBuilderWith("").append(getPaymentDisplayValue()).toString();
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = "O2CartChangePaymentMethodTapped";
        builder.var1 = packageValue;
        builder.var2 = mixPanelPMethod;
        builder.var3 = mixPanelAddress;
        AnalyticsTracker.track(builder.build(), "");

        view.openPaymentOptions(bundle);
    }

    /** The cart's payment choices (the menu's state, so the payment pickers' results reach it). */
    public final CartState cartState = MenuSingleton.INSTANCE;
    /** True while the place-order button shows its loader. */
    public boolean newCartFlag;
    /** The last payment ended at the gateway's failure page; a retry starts afresh. */
    public boolean hadGatewayFailure;
    /** Told when the order has been placed and paid (the page that opened the cart). */
    public Runnable callback;

    /** Loads the cart again after a change made elsewhere (sign-in, phone verified, address). */
    public void loadCart() {
        // pushCartToView needs menuInfo loaded; without it, the menu is requested again through
        // reloadCart.
        if (MenuSingleton.INSTANCE.menuInfo != null) {
            pushCartToView();
        } else {
            reloadCart();
        }
    }

    /** A calculation came back (or failed): the bill, the button and the list are shown again. */
    public void onCartCalculated() {
        // Results that arrive while detached are dropped. The adapter's total and validity are set
        // before validateCart and the single refresh, and the list hidden by initCart is shown
        // again.
        if (!attached || view == null) return;
        view.showProgressBar(false);
        OrderCartActivity activity = (OrderCartActivity) view;
        activity.setRecyclerViewVisible(true);
        CartAdapter adapter = activity.getCartAdapter();
        adapter.cartTotal = getCartTotal();
        adapter.cartValid = checkCartValid();
        validateCart();
        adapter.refresh();
        activity.setEmptyStateVisible(false);
    }

    /** Places the order with the cart's details and the payment picked. */
    public void placeOrder() {
        // Form params are filled first, then the payment fields on top. The map is stored in the
        // shared orderParams before onPlaceOrderParams starts the request.
        HashMap<String, String> params = new HashMap<>();
        fillOrderParams(params);
        addPaymentParams(params);
        MenuSingleton.INSTANCE.orderParams = params;
        onPlaceOrderParams(params);
    }

    /** The payment method picked, as the place-order call takes it. */
    public void addPaymentParams(HashMap<String, String> params) {
        String type = paymentState.paymentMethodType;
        // Without a payment method type nothing is added. vpa goes out only with a "upi" type and
        // a non-empty vpa, and wallet_type only for wallet payments with a type.
        if (TextUtils.isEmpty(type)) return;
        params.put("payment_method_type", type);
        params.put("payment_method_id", String.valueOf(getPaymentMethodId()));
        if ("upi".equalsIgnoreCase(type) && paymentState.upi != null && !TextUtils.isEmpty(paymentState.upi.getVpa())) {
            params.put("vpa", paymentState.upi.getVpa());
        }
        if (paymentState.wallet != null && isWalletPayment() && !TextUtils.isEmpty(paymentState.wallet.getType())) {
            params.put("wallet_type", paymentState.wallet.getType());
        }
    }

    /** An amount as the server takes it: two decimals with a dot. */
    public String formatAmount(double amount) {
        // Example: 12.5 gives "12.50" whatever the device locale.
        return String.format(Locale.US, "%.2f", amount);
    }

    /** The address row is for delivery orders only. */
    public boolean shouldShowDeliveryAddress() {
        return !MenuSingleton.INSTANCE.isPickup() && !MenuSingleton.INSTANCE.isPreAddress;
    }

    public double getPayableAmount() {
        // The grand total when it is positive, else the shared totalAmount: a grand total of 0
        // with totalAmount 250 gives 250.
        return getGrandTotal() > 0 ? getGrandTotal() : MenuSingleton.INSTANCE.totalAmount;
    }

    /** The cart's amount as its events carry it. */
    public String getTrackingValue() {
        return formatAmount(getPayableAmount());
    }

    /** A new payment method was picked: the cart is priced again for it. */
    public void onPaymentMethodChanged() {
        MenuSingleton singleton = MenuSingleton.INSTANCE;
        // selectionState 0 makes validateCart show the change-payment button. It is set when the
        // method needs an action or does not cover the amount, and 1 otherwise.
        singleton.selectionState = singleton.paymentNeedsAction || !singleton.paymentSufficient ? 0 : 1;
        if (attached && view != null) {
            view.showProgressBar(true);
        }
        calculateCart();
    }

    /**
     * The order's payment went through: a card payment asks once whether to save the card as a
     * token for the next orders, then the order's tracking opens.
     */
    public void onPaymentSuccess(String trackId, String message) {
        if (!attached) return;
        // paymentFailed is cleared only while attached. The tab id comes from the stored response,
        // or is null. The card tokenisation opt-in opens only for card payments with a tab id,
        // before the placed-order handling runs.
        paymentFailed = false;
        String tabId = onlineOrderResponse != null && onlineOrderResponse.getTab() != null ? onlineOrderResponse.getTab().getId() : null;
        if (isCardPayment() && tabId != null) {
            Activity activity = (OrderCartActivity) view;
            Intent optIn = new Intent(activity, payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetActivity.class);
            optIn.putExtra("init_model", new payments.zomato.paymentkit.tokenisation.TokenisationInitData(
                    "food", String.valueOf(MenuSingleton.INSTANCE.countryId), tabId, getSource()));
            activity.startActivity(optIn);
        }
        onOrderPlacedResult(tabId, trackId);
    }

    /** The user left the payment page: the order stays unpaid and can be paid again. */
    public void onPaymentCancelled(String message) {
        // The flag is set even while detached; only stopping the button's loader depends on the
        // view.
        paymentFailed = true;
        if (attached && view != null) {
            ((OrderCartActivity) view).setCartButtonLoading(false);
        }
    }

    /** The payment page's answer: "payment_status" says whether the order's payment went through. */
    public void handlePaymentResult(Intent intent, String trackId) {
        // Missing extras or a false payment_status count as failure, with the returned message or
        // empty text. On success, the returned track id is used when non-empty, otherwise the one
        // passed in.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null && extras.getBoolean("payment_status", false)) {
            String returnedTrackId = extras.getString("track_id");
            onPaymentSuccess(TextUtils.isEmpty(returnedTrackId) ? trackId : returnedTrackId, extras.getString("message"));
        } else {
            onPaymentFailed(extras != null ? extras.getString("message", "") : "");
        }
    }

    /**
     * A UPI step came back. From the verification page (request 105) the result carries its
     * status: 0 paid, anything else failed. From the UPI app (the presenter's request code) the
     * payment is then waited for on the verification page.
     */
    public void handleUpiResult(Intent intent) {
        // A CommModel extra is the verification page's answer. Its status decides the outcome, and
        // order_payment_failed is the fallback message.
        java.io.Serializable comm = intent != null ? intent.getSerializableExtra("comm_model") : null;
        if (comm instanceof app.payments.verification.viewmodel.VerificationViewModel.CommModel) {
            app.payments.verification.viewmodel.VerificationViewModel.CommModel result =
                    (app.payments.verification.viewmodel.VerificationViewModel.CommModel) comm;
            if (result.getStatus() != null && result.getStatus() == 0) {
                onPaymentSuccess(result.getTrackId(), result.getMessage());
            } else {
                onPaymentFailed(TextUtils.isEmpty(result.getMessage()) ? ResourceUtils.getString(R.string.order_payment_failed) : result.getMessage());
            }
            return;
        }
        // Otherwise the track id comes from pendingTrackId, or from the stored response when that
        // is empty. Without one, or while detached, the payment counts as failed. With one, the
        // verification page opens for result 105 with a waiting message.
        String trackId = pendingTrackId;
        if (TextUtils.isEmpty(trackId) && onlineOrderResponse != null) {
            trackId = onlineOrderResponse.getTrackId();
        }
        if (attached && !TextUtils.isEmpty(trackId)) {
            view.openUpiVerification(createInitModel(trackId, ResourceUtils.getString(R.string.order_upi_waiting)), 105);
        } else {
            onPaymentFailed(ResourceUtils.getString(R.string.order_payment_failed));
        }
    }

    /** After any result: the button's loader stops and the cart is checked again. */
    public void onActivityResultHandled() {
        // Stops the button loader and runs validateCart again, so the button follows the new
        // state; nothing happens while detached.
        if (attached && view != null) {
            ((OrderCartActivity) view).setCartButtonLoading(false);
            validateCart();
        }
    }
}
