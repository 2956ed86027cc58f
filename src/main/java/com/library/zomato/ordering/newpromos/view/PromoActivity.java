/*
 * Shows the promo codes available for a cart, grouped under headers, and lets one of them be
 * applied. onCreate reads the restaurant, payment and cart context from intent extras, or from
 * MenuSingleton when there are none. It then builds the view model around a repository given those
 * same values, registers the view model observers and starts fetchPromos. fetchPromos picks one of
 * two API calls by business type and passes the result to bindPromoResponse, which flattens the
 * promo groups into header, voucher and separator rows or shows the empty view. Codes reach
 * applyVoucher through applyPromoCode, which only calls the view model when no promo is applied
 * yet.
 */
package com.library.zomato.ordering.newpromos.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment;
import com.library.zomato.ordering.newpromos.repo.model.PromoData;
import com.library.zomato.ordering.newpromos.repo.model.Voucher;
import com.library.zomato.ordering.newpromos.repo.network.PromoServiceRepoImpl;
import com.library.zomato.ordering.newpromos.view.model.PromoHeaderData;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.nitro.editText.PromoEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13;
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import app.ui.utils.AppUiHelpers;
import app.menucart.state.ActivityResult2;
import app.resources.ResourceIdSwitch;
import app.location.LocationCacheManager;
import app.promo.flow.PromoFlowView;
import app.promo.payment.PromoPaymentState;
import app.promo.payment.api.PromoApiService;
import app.promo.payment.model.PromoResponse;
import app.ordering.shared.core.promos.view.PromoDataObserver;
import app.ordering.shared.core.promos.view.PromoEditorActionListener;
import app.ordering.shared.core.promos.view.PromoErrorObserver;
import app.ordering.shared.core.promos.view.PromoHeaderObserver;
import app.ordering.shared.core.promos.view.PromoItemListener;
import app.ordering.shared.core.promos.view.PromoLoadingObserver;
import app.ordering.shared.core.promos.view.PromoObserver;
import app.ordering.shared.core.promos.view.PromoRefreshListener;
import app.ordering.shared.core.promos.view.PromoRightActionListener;
import app.ordering.shared.core.promos.view.PromoStateObserver;
import app.ordering.shared.core.promos.view.PromoVoucherObserver;
import app.ordering.shared.core.promos.view.ToolbarBackListener;
import app.ordering.shared.core.promos.view.adapter.PromoAdapter;
import app.ordering.shared.core.tracking.events.EventTracker;
import f.b.g.g.livedata.ApiCallback;
import app.auth.token.NetworkUtils;
import app.resources3.ListUtils;
import app.resources3.ResourceUtils;
import app.ui.base.BaseActivity2;
import app.uikit.overlay.BooleanCallback;
import app.ui.kit.lib.organisms.snippets.imagetext.type13.ImageTextSnippetType13View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The public fields are shared state: onCreate or loadMenuParams write them once, and the fetch,
 * binding and tracking code read them later.
 */
public class PromoActivity extends BaseActivity2 implements PromoDetailsFragment.PromoCodeApplyListener {
    public PromoEditText promoEditText;
    public PromoAdapter promoAdapter;
    public RecyclerView recyclerView;
    public BooleanCallback loadingOverlay;
    public View noPromosView;
    public View overlayView;
    public View broadSeparator;
    /**
     * These start as "" but can become null when onCreate reads them with getString and the extra
     * has no value; later readers therefore guard them with TextUtils.isEmpty or a literal-first
     * equals.
     */
    public String paymentMethodId = "";
    public String paymentMethodType = "";
    public String paymentMethodTypeForPromo = "";
    public String paymentMode = "";
    public int resId;
    public PromoFlowView viewModel;
    public String postbackParams = "";
    public LinearLayout promoContainer;
    public String cartSubtotalAmount = "";
    /**
     * Stays null when the screen starts without extras; fetchPromos then takes the ORDER branch
     * because only ZOMATO_PAY picks the other call.
     */
    public BusinessType businessType;

    /**
     * Chooses the request in fetchPromos: ORDER sends a form-encoded applyPromo call, ZOMATO_PAY
     * calls fetchCashlessPromo with plain arguments.
     */
    public enum BusinessType {
        ORDER,
        ZOMATO_PAY
    }

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public void applyPromoCode(String str) {
        PromoVHData promoVHData;
        // Scans the adapter's current rows, so a code can only be applied if it belongs to a
        // voucher loaded by the last bindPromoResponse; header and separator rows are skipped by
        // the type check.
        Iterator<CustomRecyclerViewData> it = promoAdapter.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                promoVHData = null;
                break;
            }
            CustomRecyclerViewData next = it.next();
            if (next instanceof PromoVHData) {
                promoVHData = (PromoVHData) next;
                // Only the first voucher whose code matches, ignoring case, is used; if none
                // matches, the loop ends with promoVHData set to null and nothing is applied.
                if (promoVHData.getVoucher() != null && promoVHData.getVoucher().getVoucherCode().equalsIgnoreCase(str)) {
                    break;
                }
            }
        }
        if (promoVHData != null) {
            applyVoucher(promoVHData);
        }
    }

    /**
     * The literal comes first, so a null paymentMode gives false instead of throwing.
     */
    public final boolean isPickup() {
        return "pickup".equals(paymentMode);
    }

    public final void applyVoucher(PromoVHData promoVHData) {
        // While a promo is already applied, a second selection does nothing at all, not even
        // tracking.
        if (!viewModel.isPromoApplied()) {
            Voucher voucher = promoVHData.getVoucher();
            // This is the global index set in bindPromoResponse, counted across all groups rather
            // than within one group.
            int position = promoVHData.getPosition();
            viewModel.onPromoSelected(promoVHData);
            // Records the restaurant id, voucher code, offer id, payment type, list position and
            // service mode for this selection.
            EventTracker.trackEvent(

                    "PromoPagePromoApplyClicked",
                    Integer.toString(resId),
                    voucher.getVoucherCode(),
                    Integer.toString(voucher.getOfferId()),
                    paymentMethodType,
                    Integer.toString(position),
                    paymentMode,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    isPickup());
        }
    }

    /**
     * Fallback used when onCreate gets no extras; postbackParams, cartSubtotalAmount and
     * businessType keep their defaults in that case.
     */
    public void loadMenuParams() {
        // String.valueOf always gives text here, so this id is never empty when it comes from the
        // menu.
        paymentMethodId = String.valueOf(MenuSingleton.instance.getSelectedPaymentMethodId());
        // Keeps the type as "" rather than null so later tracking and request code get a string.
        paymentMethodType = TextUtils.isEmpty(MenuSingleton.instance.paymentMethodType) ? "" : MenuSingleton.instance.paymentMethodType;
        resId = MenuSingleton.instance.restaurantId;
        // Produces the same "pickup" or "delivery" value that isPickup tests.
        paymentMode = MenuSingleton.instance.isPickupMode() ? "pickup" : "delivery";
    }

    public void bindPromoResponse(PromoResponse promoResponse) {

        // A null response, missing promo info or missing promo list all end in the empty-state
        // block at the bottom of this method.
        if (promoResponse != null && promoResponse.getPromoInfo() != null && promoResponse.getPromoInfo().getPromoList() != null) {
            broadSeparator.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Rows are built from the view model's merged result, not from the raw response passed
            // in.
            PromoResponse promoResponse2 = viewModel.mergePromoInfo(promoResponse);
            ArrayList arrayList = new ArrayList();
            List<PromoData> promoDataItems = promoResponse2.getPromoInfo().getPromoList();

            if (promoResponse2.snippets != null) {

                for (SnippetResponseData snippet : promoResponse2.snippets) {
                    // Only snippets of type v2_image_text_snippet_type_13 whose first list item
                    // exists are rendered; any other snippet is skipped silently.
                    if (snippet != null && snippet.getLayoutData() != null && snippet.getLayoutData().getLayoutType() != null && "v2_image_text_snippet_type_13".equals(snippet.getLayoutData().getSnippetType()) && snippet.getSnippetData() != null && (SnippetItemListResponse) snippet.getSnippetData() != null && ((SnippetItemListResponse) snippet.getSnippetData()).getItemList() != null && ((SnippetItemListResponse) snippet.getSnippetData()).getItemList().size() > 0 && ((SnippetItemListResponse) snippet.getSnippetData()).getItemList().get(0) != null) {
                        ImageTextSnippetType13View snippetView = new ImageTextSnippetType13View(promoContainer.getContext(), null);
                        snippetView.setData((V2ImageTextSnippetDataType13) ((SnippetItemListResponse) snippet.getSnippetData()).getItemList().get(0));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snippetView.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side));

                        // Each view is inserted at index 0, so the order ends up reversed: for
                        // snippets A then B, B sits above A at the top of the container.
                        promoContainer.addView(snippetView, 0);
                    }
                }
            }
            promoEditText.setVisibility(View.VISIBLE);
            // i numbers the vouchers across every group, so each voucher's position is its index
            // among all vouchers and not among rows.
            int i = 0;
            for (PromoData promoData : promoDataItems) {
                // Each group adds one header row, and the group's validity flag is passed to both
                // the header and its vouchers.
                arrayList.add(new PromoHeaderData(promoData.getTitle(), promoData.getSubTitle(), promoData.getIsValid() == 1));

                for (Voucher voucher : promoData.getVouchers()) {
                    PromoVHData promoVHData = new PromoVHData(voucher, promoData.getIsValid() == 1);
                    promoVHData.setMode(paymentMode);
                    promoVHData.setPaymentMethodID(paymentMethodId);
                    promoVHData.setPaymentMethodType(paymentMethodType);
                    promoVHData.setResID(resId);
                    promoVHData.setPosition(i);
                    arrayList.add(promoVHData);
                    // After each voucher a type-4 row is appended; with groups of 2 and 3 vouchers
                    // the rows become header, v0, sep, v1, header, v2, sep, v3, sep, v4 once the
                    // trailing ones are removed.
                    AppUiHelpers.addCustomRecyclerItem(4, arrayList);
                    i++;
                }

                // Drop the separator that follows the group's last voucher
                if (arrayList.size() > 0 && ((CustomRecyclerViewData) arrayList.get(arrayList.size() - 1)).getType() == 4) {
                    arrayList.remove(arrayList.size() - 1);
                }
            }
            // With that 2-and-3 example i is 5 here, so the total voucher count is what reaches
            // the view model and the load event.
            viewModel.selectPromoPosition(i);
            EventTracker.trackEvent(

                    "PromoPageLoaded",
                    Integer.toString(resId),
                    cartSubtotalAmount,
                    paymentMethodType,
                    Integer.toString(i),
                    "",
                    paymentMode,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    isPickup());
            // Because every group adds a header, the list is empty only when the promo list itself
            // had no groups.
            if (ListUtils.isNullOrEmpty(arrayList)) {
                noPromosView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                broadSeparator.setVisibility(View.GONE);
                return;
            }
            promoAdapter.setItems(arrayList);
            return;
        }
        noPromosView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        broadSeparator.setVisibility(View.GONE);
    }

    public void fetchPromos() {
        // The overlay stays visible until one of the callbacks below hides it, on success or on
        // failure.
        overlayView.setVisibility(View.VISIBLE);
        loadingOverlay.showLoader(true);

        PromoApiService promoApiService = RetrofitHelper.createZomatoService(PromoApiService.class);
        Map<String, String> commonParams = NetworkUtils.getCommonParams();
        LocationCacheManager.Companion companion = LocationCacheManager.Companion;
        if (companion.getCurrentLocation() != null) {
            Map<String, String> locationParams = companion.getCurrentLocation().getLocationParams();
            ((HashMap) commonParams).putAll(locationParams);
        }
        Call<PromoResponse> call;
        // The cashless call does not use the merged common and location map built above; only
        // applyPromo receives it.
        if (businessType == BusinessType.ZOMATO_PAY) {
            call = promoApiService.fetchCashlessPromo(resId, TextUtils.isEmpty(postbackParams) ? "" : postbackParams, paymentMethodType, paymentMethodId);
        } else {

            // Each form value falls back to "" when empty or null, so null extras from onCreate
            // never reach the form body.
            String str = "";
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("res_id", Integer.toString(resId));
            formBuilder.add("service_type", TextUtils.isEmpty(paymentMode) ? str : paymentMode);
            formBuilder.add("postback_params", TextUtils.isEmpty(postbackParams) ? str : postbackParams);
            formBuilder.add("payment_method_type", TextUtils.isEmpty(paymentMethodType) ? str : paymentMethodType);
            formBuilder.add("payment_method_id", TextUtils.isEmpty(paymentMethodId) ? str : paymentMethodId);
            formBuilder.add("payment_method_type_for_promo", TextUtils.isEmpty(paymentMethodTypeForPromo) ? str : paymentMethodTypeForPromo);
            PromoPaymentState.Companion paymentStateCompanion = PromoPaymentState.Companion;
            // The order field is sent only when the shared payment state holds one; otherwise the
            // key is left out.
            if (paymentStateCompanion.getInstance() != null && paymentStateCompanion.getInstance().order != null) {
                formBuilder.add("order", paymentStateCompanion.getInstance().order);
            }
            call = promoApiService.applyPromo(commonParams, formBuilder.build());
        }
        call.enqueue(new ApiCallback<PromoResponse>() {
            @Override
            public void onFailureImpl(Call<PromoResponse> call, Throwable th) {
                loadingOverlay.showLoader(false);
                overlayView.setVisibility(View.GONE);
                // A network failure is shown the same way as an empty promo list.
                bindPromoResponse(null);
            }

            @Override
            public void onResponseImpl(Call<PromoResponse> call, Response<PromoResponse> response) {
                loadingOverlay.showLoader(false);
                overlayView.setVisibility(View.GONE);
                // An unsuccessful status or an empty body also leads to the empty state rather
                // than an error message.
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    bindPromoResponse(null);
                    return;
                }

                // The list is bound first and only then is the same body handed to the view model
                // through updatePromoInfo.
                bindPromoResponse(response.body());
                viewModel.updatePromoInfo(response.body());
            }

        });
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Results for request code 980 are wrapped in ActivityResult2 and handled by the view
        // model; all other request codes go to the base activity.
        if (i == 980) {
            viewModel.handleFlowResult(new ActivityResult2(i, i2, intent));
        } else {
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the restaurant id, service mode and the view model's promo count before the screen
        // closes.
        EventTracker.trackEvent(

                "PromoPageBackButtonTapped",
                Integer.toString(resId),
                paymentMode,
                Integer.toString(viewModel.getPromoCount()),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                isPickup());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_promos);

        // The toolbar gets an empty title; the back listener is given this activity.
        setUpToolbar("", false, 0, new ToolbarBackListener(this));

        ZToolBar toolBar = getZToolBar();

        if (toolBar != null) {

            TextView leftIcon = toolBar.getLeftIcon();

            if (leftIcon != null) {

                Context context = leftIcon.getContext();

                if (context != null) {
                    // Replaces the left icon's glyph with the large left chevron from the icon
                    // font, only when the toolbar, icon and context all exist.
                    leftIcon.setText(context.getString(R.string.icon_font_chevron_left_large));
                }
            }
        }

        recyclerView = (RecyclerView) findViewById(R.id.promo_recycler_view);
        promoEditText = (PromoEditText) findViewById(R.id.promo_edit_text);
        overlayView = findViewById(R.id.overlay_viewholder);
        // The loading overlay wraps overlayView, which fetchPromos shows and hides around each
        // request.
        loadingOverlay = new BooleanCallback(overlayView);
        broadSeparator = findViewById(R.id.broad_separator);
        noPromosView = findViewById(R.id.no_promos);
        promoContainer = (LinearLayout) findViewById(R.id.linearContainer);
        ((NitroTextView) findViewById(R.id.no_promo_available_text)).setText(ResourceIdSwitch.INSTANCE.resolveString(R.string.no_promo_code_available, R.string.no_coupon_code_available));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The refresh control on the overlay is wired to PromoRefreshListener, given this
        // activity.
        loadingOverlay.getRefreshView().setOnRefreshClickListener(new PromoRefreshListener(this));
        promoEditText.setEditTextHint(ResourceIdSwitch.INSTANCE.resolveString(R.string.payment_enter_promo_code, R.string.payment_enter_coupon_code));
        promoEditText.setRightActionText(ResourceUtils.getString(R.string.apply));
        promoEditText.setLeftIconVisibilty(false);
        promoEditText.setOnRightActionClickListener(new PromoRightActionListener(this));
        promoEditText.setPadding(ResourceUtils.getDimensionPixelOffset2(com.zomato.ui.android.R.dimen.dimen_0),
                ResourceUtils.getDimensionPixelOffset2(com.zomato.ui.android.R.dimen.sushi_spacing_page_side),
                ResourceUtils.getDimensionPixelOffset2(com.zomato.ui.android.R.dimen.dimen_0),
                ResourceUtils.getDimensionPixelOffset2(com.zomato.ui.android.R.dimen.dimen_0));

        // Both the keyboard action and the right "apply" action are handled by listeners given
        // this activity.
        promoEditText.setOnEditorActionListener(new PromoEditorActionListener(this));
        promoEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clear the error shown under the field once the user edits the code
                ZEditTextFinal editText = promoEditText;
                editText.binding.errorTextView.setVisibility(View.GONE);
                editText.binding.errorTextView.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        // Extras must be read before the view model is built, because the repository below is
        // constructed from these field values.
        if (getIntent() != null) {
            Bundle bundle2 = getIntent().getExtras();
            if (bundle2 != null) {
                postbackParams = bundle2.getString("PROMO_INIT_POSTBACK_PARAMS", "");
                paymentMethodId = bundle2.getString("PROMO_INIT_PAYMENT_ID");
                paymentMethodType = bundle2.getString("PROMO_PAYMENT_METHOD_TYPE");
                paymentMethodTypeForPromo = bundle2.getString("PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO");
                resId = bundle2.getInt("PROMO_INIT_RES_ID");
                paymentMode = bundle2.getString("PROMO_INIT_PAYMENT_MODE");
                cartSubtotalAmount = bundle2.getString("PROMO_CART_SUBTOTAL_AMOUNT", "");
                // Defaults to ORDER when the extra is absent; Enum.valueOf throws
                // IllegalArgumentException for a name that matches no constant.
                businessType = BusinessType.valueOf(bundle2.getString("PROMO_CART_BUSINESS_TYPE", BusinessType.ORDER.name()));
            } else {
                loadMenuParams();
            }
        } else {
            loadMenuParams();
        }
        promoAdapter = new PromoAdapter(new PromoItemListener(this));
        recyclerView.setAdapter(promoAdapter);
        // ViewModelProvider returns the existing instance after a configuration change, so the
        // factory and its repository are used only the first time.
        viewModel = new ViewModelProvider(this, new PromoFlowViewModel.Factory(new PromoServiceRepoImpl(RetrofitHelper.createZomatoService(PromoApiService.class), paymentMethodId, paymentMethodType, paymentMethodTypeForPromo, paymentMode, Integer.valueOf(resId)))).get(PromoFlowViewModel.class);
        // All observers are registered before fetchPromos so that none of the view model's updates
        // are missed.
        viewModel.observeVoucherPromo().observe(this, new PromoVoucherObserver(this));
        viewModel.observeLoading().observe(this, new PromoLoadingObserver(this));
        viewModel.observePromoInfo().observe(this, new PromoStateObserver(this));
        viewModel.observePromoClicks().observe(this, new PromoObserver(this));
        viewModel.observeErrorMessage().observe(this, new PromoErrorObserver(this));
        viewModel.observeVouchers().observe(this, new PromoDataObserver(this));
        viewModel.getPaymentIntentResult().observe(this, new PromoHeaderObserver(this));
        // Runs on every onCreate, including after recreation, so the list is fetched again each
        // time.
        fetchPromos();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saving instance state can be switched off by remote config
        if (!FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            super.onSaveInstanceState(bundle);
        }
    }
}
