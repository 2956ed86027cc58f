/*
 * Fetches the payment options for a checkout or for the accounts page and turns the server's
 * categories into recycler rows. fetchPaymentMethods reads its inputs from goldMinOrderValue,
 * picks a pay type from the source string and sends the request. buildItems reads the response
 * held in paymentsRepository, adds a header row per category and hands the items to the add*Item
 * helpers. Those helpers share the headerPending flag, so only the first row under a header shows
 * it. Card, wallet and preference changes each report to a PaymentMethodsCallback and call reload
 * on success, which fetches the list again.
 */
package payments.methods;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.common.RepositoryNeverInitializedException;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.payments.R;
import payments.zomato.paymentkit.banks.ZBank;
import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.models.GSONGenericResponseObject;
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse;
import com.zomato.library.payments.models.PaymentCategoryType;
import com.zomato.library.payments.paymentmethods.model.data.PaymentCategory;
import com.zomato.library.payments.paymentmethods.model.data.Subtype;
import com.zomato.library.payments.paymentmethods.model.data.UserUsedPayment;
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi;
import com.zomato.library.payments.paymentmethods.recyclerview.items.OtherWalletItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMethodItem;
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem;
import com.zomato.library.payments.wallets.EvlaVik;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import retrofit2.Response;

import app.card.CardRepository;
import app.card.callback.DeleteCardListener;
import app.card.request.CardDeleteRequest;
import app.http.GsonHelper;
import f.b.g.g.livedata.ApiCallback;
import app.payments.upi.PaymentConfig;
import app.payments.upi.PaymentHelper;
import app.payments.upi.PaymentAppsHeaders;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.ui.presenter.BasePresenter;
import app.ui.util2.SpanFactory;
import app.ui.utils.AppUiHelpers;
import payments.adapter.items.PaymentItemBuilder;
import payments.common.PaymentComponent;
import app.disbursement.model.PaymentResponseWrapper;
import app.disbursement.model.UpiOptionResponse;

import okhttp3.FormBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PaymentMethodsFragment extends BasePresenter<BasePresenter.BookingSummaryListener> {
    /**
     * Static handle read by getInstance. The constructor does not assign it, so getInstance throws
     * RepositoryNeverInitializedException until some caller sets it.
     */
    public static PaymentMethodsFragment instance;

    public static PaymentMethodsFragment getInstance() throws RepositoryNeverInitializedException {
        if (instance == null) {
            throw new RepositoryNeverInitializedException();
        }
        return instance;
    }

    /**
     * buildItems dereferences getResponse().getPaymentMethods() on this without a null check, so
     * it must be set before buildItems runs; getTitle tolerates null.
     */
    public PaymentResponseWrapper paymentsRepository;
    /**
     * updateWalletItems matches item wallets against this list by wallet id. The list is final, so
     * its contents change in place rather than the list being replaced.
     */
    public final List<EvlaVik> wallets = new ArrayList<>();
    public int resId;
    public String voucherCode;
    public String tipAmount;
    public int cityId;
    public String paymentInfoData;
    public String source;
    /**
     * Kept across calls: fetchPaymentMethods overwrites it only when goldMinOrderValue has
     * sub_total_amount, so a reload without that key resends the previous value (0 before any).
     */
    public double subTotal = 0;
    public boolean isDelivery = true;
    /**
     * Created lazily by deleteCard with the PaymentConfig token and reused on later deletes.
     */
    public CardRepository cardRepository;
    public boolean inProgress;
    public PaymentComponent paymentComponent;
    /**
     * Retrofit service built once per presenter; fetchPaymentMethods, updatePaymentMethod and
     * removeWallet all send through it.
     */
    public PaymentMethodsApi api = RetrofitHelper.createService(PaymentMethodsApi.class);

    public PaymentMethodsFragment(String logTag, PaymentMethodsHost paymentMethodsHost, Bundle data) {
        super(logTag, paymentMethodsHost, data);
    }

    /**
     * Result hook for card, wallet and preference changes. onFailure gets null when there is no
     * server message, for example on a transport error or an empty body.
     */
    public interface PaymentMethodsCallback {
        void onSuccess(String message);

        void onFailure(String errorMessage);
    }

    public interface PaymentMethodsHost extends BookingSummaryListener {
        void onRefresh();
    }

    public class SelectedPaymentMethod {
        @Expose
        @SerializedName("payment_method_type")
        public String paymentMethodType;
        /**
         * Position of the method among the PaymentMethodItem rows, counted from 0.
         */
        @Expose
        @SerializedName("value")
        public int value;
        @Expose
        @SerializedName("payment_method_name")
        public String paymentMethodName;

        public SelectedPaymentMethod(String paymentMethodType, int value, String paymentMethodName) {
            this.paymentMethodType = paymentMethodType;
            this.value = value;
            this.paymentMethodName = paymentMethodName;
        }
    }

    /**
     * Copies the request inputs from goldMinOrderValue into fields, then sends one request whose
     * reply goes to applyDiscountOffers along with this presenter. Missing int keys read as 0 and
     * missing strings as empty; both are sent as null rather than as 0 or an empty string.
     */
    public void fetchPaymentMethods() {
        resId = goldMinOrderValue.getInt("res_id", 0);
        source = goldMinOrderValue.getString("source", "");
        voucherCode = goldMinOrderValue.getString("voucher_code", "");
        tipAmount = goldMinOrderValue.getString("tip_amount", "");
        cityId = goldMinOrderValue.getInt("city_id", 0);
        paymentInfoData = goldMinOrderValue.getString("payment_info_data", "");
        // Without an "is_delivery" key this reads true, so the request goes out as "delivery",
        // matching the field's starting value.
        isDelivery = goldMinOrderValue.getBoolean("is_delivery", true);
        if (goldMinOrderValue.containsKey("sub_total_amount")) {
            subTotal = goldMinOrderValue.getDouble("sub_total_amount");
        }

        String orderType = "";
        String payType = null;

        // Maps each known source to a fixed pay type; for example "order_cart_page" sends
        // DELIVERY. Any other source, "accounts_page" included, falls to the default branch.
        switch (source) {
            case "buy_gold_page":
                payType = "RED";
                break;
            case "buy_events_page":
                payType = "ZEVENTS";
                break;
            case "buy_treats_page":
                payType = "ZA_SUBSCRIPTION";
                break;
            case "buy_tips_page":
                payType = "ZTIP";
                break;
            case "deals_cart":
                payType = "ZOMATO_DEALS";
                break;
            case "order_cart_page":
                payType = "DELIVERY";
                break;
            case "post_order_payment":
                payType = "DELIVERY_BP";
                break;
            case "infinity_cart":
                payType = "INFINITY";
                break;
            case "dine_master_cart":
                payType = "CONTACTLESS_DINING";
                break;
            case "zomato_pay_cart":
                payType = "CASHLESS";
                break;
            case "zomaland_cart":
                payType = "ZOMALAND";
                break;
            default:
                // Sources with no case reuse the PaymentConfig token as the pay type, or send null
                // when that token is empty.
                payType = (TextUtils.isEmpty(PaymentConfig.getInstance().token)) ? null : PaymentConfig.getInstance().token;
                break;
        }

        if (isDelivery) {
            orderType = "delivery";
        } else {
            orderType = "takeaway";
        }

        // Only the X-PAYMENTS-APPS entry of the built headers is forwarded.
        String paymentAppsHeader = PaymentAppsHeaders.Companion.buildHeaders().get("X-PAYMENTS-APPS");
        // accounts_page is the only source that sends 1 as the second argument; all others send
        // null. subTotal is the one numeric argument always sent, even when it is 0.
        api.getPaymentMethods(
                resId == 0 ? null : resId,
                Objects.equals(source, "accounts_page") ? 1 : null,
                payType,
                TextUtils.isEmpty(voucherCode) ? null : voucherCode,
                subTotal,
                TextUtils.isEmpty(tipAmount) ? null : tipAmount,
                cityId == 0 ? null : cityId,
                TextUtils.isEmpty(paymentInfoData) ? null : paymentInfoData,
                paymentAppsHeader,
                orderType).enqueue(new applyDiscountOffers(this));
    }

    /**
     * Set by buildItems after each category header and cleared by consumeHeaderFlag, so which row
     * shows the header depends on the order in which the add*Item helpers run.
     */
    public boolean headerPending = false;

    // Returns true only for the first item after a category header
    public final boolean consumeHeaderFlag() {
        if (headerPending) {
            headerPending = false;
            return true;
        }
        return false;
    }

    /**
     * Every source except accounts_page counts, an empty source included; the right-icon rules use
     * this to always show the proceed icon off the accounts page.
     */
    public final boolean isNotAccountsPage() {
        return !("accounts_page".equals(source));
    }

    /**
     * Subtypes with a linked wallet are always added as wallet rows. The rest are all added when
     * addAll is false, but only those PaymentHelper.isSupportedType accepts when addAll is true.
     * Example: with addAll true, a linked wallet plus an unsupported subtype yields just the
     * wallet row. A null subtype list adds nothing.
     */
    public final void addCategoryItems(ArrayList<CustomRecyclerViewData> items, PaymentCategory category, boolean addAll) {
        if (category.getSubtypes() != null) {
            for (Subtype subtype : category.getSubtypes()) {
                if (subtype.getLinkedWallet() != null) {
                    addLinkedWalletItem(items, subtype, addAll, false);
                } else {
                    if (!addAll) {
                        addSubtypeItem(items, subtype, false);
                    }
                    if (addAll) {
                        if (PaymentHelper.isSupportedType(subtype.getType())) {
                            addSubtypeItem(items, subtype, false);
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds one UPI row of item type 5. paymentCategory is read only on the accounts page with
     * addAll true, so buildItems can pass null when addAll is false.
     */
    public final void addUpiItem(ArrayList<CustomRecyclerViewData> items, ZUpi zUpi, PaymentCategoryType paymentCategory, boolean addAll) {
        PaymentItemBuilder paymentItemBuilder = new PaymentItemBuilder();
        paymentItemBuilder.setImageUrl(zUpi.getImageUrl());
        paymentItemBuilder.setTitle(zUpi.getDisplayName());
        paymentItemBuilder.setSubtitle(zUpi.getSubtitle());
        paymentItemBuilder.setDescription(zUpi.getDescription());
        // An empty color string falls back to the default text color; a non-empty one is parsed by
        // SpanFactory. The same rule applies to every color set in these helpers.
        paymentItemBuilder.setSubtitleColor(TextUtils.isEmpty(zUpi.getSubtitleColor()) ? ResourceUtils.getColor(R.color.z_text_color) :
                SpanFactory.parseColor(zUpi.getSubtitleColor()));
        paymentItemBuilder.setDescriptionColor(TextUtils.isEmpty(zUpi.getDescriptionColor()) ? ResourceUtils.getColor(R.color.z_text_color) :
                SpanFactory.parseColor(zUpi.getDescriptionColor()));
        paymentItemBuilder.setShowHeader(consumeHeaderFlag());
        paymentItemBuilder.setUpi(zUpi);
        paymentItemBuilder.setIcon(PaymentHelper.getIcon(zUpi));
        paymentItemBuilder.setItemType(5);
        // Right icon: proceed off the accounts page. On it, with addAll true, three dots unless
        // the category key equals the PaymentCategoryType wallet constant's key; with addAll
        // false, proceed.
        paymentItemBuilder.setRightIcon(isNotAccountsPage() ? ResourceUtils.getString(R.string.iconfont_proceed) : addAll ? ResourceUtils.getString(paymentCategory.getKey().equals(PaymentCategoryType.ZOMATO_WALLET.getKey()) ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical) : ResourceUtils.getString(R.string.iconfont_proceed));
        paymentItemBuilder.setEnabled(true);
        paymentItemBuilder.setWalletType("upi");
        items.add(paymentItemBuilder.build());
    }

    /**
     * Builds a plain subtype row of item type 999. showCrossed becomes the row's selected flag,
     * and the subtype's own type string becomes the wallet type.
     */
    public final void addSubtypeItem(ArrayList<CustomRecyclerViewData> items, Subtype subtype, boolean showCrossed) {
        PaymentItemBuilder paymentItemBuilder = new PaymentItemBuilder();
        paymentItemBuilder.setImageUrl(subtype.getImageUrl());
        paymentItemBuilder.setTitle(subtype.getDisplayText());
        paymentItemBuilder.setSubtitle(subtype.getSubtitle());
        paymentItemBuilder.setDescription(subtype.getDescription());
        paymentItemBuilder.setShowHeader(consumeHeaderFlag());
        paymentItemBuilder.setSubtitleColor(TextUtils.isEmpty(subtype.getSubtitleColor()) ? ResourceUtils.getColor(R.color.z_text_color) :
                SpanFactory.parseColor(subtype.getSubtitleColor()));
        paymentItemBuilder.setDescriptionColor(TextUtils.isEmpty(subtype.getDescriptionColor()) ? ResourceUtils.getColor(R.color.z_text_color) :
                SpanFactory.parseColor(subtype.getDescriptionColor()));
        paymentItemBuilder.setEnabled(true);
        paymentItemBuilder.setSubtype(subtype);
        paymentItemBuilder.setIcon(PaymentHelper.getIcon(subtype));
        paymentItemBuilder.setItemType(999);
        paymentItemBuilder.setSelected(showCrossed);
        paymentItemBuilder.setWalletType(subtype.getType());

        items.add(paymentItemBuilder.build());
    }

    /**
     * Builds a wallet row from the subtype's linked wallet. First it writes the subtype's recharge
     * flag, description, subtitle and their colors onto the wallet, overwriting whatever it had.
     * Popup data is copied only when the wallet has none.
     */
    public final void addLinkedWalletItem(ArrayList<CustomRecyclerViewData> items, Subtype subtype, boolean addAll, boolean showCrossed) {
        EvlaVik wallet = subtype.getLinkedWallet();
        String subtypeCategory = subtype.getPaymentCategory();
        wallet.setRechargeAvailable(subtype.getRechargeAvailable());
        wallet.setDescription(subtype.getDescription());
        wallet.setDescriptionColor(subtype.getDescriptionColor());
        wallet.setSubtitle(subtype.getSubtitle());
        wallet.setSubtitleColor(subtype.getSubtitleColor());
        if (wallet.getPopupData() == null)
            wallet.setPopupData(subtype.getPopupData());
        PaymentItemBuilder paymentItemBuilder = new PaymentItemBuilder();
        paymentItemBuilder.setImageUrl(subtype.getImageUrl());
        // Postpaid wallets show only the display text; others append the balance. For example,
        // display text Wallet with balance display 120 gives "Wallet (120)".
        paymentItemBuilder.setTitle(wallet.getmWalletType().equals("postpaid_wallet") ? subtype.getDisplayText() :
                String.format("%s (%s)", subtype.getDisplayText(), wallet.getBalance_display()));
        paymentItemBuilder.setSubtitle(subtype.getSubtitle());
        paymentItemBuilder.setDescription(subtype.getDescription());
        paymentItemBuilder.setShowHeader(consumeHeaderFlag());
        paymentItemBuilder.setSubtitleColor(TextUtils.isEmpty(subtype.getSubtitleColor()) ? ResourceUtils.getColor(R.color.z_text_color) :
                SpanFactory.parseColor(subtype.getSubtitleColor()));
        paymentItemBuilder.setDescriptionColor(TextUtils.isEmpty(subtype.getDescriptionColor()) ? ResourceUtils.getColor(R.color.z_text_color) :
                SpanFactory.parseColor(subtype.getDescriptionColor()));
        paymentItemBuilder.setEnabled(true);
        // Same icon rule as UPI rows, except that in addAll mode on the accounts page the credits
        // category string is the one that keeps the proceed icon.
        paymentItemBuilder.setRightIcon(isNotAccountsPage() ? ResourceUtils.getString(R.string.iconfont_proceed) : addAll ? ResourceUtils.getString(subtypeCategory.equals("zomato_credits") ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical) : ResourceUtils.getString(R.string.iconfont_proceed));
        // The saved label appears only when addAll is false and the category is not the credits
        // one.
        paymentItemBuilder.setRightText(addAll || (subtypeCategory.equals("zomato_credits")) ? null : ResourceUtils.getString(R.string.payment_saved));
        paymentItemBuilder.setWallet(wallet);
        // Credits rows are type 4 and other wallet rows are type 3; updateWalletItems refreshes
        // exactly these two types.
        paymentItemBuilder.setItemType(subtypeCategory.equals("zomato_credits") ? 4 : 3);
        // Any wallet type other than postpaid_wallet is marked prepaid.
        paymentItemBuilder.setPrepaid(!(wallet.getmWalletType().equals("postpaid_wallet")));
        paymentItemBuilder.setIcon(PaymentHelper.getIcon(subtype));
        paymentItemBuilder.setRightColor(ResourceUtils.getColor(R.color.color_red));
        paymentItemBuilder.setSelected(showCrossed);
        paymentItemBuilder.setWalletType(wallet.getmWalletType());
        items.add(paymentItemBuilder.build());
    }

    /**
     * Empty hook that reload runs before fetching again; a subclass can override it.
     */
    public void onPreload() {

    }

    /**
     * Returns "Pay " followed by the sub_total string, so sub_total 250 gives "Pay 250". Returns
     * null when the key is absent or empty, and buildItems then adds no top header. This reads
     * sub_total, not the sub_total_amount key used for the request.
     */
    public String getPayButtonText() {
        if (goldMinOrderValue.containsKey("sub_total") && !TextUtils.isEmpty(goldMinOrderValue.getString("sub_total"))) {
            return app.ui.utils.AppUiHelpersKt.concat("Pay ", goldMinOrderValue.getString("sub_total"));
        }
        return null;
    }
    /**
     * Rows follow response order: an optional pay header first, then for each category a header
     * row followed by its items. A third-party wallet category that contains the pinned wallet
     * type gets special grouping. The UPI category lists the response's UPI options. Every other
     * category goes through addCategoryItems with addAll false.
     */
    public List<CustomRecyclerViewData> buildItems() {
        ArrayList<CustomRecyclerViewData> items = new ArrayList<>(5);
        String payButtonText = getPayButtonText();
        if (!TextUtils.isEmpty(payButtonText)) {
            items.add(0, new PaymentPageHeaderItem(payButtonText));
        }

        List<PaymentCategory> paymentCategories = paymentsRepository.getResponse().getPaymentMethods().getPaymentCategories();
        if (paymentCategories != null) {
            for (PaymentCategory category : paymentCategories) {

                HeaderRvData headerRvData = new HeaderRvData(category.getTitle(), category.getSubtitle());
                headerRvData.setType(2);
                items.add(headerRvData);

                // Armed after each header, so the next row built by an add*Item helper carries
                // showHeader.
                headerPending = true;
                // Fills missing popup data on this category's used banks, cards and UPI options
                // from its subtypes.
                applyPopupData(category.getSubtypes(), category.getUserUsedPayments());
                if (category.getPaymentCategoryType() == PaymentCategoryType.THIRD_PARTY_WALLET) {
                    List<Subtype> subtypes = category.getSubtypes();
                    // Looks for a subtype of the one wallet type this branch pins to the top.
                    // Without one, the category takes the generic path below.
                    boolean containsPaytm = false;
                    if (!ListUtils.isNullOrEmpty(subtypes)) {
                        for (Subtype subtype : subtypes) {
                            if ("paytm".equals(subtype.getType())) {
                                containsPaytm = true;
                                break;
                            }
                        }
                    }

                    if (containsPaytm) {
                        if (ListUtils.isNullOrEmpty(subtypes)) continue;

                        if (!ListUtils.isNullOrEmpty(subtypes)) {
                            // Adds only the first subtype of the pinned type, as a wallet row if
                            // it has a linked wallet, with showCrossed false.
                            for (Subtype subtype : subtypes) {
                                if ("paytm".equals(subtype.getType())) {
                                    if (subtype.getLinkedWallet() != null) {
                                        addLinkedWalletItem(items, subtype, false, false);
                                    } else {
                                        addSubtypeItem(items, subtype, false);
                                    }
                                    break;
                                }
                            }
                        }

                        // True here whenever subtypes is non-empty; it is then replaced by the
                        // group's expanded flag.
                        boolean hasOtherWallets = !ListUtils.isNullOrEmpty(subtypes);

                        if (hasOtherWallets) {
                            String walletsStr = "";
                            List<String> subtypesStrList = new ArrayList<>(5);
                            ArrayList<CustomRecyclerViewData> walletItems = new ArrayList<>(5);
                            boolean containsLinkedWallet = false;
                            if (!ListUtils.isNullOrEmpty(subtypes)) {
                                // Each other subtype goes into the group's own list with
                                // showCrossed true, and its non-empty display text goes into the
                                // summary. For example, other subtypes A and B give the summary
                                // "A, B" and two group rows.
                                for (Subtype subtype : subtypes) {
                                    if (!"paytm".equals(subtype.getType())) {
                                        if (!subtype.getDisplayText().isEmpty()) {
                                            subtypesStrList.add(subtype.getDisplayText());
                                        }
                                        if (subtype.getLinkedWallet() != null) {
                                            addLinkedWalletItem(walletItems, subtype, false, true);
                                            containsLinkedWallet = true;
                                        } else {
                                            addSubtypeItem(walletItems, subtype, true);
                                        }
                                    }
                                }
                            }
                            if (!subtypesStrList.isEmpty()) {
                                walletsStr = TextUtils.join(", ", subtypesStrList);
                            }
                            OtherWalletItem otherWalletItem = new OtherWalletItem(ResourceUtils.getString(R.string.other_wallets), walletsStr, containsLinkedWallet, walletItems);
                            // The group row is added only when its items list is non-empty.
                            if (otherWalletItem.items.size() > 0)
                                items.add(otherWalletItem);
                            // From here on, the other subtypes are also added as top-level rows
                            // only if the group reports itself expanded.
                            hasOtherWallets = otherWalletItem.expanded;
                        }

                        // These top-level rows repeat the group's subtypes, again with showCrossed
                        // true. The pinned row has already consumed headerPending, so none of them
                        // shows a header.
                        if (hasOtherWallets && !ListUtils.isNullOrEmpty(subtypes)) {
                            for (Subtype subtype : subtypes) {
                                if (!"paytm".equals(subtype.getType())) {
                                    if (subtype.getLinkedWallet() != null) {
                                        addLinkedWalletItem(items, subtype, false, true);
                                    } else {
                                        addSubtypeItem(items, subtype, true);
                                    }
                                }
                            }
                        }

                        // Skips both the UPI path and the generic path for this category.
                        continue;
                    }
                }

                // For UPI, rows come from the response-level UPI options, not from the subtypes.
                // With no options, the category keeps its header row but gets no items.
                if (category.getPaymentCategoryType() == PaymentCategoryType.UPI) {
                    int i = 0;
                    List<Subtype> subtypes = category.getSubtypes();
                    List<UpiOptionResponse> upiOptions = paymentsRepository.getResponse().getPaymentMethods().getUpiOptions();
                    if (ListUtils.isNullOrEmpty(upiOptions)) continue;
                    String type = "";
                    PaymentCategoryType categoryType = null;

                    // Only the first subtype is read: its type is stamped on every UPI option and
                    // its category type is passed along. When it is absent or has no type, type
                    // stays empty and the category type stays null.
                    if (!ListUtils.isNullOrEmpty(subtypes) && subtypes.get(i) != null && subtypes.get(i).getType() != null) {
                        type = subtypes.get(i).getType();
                        categoryType = subtypes.get(i).getPaymentCategoryType();
                    }

                    for (UpiOptionResponse upiOptionResponse : upiOptions) {
                        // Options without a UPI object are skipped. setPaymentType changes the
                        // option object held in the response.
                        if (upiOptionResponse.getUpiOption() != null) {
                            ZUpi upi = upiOptionResponse.getUpiOption();
                            upi.setPaymentType(type);
                            addUpiItem(items, upi, categoryType, false);
                        }
                    }
                } else {
                    addCategoryItems(items, category, false);
                }
            }
        }

        return items;
    }

    /**
     * A null anywhere along the response chain raises a NullPointerException, which is logged and
     * gives an empty title. A null paymentsRepository also gives an empty title, without logging.
     */
    public String getTitle() {
        String title = "";
        if(paymentsRepository!=null) {
            try {
                title = paymentsRepository.getResponse().getPaymentMethods().getPageHeader().getTitle();
            } catch (NullPointerException e) {
                ZCrashLogger.logException(e);
            }
        }
        return title;
    }

    /**
     * Each used bank, card or UPI option that lacks popup data takes it from subtypes of type
     * bank, card or upi. Because only a null is filled, the first matching subtype with non-null
     * popup data wins: card subtypes [none, P1, P2] give the card P1. If either list is null,
     * nothing is done.
     */
    public final void applyPopupData(List<Subtype> subtypes, List<UserUsedPayment> userUsedPayments) {
        if (subtypes == null || userUsedPayments == null)
            return;

        for (Subtype subtype : subtypes) {
            for (UserUsedPayment userUsedPayment : userUsedPayments) {
                if (userUsedPayment.getBank() != null) {
                    ZBank bank = userUsedPayment.getBank();
                    if (bank.getPopupData() == null && "bank".equals(subtype.getType()))
                        bank.setPopupData(subtype.getPopupData());
                }

                if (userUsedPayment.getCard() != null) {
                    ZCard card = userUsedPayment.getCard();
                    if (card.getPopupData() == null && "card".equals(subtype.getType()))
                        card.setPopupData(subtype.getPopupData());
                }

                if (userUsedPayment.getUpiOption() != null) {
                    ZUpi upi = userUsedPayment.getUpiOption();
                    if (upi.getPopupData() == null && "upi".equals(subtype.getType()))
                        upi.setPopupData(subtype.getPopupData());
                }
            }
        }
    }

    /**
     * Emits a JSON array of type, position and title for each PaymentMethodItem, in list order.
     * Other rows are skipped and don't advance the index, so [header, A, B] gives A the value 0
     * and B the value 1.
     */
    public String serializeSelectedMethods(List<CustomRecyclerViewData> paymentMethodItems) {
        List<SelectedPaymentMethod> selectedPaymentMethodList = new ArrayList<>();

        int index = 0;
        for (CustomRecyclerViewData viewData : paymentMethodItems) {
            if (viewData instanceof PaymentMethodItem) {
                PaymentMethodItem paymentMethodItem = (PaymentMethodItem) viewData;
                SelectedPaymentMethod selectedPaymentMethod = new SelectedPaymentMethod(paymentMethodItem.paymentMethodType,
                        index,
                        paymentMethodItem.title);
                selectedPaymentMethodList.add(selectedPaymentMethod);
                index++;
            }
        }

        return GsonHelper.toJson(selectedPaymentMethodList);
    }

    /**
     * Posts the preference change as form fields; PaymentMethodsResponseCallback reports the
     * outcome and reloads the list on success.
     */
    public final void updatePaymentMethod(Long id, String type, String state, final PaymentMethodsCallback callback) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("payment_method_id", String.valueOf(id));
        params.add("payment_method_type", type);
        params.add("pref_status", state);

        api.updatePaymentMethodPreference(params.build())
                .enqueue(new PaymentMethodsResponseCallback(this, callback));
    }

    /**
     * Order: progress is shown first, then the onPreload hook runs, then fetchPaymentMethods
     * rereads goldMinOrderValue and sends the request.
     */
    public void reload() {
        listener.showProgress();
        Map<String, String> params = new HashMap<>(1);
        onPreload();
        params = new HashMap<>(1);
        fetchPaymentMethods();
    }

    /**
     * Success reports the repository's message and then reloads; failure only reports.
     */
    public void deleteCard(int cardId, final PaymentMethodsCallback callback) {
        CardDeleteRequest cardDeleteRequest = new CardDeleteRequest(cardId);

        if (cardRepository == null) {
            cardRepository = new CardRepository(PaymentConfig.getInstance().token);
        }

        cardRepository.deleteCard(cardDeleteRequest, new DeleteCardListener() {
            @Override
            public void onDeleteCardSuccess(String message) {
                callback.onSuccess(message);
                reload();
            }

            @Override
            public void onDeleteCardFailure(String errorMessage) {
                callback.onFailure(errorMessage);
            }
        });
    }

    /**
     * Posts wallet_id with the PaymentConfig token. Transport errors, a non-success HTTP reply, an
     * empty body or a missing inner response all report onFailure(null). A status other than
     * "success" reports the server message. "success" reports the message and then reloads.
     */
    public void removeWallet(int walletId, final PaymentMethodsCallback callback) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("wallet_id", String.valueOf(walletId));

        String token = PaymentConfig.getInstance().token;

        api.removeWallet(token, params.build())
                .enqueue(new ApiCallback<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>() {
                    @Override
                    public void onFailureImpl(retrofit2.Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> call, Throwable t) {
                        callback.onFailure(null);
                    }

                    @Override
                    public void onResponseImpl(retrofit2.Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> call, Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            GsonGenericRemoveWalletResponse genericResponseObj = response.body().getResponse();
                            if (genericResponseObj == null) {
                                callback.onFailure(null);
                                return;
                            }
                            if ("success".equals(genericResponseObj.getStatus())) {
                                callback.onSuccess(genericResponseObj.getMessage());
                                reload();
                            } else {
                                callback.onFailure(genericResponseObj.getMessage());
                            }
                        } else {
                            callback.onFailure(null);
                        }
                    }
                });
    }

    // Replaces wallet items with the matching wallets from the latest wallet list
    public List<CustomRecyclerViewData> updateWalletItems(List<CustomRecyclerViewData> items) {
        // Updates the list in place and returns the same list. For each item of type 3 or 4, the
        // first wallet in wallets with the same id replaces the item's wallet. No match leaves the
        // item's wallet and title unchanged.
        for (CustomRecyclerViewData data : items) {
            if (data instanceof PaymentMethodItem) {
                PaymentMethodItem item = (PaymentMethodItem) data;
                if (item != null && item.wallet != null) {
                    final int wtype = item.itemType;
                    final EvlaVik walletItem = item.wallet;
                    if (wtype == 3 || wtype == 4) {
                        for (EvlaVik wallet : wallets) {
                            if (wallet.getWallet_id() == walletItem.getWallet_id()) {
                                // The new wallet takes over the old one's recharge flag,
                                // description, subtitle, colors and popup data. The title is
                                // rebuilt as in addLinkedWalletItem, but from the new wallet's
                                // display text.
                                item.wallet = wallet;
                                wallet.setRechargeAvailable(walletItem.getRechargeAvailable());
                                item.title = wallet.getmWalletType().equals("postpaid_wallet") ? wallet.getDisplayText() :
                                        String.format("%s (%s)", wallet.getDisplayText(), wallet.getBalance_display());
                                wallet.setDescription(walletItem.getDescription());
                                wallet.setDescriptionColor(walletItem.getDescriptionColor());
                                wallet.setSubtitle(walletItem.getSubtitle());
                                wallet.setSubtitleColor(walletItem.getSubtitleColor());
                                wallet.setPopupData(walletItem.getPopupData());
                                break;
                            }
                        }
                    }
                }
                // Every PaymentMethodItem has loading cleared, whether or not a wallet matched.
                item.loading = false;
            } else if (data instanceof OtherWalletItem) {
                OtherWalletItem otherWalletItem = (OtherWalletItem) data;
                // Recurses into the group's nested rows so grouped wallets are refreshed too.
                updateWalletItems(otherWalletItem.items);
            }
        }
        return items;
    }
}
