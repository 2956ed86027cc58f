/*
 * Builds the cart page on top of whatever fragment implements it: the fragment supplies the views,
 * holders and view model through the abstract getters and setters, and the default methods here
 * wire them together. The expected order is inflateCartView (hands the found views to the
 * setters), then initViews (installs the layout manager and an adapter built from
 * getRvItemRenderers), then setupObservers, setupDialogs and setupListeners, which need the view
 * model and lifecycle owner. Rows flow from the view model's LiveData into whatever getMainAdapter
 * returns, through setCartItems. Taps on the cart button and dialog buttons go back to the view
 * model as next actions. Pages opened for a result use the companion's request codes.
 */
package com.library.zomato.ordering.menucart.views

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.CartHeaderViewHolder
import app.cart.billitem.CartLocationViewHolder
import app.events.Event
import app.menu.analytics.CancelListener
import app.menu.filter.CartItemConfig
import app.payments.upi.common.EventObserver
import app.resources3.ResourceUtils
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import app.location.LocationCacheManager
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import app.cart.state.CartSelectionState
import app.address.viewmodel.RadiusSeekControl as AudioPlayerInteraction
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import f.b.a.b.a.a.r.bind.RvRenderer
import app.cart.rv.items.CartApplyPromoDelegate
import app.cart.rv.items.CartBillItemDelegate
import app.cart.rv.items.CartBillProgressDelegate
import app.cart.rv.items.CartRestaurantRenderer
import app.cart.rv.items.CartExtraRenderer
import app.cart.rv.items.CartInfoTextRenderer
import app.cart.rv.items.CartOnTimeOrFreeRenderer
import app.cart.rv.items.CartOrderItemRenderer
import app.cart.rv.items.CartPaddingRenderer
import app.cart.rv.items.CartPromoAppliedRenderer
import app.cart.rv.items.CartPromoErrorRenderer
import app.cart.rv.items.CartSpecialInstructionsDelegate
import app.cart.rv.items.CartTipRenderer
import app.menucart.callbacks.PopupActionListener
import app.menucart.callbacks.GoldElementObserver
import app.menucart.callbacks.CartActionHandler3
import app.menucart.callbacks.CookingInstructionsListener
import app.ui.imagetext.snippets.TitleSnippetPresenter
import app.ui.kit.lib.snippets.common.spacing.SpacingRenderer
import app.commons.payments.sdk.config.NetworkRequestConfig
import app.payment.instrument.PaymentSdk

/**
 * The cart page as its fragment shows it. The fragment keeps the page's views and holders and
 * hands them out through the setters and getters; the bodies here build the page from them: the
 * rows of the cart view model, the cart button that places the order, its messages and dialogs.
 */
interface CartView {

    // The page's views and holders, kept by the fragment.
    fun getCartContext(): Context
    /**
     * The lifecycle owner that every observer in setupObservers and setupDialogs is registered
     * against, so those observers follow its lifecycle.
     */
    fun getCartLiveData(): LifecycleOwner
    /**
     * The activity that hosts the page: its fragment manager shows the order countdown sheet, its
     * onBackPressed closes the cart, and it is passed to the payment, address-search and
     * payments-kit callbacks.
     */
    fun getCartViewModelOwner(): FragmentActivity
    /**
     * Nullable: setupObservers and setupDialogs return without registering anything when it is
     * null, and the other callers use safe calls, so with no view model they do nothing.
     */
    fun getCartViewModel(): CartFragmentViewModel?
    fun getCartHelper(): CartViewContract
    fun getCartNavigator(): CloseCartFragmentActions?
    fun getRecyclerView(): RecyclerView
    /**
     * Filled by inflateCartView; initViews, onDestroyCleanup and the tag lookups read it back, so
     * inflateCartView must run first.
     */
    fun setRecyclerView(recyclerView: RecyclerView)
    /**
     * The adapter that setCartItems, updateOrderItemRow, onCartDataRefreshed and the
     * cooking-instructions dialog read and write.
     */
    fun getMainAdapter(): UniversalAdapter
    fun getAdapter(): UniversalAdapter
    /**
     * Receives the adapter that initViews creates, before that adapter is attached to the list.
     */
    fun refreshCart(adapter: UniversalAdapter)
    /**
     * Set by inflateCartView; setupObservers and setupListeners call it, so both must run after
     * inflation.
     */
    fun getCartButton(): NewCartButton
    fun setCartButton(cartButton: NewCartButton)
    fun getNitroOverlay(): NitroOverlay<NitroOverlayData>
    fun setNitroOverlay(nitroOverlay: NitroOverlay<NitroOverlayData>)
    fun getPaymentFailureView(): CartItemConfig
    fun setCartItemConfig(paymentFailureView: CartItemConfig)
    fun getSmoothScroller(): LinearSmoothScroller
    fun setLayoutState(smoothScroller: LinearSmoothScroller)
    fun getCloseZButton(): ZIconFontTextView
    fun setIconView(iconView: ZIconFontTextView)
    fun addContainerView(containerView: FrameLayout)
    fun setConstraintLayout(constraintLayout: ConstraintLayout)
    fun getCartResHeaderLayout(): LinearLayout
    fun addFooterView(footerView: LinearLayout)
    fun setAnimationView(animationView: LottieAnimationView)
    fun getAnimationView(): LottieAnimationView
    fun getAudioPlayer(): AudioPlayerInteraction?
    fun getCartEvents(): Observer<Event>
    fun setIconTextView(iconTextView: ZIconFontTextView)
    fun setLocationViewNoop(locationViewNoop: LinearLayout)
    fun setTitleView(zTextView: ZTextView)
    fun getScrollOffset(): Int
    fun setTopSpacing(topSpacing: Int)
    fun getStickyHeaderHeight(): Int
    fun getItemCount(): Int
    fun setBottomPadding(bottomPadding: Int)
    fun getState(): Int
    fun setDisplayMode(displayMode: Int)
    fun getCartDataStore(): CartLocationViewHolder
    fun setCartDataStore(activeDataStore: CartLocationViewHolder)
    fun getPendingDataStore(): CartLocationViewHolder
    fun setPendingDataStore(cartDatastoreHolder: CartLocationViewHolder)
    fun getActiveDataStore(): CartLocationViewHolder
    fun setDataStore(cartDatastoreHolder: CartLocationViewHolder)
    fun getCartSelectionState(): CartSelectionState?
    fun setSelectionState(cartSelectionState: CartSelectionState?)
    fun getPendingCartState(): CartHeaderViewHolder
    fun setCartStateHolder(stateHolder: CartHeaderViewHolder)
    fun setPendingCartState(stateHolder: CartHeaderViewHolder)
    fun getCartHeaderLocation(): CartHeaderViewHolder
    fun getHeaderView(): View
    fun addHeaderView(view: View)
    fun removeHeaderView(locationView: View)
    fun getCartFooterView(): View
    fun setEmptyView(emptyView: View)
    fun getCartContainer(): View
    fun setCartContainer(view: View)
    fun getToolbarView(): View
    fun setShadowView(headerShadowView: View)
    fun getBottomBarView(): View
    fun setToolbarView(headerView: View)
    fun setBottomView(bottomViewHolder: LinearLayout)
    fun getStickyHeadContainer(): StickyHeadContainer
    fun setStickyHeadContainer(stickyHeadContainer: StickyHeadContainer)
    fun getStickyListener(): StickyHeadContainer.DataCallback?
    fun getRailStickyListener(): StickyHeadContainer.DataCallback?
    fun setStickyHeadListener(listener: StickyHeadContainer.DataCallback?)
    fun setAtomicBottomSheet(atomicSheetData: Boolean)

    // What the fragment answers itself.
    fun startActivityForResult(intent: Intent, requestCode: Int)
    fun openDeeplink(deeplinkActionData: DeeplinkActionData)
    fun clearCart()
    fun showResHeader(resHeader: CartResHeader?)
    fun showCustomAlert(customAlertPopupData: CustomAlertPopupData)
    fun hideProgress()
    fun showBottomSheet(bottomSheetData: GenericBottomSheetData)
    /**
     * Called from paymentFailureEvent with the pair's first value as isRetryImmediate and its
     * second as the failure data.
     */
    fun showPaymentFailure(isRetryImmediate: Boolean, failureData: CartPaymentFailureData?)
    fun handleActionItemClick(actionItemData: ActionItemData)
    fun showGoldAction(goldActionData: GoldActionWithTrackingData)

    /** The payments client of the cart's country and service, signed in as the app's user. */
    fun createNetworkHelper(context: Context, countryId: String, serviceType: String): PaymentSdk =
        PaymentSdk(context, NetworkRequestConfig(serviceType, countryId))

    /** The page's layout; its views are handed to the fragment's setters. */
    fun inflateCartView(container: ViewGroup?): View {
        // attachToRoot is false, so the view is only returned here; the caller decides where it is
        // attached.
        val view = LayoutInflater.from(getCartContext()).inflate(R.layout.fragment_cart, container, false)
        // Each findViewById result goes straight to a non-null Kotlin parameter, so an id missing
        // from fragment_cart fails with a NullPointerException at that call.
        addContainerView(view.findViewById(R.id.cart_close_container))
        setIconView(view.findViewById(R.id.cart_close))
        setConstraintLayout(view.findViewById(R.id.cart_root))
        // The restaurant header's layout (cart_res_header) goes to addFooterView as it stands.
        addFooterView(view.findViewById(R.id.cart_res_header))
        setRecyclerView(view.findViewById(R.id.cart_recycler_view))
        setCartButton(view.findViewById(R.id.cart_button))
        setNitroOverlay(view.findViewById(R.id.cart_overlay))
        // The payment-failure view is wrapped in a CartItemConfig; getPaymentFailureView is the
        // getter for that wrapper.
        setCartItemConfig(CartItemConfig(view.findViewById(R.id.cart_payment_failure)))
        setAnimationView(view.findViewById(R.id.cart_confetti))
        // The smooth scroller is built from the cart context and stored through setLayoutState;
        // getSmoothScroller is the getter for it.
        setLayoutState(LinearSmoothScroller(getCartContext()))
        // The delivery address row over the list (the bottom sheet's location row); its button changes the address.
        setCartDataStore(CartLocationViewHolder(view.findViewById(R.id.cart_location), app.menucart.callbacks.CartActionListener(this)))
        // The gold strip's state gets whatever the view model is at inflation time, which is null
        // if the fragment has no view model yet.
        setSelectionState(CartSelectionState(view.findViewById(R.id.cart_gold_strip), getCartViewModel()))
        return view
    }

    /** The rows' list with the renderers of the cart's rows. */
    fun initViews(view: View?) {
        val recyclerView = getRecyclerView()
        // With the default vertical orientation, the rows stack top to bottom in adapter order.
        recyclerView.layoutManager = LinearLayoutManager(getCartContext())
        @Suppress("UNCHECKED_CAST")
        val adapter = UniversalAdapter(getRvItemRenderers() as List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>)
        // The fragment receives the adapter before it goes on the list, so the fragment's adapter
        // getters can return it once rows arrive.
        refreshCart(adapter)
        recyclerView.adapter = adapter
        // The page's own sizing: its sheet stands at the sticky header's height.
        view?.let { removeHeaderView(it) }
    }

    /** The view model's rows, button, loading state and messages shown on the page. */
    fun setupObservers() {
        // With no view model, no observer is registered and the page never receives rows or
        // messages.
        val viewModel = getCartViewModel() ?: return
        val owner = getCartLiveData()
        // Holds the inner LiveData being observed right now. When cartRvLiveData emits a new
        // source, the old one is dropped first; otherwise both sources would keep writing into the
        // adapter.
        var rows: LiveData<List<UniversalRvData>>? = null
        viewModel.cartRvLiveData.observe(owner, Observer { source ->
            rows?.removeObservers(owner)
            rows = source
            source.observe(owner, Observer { setCartItems(it) })
        })
        // A null emission leaves the button as it was.
        viewModel.cartButtonData.observe(owner, Observer { if (it != null) getCartButton().bindCartButtonData(it) })
        // The button shows loading only when the value is exactly 1; 0, 2 or null show it as
        // ready.
        viewModel.cartItemCountLiveData.observe(owner, Observer { getCartButton().setLoading(it == 1) })
        // Messages and toasts both end in showToast, which skips null or empty text.
        viewModel.messageEvent.observe(owner, EventObserver<String> { showToast(it) })
        viewModel.toastEvent.observe(owner, EventObserver<String> { showToast(it) })
        viewModel.paymentFailureEvent.observe(owner, EventObserver<Pair<Boolean, CartPaymentFailureData?>> {
            showPaymentFailure(it.first, it.second)
        })
        // Only true closes the page, through the activity's back press; false and null are
        // ignored.
        viewModel.dismissLiveData.observe(owner, Observer { if (it == true) getCartViewModelOwner().onBackPressed() })
        viewModel.nextActionLiveData.observe(owner, Observer { next ->
            next ?: return@Observer
            // The countdown popup is read from the repository's current cart data when the action
            // arrives, not when the action was created.
            val popup = viewModel.cartRepo.cartDataLD.value?.orderPlacePopupData
            // Placing an order with a countdown: the countdown sheet first, the order when it ends.
            if (next.nextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER && popup != null) {
                // Opened with source "cart" and no cancel listener.
                showOrderPlacePopup(popup, "cart", null)
            } else if (next.nextActionType == NextActionType.ADD_PAYMENT || next.nextActionType == NextActionType.CHANGE_PAYMENT) {
                // The payment methods page over the cart's activity (the payments kit needs one);
                // the method chosen comes back to the page's result (900).
                val request = viewModel.cartRepo.buildPaymentMethodRequest(viewModel.cartRepo.paymentDataProvider.paymentsData)
                startActivityForResult(viewModel.cartInteractor.createPaymentOptionsIntent(getCartViewModelOwner(), request), PAYMENT_METHOD_REQUEST)
            } else if (next.nextActionType == NextActionType.OPEN_PROMOS && next.bundle != null) {
                // The promos page reads the model's values under its own extra names; its result (103) applies the code.
                val model = next.bundle!!.getSerializable(PromoActivityIntentModel.PROMO_INIT_MODEL_INTENT_KEY) as? PromoActivityIntentModel
                startActivityForResult(Intent(getCartContext(), com.library.zomato.ordering.newpromos.view.PromoActivity::class.java)
                    .putExtra(PromoActivityIntentModel.PROMO_INIT_RES_ID, model?.resId ?: 0)
                    .putExtra(PromoActivityIntentModel.PROMO_INIT_PAYMENT_ID, model?.paymentId)
                    .putExtra(PromoActivityIntentModel.PROMO_INIT_PAYMENT_MODE, model?.paymentMode)
                    .putExtra(PromoActivityIntentModel.PROMO_INIT_POSTBACK_PARAMS, model?.postbackParams)
                    .putExtra(PromoActivityIntentModel.PROMO_PAYMENT_METHOD_TYPE, model?.paymentMethodType)
                    .putExtra(PromoActivityIntentModel.PROMO_CART_SUBTOTAL_AMOUNT, model?.cartSubtotal)
                    .putExtra(PromoActivityIntentModel.PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO, model?.paymentMethodTypeForPromo), PROMO_REQUEST)
            } else if (next.nextActionType == NextActionType.OPEN_SPECIAL_INSTRUCTIONS && next.bundle != null) {
                // An OPEN_SPECIAL_INSTRUCTIONS or OPEN_PROMOS action without a bundle skips its
                // branch and goes to the helper.
                showSpecialInstructions(next.bundle!!)
            } else {
                // Any next action type not handled above is left to the fragment's helper.
                getCartHelper().handleNextAction(next)
            }
        })
        // Each value pairs an intent with its request code.
        viewModel.activityResultLiveData.observe(owner, Observer { startActivityForResult(it.first, it.second) })
        // The payments kit pays for a placed order from the page's activity.
        viewModel.cartRepo.startPaymentLD.observe(owner, Observer { it(getCartViewModelOwner()) })
        viewModel.cartLocationData.observe(owner, app.menucart.callbacks.CartLocationObserver(this))
        // The address search the view model asks for; the address picked comes back to the page's result.
        viewModel.locationSearchEvent.observe(owner, EventObserver<LocationSearchActivityStarterConfig> {
            // The address search intent is built from the config the view model sends, with the
            // host activity as its context.
            startActivityForResult(LocationCacheManager.getInstance().createSearchIntent(getCartViewModelOwner(), it), ADDRESS_REQUEST)
        })
        viewModel.deeplinkEvent.observe(owner, EventObserver<DeeplinkActionData> { openDeeplink(it) })
        viewModel.bottomSheetLiveData.observe(owner, Observer { if (it != null) showBottomSheet(it) })
        viewModel.goldActionLiveData.observe(owner, EventObserver<GoldActionWithTrackingData> { showGoldAction(it) })
        viewModel.goldCardLiveData.observe(owner, Observer { showGoldCard(it) })
        viewModel.goldElementLiveData.observe(owner, GoldElementObserver(this))
        viewModel.goldPlanSheetEvent.observe(owner, EventObserver(OpenGoldPlanCallback(this)))
        // The dish lines again; while observed, a membership change prices the cart again.
        viewModel.cartRvDataLiveData.observe(owner, EventObserver<List<UniversalRvData>> { rows ->
            rows.filterIsInstance<CartOrderItemData>().forEach { updateOrderItemRow(getMainAdapter(), it) }
        })
        // Nothing is shown when the event has no popup data; a null source becomes an empty
        // string.
        viewModel.cancelDialogEvent.observe(owner, EventObserver { data ->
            data.popupData?.let { showOrderPlacePopup(it, data.source ?: "", data.cancelTapTrackHelper) }
        })
    }

    /** The cart's dialogs: messages with actions, dishes no longer available, the bill's breakdown. */
    fun setupDialogs() {
        // As in setupObservers, no dialogs are wired when there is no view model.
        val viewModel = getCartViewModel() ?: return
        val owner = getCartLiveData()
        viewModel.cartDialogEvent.observe(owner, EventObserver<CartDialogData> { showCartDialog(it) })
        // Two separate event streams lead to the same dialog.
        viewModel.dialogDataLiveData.observe(owner, EventObserver<CartDialogData> { showCartDialog(it) })
        // The data is shown only when getContentIfNotHandled returns something non-null.
        viewModel.nonAvailableDialogLiveData.observe(owner, Observer { it?.getContentIfNotHandled()?.let { data -> showNonAvailableDialog(data) } })
        viewModel.billItemPopupEvent.observe(owner, EventObserver<CartBillItemPopupData> { showBillItemPopup(it) })
        // A null value is ignored.
        viewModel.customCartPopupEvent.observe(owner, Observer { if (it != null) showCustomCartPopup(it) })
    }

    /** The cart button places the order (or takes the step its data names first). */
    fun setupListeners() {
        getCartButton().setClickListener(object : NewCartButton.CartButtonClickListener {
            override fun onCheckoutClick(nextActionType: NextActionType, cartButtonData: NewCartButton.CartButtonData?) {
                // A checkout tap passes the button's next action type and data to the view model
                // unchanged.
                getCartViewModel()?.handleNextAction(nextActionType, cartButtonData)
            }

            override fun onPaymentContainerClick() {
                // A tap on the payment area always sends CHANGE_PAYMENT with no button data. If
                // the view model passes it on as a next action, setupObservers opens the payment
                // methods page.
                getCartViewModel()?.handleNextAction(NextActionType.CHANGE_PAYMENT, null)
            }
        })
    }

    /** The page was seen. */
    fun setupCartTracking() {
        getCartViewModel()?.trackCartViewed()
    }

    /** The floating strip over the cart's button: shown while there is something to float. */
    fun showFloatingView(container: FrameLayout, data: TabFloatingViewData?) {
        // Only visibility changes here; the contents of data are not bound to the container.
        container.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    /** The loading overlay takes [height] pixels. */
    fun setOverlayHeight(overlay: NitroOverlay<NitroOverlayData>, height: Int) {
        // A view with no layout params yet is left alone.
        val params = overlay.layoutParams ?: return
        params.height = height
        // Assigning the params again makes the view request a new layout; changing the height
        // field alone would not redraw it.
        overlay.layoutParams = params
    }

    fun onDestroyCleanup() {
        // Detaching the adapter lets go of the rows' views when the page is destroyed.
        getRecyclerView().adapter = null
    }

    fun showToast(message: String?) {
        // Null or empty messages show nothing.
        if (!message.isNullOrEmpty()) Toast.makeText(getCartContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The renderers of the cart's rows: the restaurant, titles, gaps, the dish lines, cooking
     * instructions, tip, promo (to apply, applied, refused), extras, delivery add-ons, information
     * and the bill lines.
     */
    fun getRvItemRenderers(): ArrayList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        // A wildcard list, cast once at the end to the type the adapter takes.
        val renderers = ArrayList<RvRenderer<*, *>>()
        // The view model is passed as a function, so each renderer looks it up when it calls the
        // function instead of keeping the one present now.
        val viewModel = { getCartViewModel() }
        renderers.add(CartRestaurantRenderer())
        renderers.add(TitleSnippetPresenter())
        renderers.add(SpacingRenderer())
        renderers.add(CartPaddingRenderer())
        renderers.add(CartOrderItemRenderer(CartActionHandler3(this)))
        renderers.add(CartSpecialInstructionsDelegate(CookingInstructionsListener(this)))
        renderers.add(CartTipRenderer(viewModel))
        renderers.add(CartApplyPromoDelegate(PopupActionListener(this)))
        renderers.add(CartPromoAppliedRenderer(viewModel))
        renderers.add(CartPromoErrorRenderer(viewModel))
        renderers.add(CartExtraRenderer(viewModel))
        renderers.add(CartOnTimeOrFreeRenderer(viewModel))
        renderers.add(CartInfoTextRenderer())
        // The bill delegate is built with null for its only argument.
        renderers.add(CartBillItemDelegate(null))
        renderers.add(CartBillProgressDelegate())
        // A suggestion row (type 29): its open_suggested_order_items action opens the add-on sheet.
        renderers.add(app.ui.imagetext.snippets.createVR29(CartSnippetInteractionProvider(this, getCartViewModelOwner(), "cart")))
        @Suppress("UNCHECKED_CAST")
        return renderers as ArrayList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    }

    fun setCartMode(cartMode: CartMode) {
        // Ignored when there is no view model.
        getCartViewModel()?.cartMode = cartMode
    }

    fun bindItemsWithAdapter(items: List<UniversalRvData>, adapter: UniversalAdapter) {
        // setItems replaces the whole list of rows.
        adapter.setItems(items)
    }

    fun getCartItems(): List<UniversalRvData> = getMainAdapter().items

    fun setCartItems(items: List<UniversalRvData>?) {
        // A null list becomes an empty list, which clears every row.
        bindItemsWithAdapter(items ?: emptyList(), getMainAdapter())
    }

    fun refreshAdapter(adapter: UniversalAdapter) {
        // Redraws every row; no item-level change is reported.
        adapter.notifyDataSetChanged()
    }

    fun showPaymentNotApplicable(cartDialogData: CartPaymentMethodNotApplicableDialogData) {
        AlertDialog.Builder(getCartContext())
            .setTitle(cartDialogData.title)
            .setMessage(cartDialogData.message)
            .setPositiveButton(ResourceUtils.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun bindOrderItemRow(adapter: UniversalAdapter, orderItem: CartOrderItemData) {
        // Finds the first row whose dish id equals this one's. A match is replaced in place; with
        // no match (-1) the row is added to the adapter.
        val index = adapter.items.indexOfFirst { (it as? CartOrderItemData)?.orderItem?.id == orderItem.orderItem?.id }
        if (index >= 0) adapter.updateItem(index, orderItem) else adapter.addItem(orderItem)
    }

    fun updateOrderItemRow(adapter: UniversalAdapter, cartOrderItemData: CartOrderItemData) {
        bindOrderItemRow(adapter, cartOrderItemData)
    }

    fun bindCartItems(
        adapter: UniversalAdapter,
        items: ArrayList<CartOrderItemData>,
        instructions: CartSpecialInstructionsData?,
        billItem: CartBillItemData?
    ) {
        // Rows go in this order: the dishes, then the instructions, then the bill, leaving out any
        // null part. For example, 2 dishes, no instructions and a bill give [dish, dish, bill].
        val rows = ArrayList<UniversalRvData>(items)
        instructions?.let { rows.add(it) }
        billItem?.let { rows.add(it) }
        bindItemsWithAdapter(rows, adapter)
    }

    /** A message with up to two buttons; each button takes the step it names. */
    fun showCartDialog(cartDialogData: CartDialogData) {
        val viewModel = getCartViewModel()
        val builder = AlertDialog.Builder(getCartContext())
            .setTitle(cartDialogData.title)
            .setMessage(cartDialogData.message)
            .setCancelable(cartDialogData.isCancellable)
        // A null or empty text adds no positive button, so a dialog with neither text has no
        // buttons.
        cartDialogData.positiveButtonText?.takeIf { it.isNotEmpty() }?.let {
            builder.setPositiveButton(it) { dialog, _ ->
                dialog.dismiss()
                // The action item is used when there is one. When positiveActionData is null,
                // nextActionData goes to handleNextAction instead.
                cartDialogData.positiveActionData?.let { action -> viewModel?.handleActionItemClick(action) }
                    ?: viewModel?.handleNextAction(cartDialogData.nextActionData, null)
            }
        }
        cartDialogData.negativeButtonText?.takeIf { it.isNotEmpty() }?.let {
            builder.setNegativeButton(it) { dialog, _ ->
                dialog.dismiss()
                // Mirrors the positive button, using negetiveActionData first and
                // negativeNextActionData otherwise.
                cartDialogData.negetiveActionData?.let { action -> viewModel?.handleActionItemClick(action) }
                    ?: viewModel?.handleNextAction(cartDialogData.negativeNextActionData, null)
            }
        }
        builder.show()
    }

    fun showNonAvailableDialog(cartDialogData: CartNonAvailableDialogData) {
        // The non-available data is passed to the generic dialog, so it uses the same title,
        // message and button rules.
        showCartDialog(cartDialogData)
    }

    fun showCancelDialog(cancelDialogData: CancelDialogData, source: String, cancelListener: CancelListener?) {
        // Shows only displayText with an OK button that closes it.
        AlertDialog.Builder(getCartContext())
            .setMessage(cancelDialogData.displayText)
            .setPositiveButton(ResourceUtils.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The countdown after place order: the order is sent when it runs out, and the cancel button
     * stops it (the cart stays as it is).
     */
    fun showOrderPlacePopup(it: OrderPlacePopupData, source: String, cancelListener: CancelListener?) {
        val manager = getCartViewModelOwner().supportFragmentManager
        // Does nothing after the activity has saved its state, where committing a fragment would
        // throw, or while a sheet with this tag is already showing. This keeps the nextAction and
        // cancelDialogEvent paths from stacking two sheets.
        if (manager.isStateSaved || manager.findFragmentByTag(MakeOrderCancelDialogV2.TAG) != null) return
        // The first callback asks the view model to place the order; the second shows the
        // no-internet toast.
        MakeOrderCancelDialogV2().with(
            it,
            { getCartViewModel()?.handleNextAction(NextActionType.PLACE_ORDER) },
            { showToast(ResourceUtils.getString(R.string.emptycases_no_internet)) },
            cancelListener
        ).show(manager, MakeOrderCancelDialogV2.TAG)
    }

    fun showCartHeader(cartHeaderData: CartHeaderData?) {
        // Binds into the pending cart-state holder and the page's header view.
        bindCartHeader(getPendingCartState(), cartHeaderData, getHeaderView())
    }

    fun bindCartHeader(headerVH: CartHeaderViewHolder, data: CartHeaderData?, view: View?) {
        // Null data hides the header view. A null view changes no visibility but the holder is
        // still bound when there is data.
        if (data == null) {
            view?.visibility = View.GONE
        } else {
            view?.visibility = View.VISIBLE
            headerVH.bindData(data)
        }
    }

    fun showLocationData(locationData: CartLocationData?) {
        // The location row is hidden when there is no data and bound only when there is.
        getCartDataStore().itemView.visibility = if (locationData == null) View.GONE else View.VISIBLE
        locationData?.let { getCartDataStore().bind(it) }
    }

    /** The bill line's breakdown: one line per part with its amount. */
    fun showBillItemPopup(cartBillItemPopupData: CartBillItemPopupData) {
        // One line per popup item, with name and cost separated by two spaces and null parts left
        // blank. For example, item_name "Taxes" and display_cost "20" give "Taxes  20".
        val lines = cartBillItemPopupData.popUpItems.joinToString("\n") { "${it.item_name ?: ""}  ${it.display_cost ?: ""}" }
        AlertDialog.Builder(getCartContext())
            .setTitle(cartBillItemPopupData.title)
            .setMessage(lines)
            .setPositiveButton(ResourceUtils.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** A bill line's own popup; it carries nothing to show yet. */
    fun showCustomCartPopup(customCartPopupData: CustomCartPopupData) {
    }

    fun updateCart(updateCartData: UpdateCartData, updateCartBtn: Window?) {
        // Only the update's list reaches the rows.
        setCartItems(updateCartData.list)
    }

    fun showError(type: Int, message: String) {
        // The message is shown as a short toast.
        showToast(message)
    }

    fun updateSpecialInstructions(specialInstructionText: String) {
        // Saved through the view model; the visible row is updated by showSpecialInstructions
        // itself.
        getCartViewModel()?.saveSpecialInstructions(specialInstructionText, false)
    }

    /**
     * The cooking-instructions box of [bundle] (the view model's: title, hint, note, the text so far,
     * its longest length); Save keeps the text for the order and shows it on the cart's row.
     */
    fun showSpecialInstructions(bundle: Bundle) {
        val input = EditText(getCartContext())
        input.hint = bundle.getString("editTextHint")
        input.setText(bundle.getString("specialInstructions"))
        // getInt gives 0 when the key is absent, which adds no length limit. A positive value such
        // as 140 stops typing at 140 characters.
        val maxLength = bundle.getInt("maxTextLength")
        if (maxLength > 0) input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        AlertDialog.Builder(getCartContext())
            .setTitle(bundle.getString("title"))
            .setMessage(bundle.getString("editTextSubtitle"))
            .setView(input)
            .setPositiveButton(ResourceUtils.getString(R.string.save)) { dialog, _ ->
                val text = input.text.toString().trim()
                updateSpecialInstructions(text)
                val rows = getMainAdapter().items
                // Only the first instructions row is updated. With none, the text is saved but no
                // row changes.
                val index = rows.indexOfFirst { it is CartSpecialInstructionsData }
                if (index != -1) {
                    (rows[index] as CartSpecialInstructionsData).specialIntruction = text
                    getMainAdapter().notifyItemChanged(index)
                }
                dialog.dismiss()
            }
            .show()
    }

    fun showDialogWithLink(type: Int, msg: String, deliveryMode: String) {
        AlertDialog.Builder(getCartContext())
            .setMessage(msg)
            .setPositiveButton(ResourceUtils.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun showTooltip(tooltipActionData: TooltipActionData) {
        // Shows the tooltip's title text as a toast; a null title shows nothing.
        showToast(tooltipActionData.title?.text)
    }

    /** The position of the first (or, [reverse], the last) dish row; -1 with none. */
    fun findAdapterPosition(adapter: UniversalAdapter, reverse: Boolean): Int =
        if (reverse) adapter.items.indexOfLast { it is CartOrderItemData } else adapter.items.indexOfFirst { it is CartOrderItemData }

    /** The position of the bill row; -1 with none. */
    fun findItemPosition(adapter: UniversalAdapter): Int = adapter.items.indexOfFirst { it is CartBillItemData }

    /**
     * Searches only the views now in the list's hierarchy, so a row scrolled out of view and
     * recycled is not found.
     */
    fun findViewByTag(tag: String?): View? = getRecyclerView().findViewWithTag(tag)

    /**
     * The found view's y position inside its parent, or -1 when no view has the tag.
     */
    fun findViewOffsetByTag(tag: String?): Float = findViewByTag(tag)?.y ?: -1f

    fun showGoldCard(data: GoldCardRVData?) {
        // A gold card emission only asks the view model to refresh; the card data itself is not
        // used here.
        getCartViewModel()?.refresh()
    }

    fun setRailItems(items: List<UniversalRvData>?) {
        // Rail rows replace the main adapter's rows, the same as cart rows.
        setCartItems(items)
    }

    fun onCartDataLoaded() {
        // After a load the list jumps back to its first row.
        getRecyclerView().scrollToPosition(0)
    }

    fun onCartDataRefreshed() {
        // A refresh redraws every row of the main adapter.
        refreshAdapter(getMainAdapter())
    }

    /**
     * The request codes used for the pages opened from this interface; results are matched back to
     * their page by these codes.
     */
    companion object {
        /** The request of the payment methods page; the page's result applies the method chosen. */
        const val PAYMENT_METHOD_REQUEST = 900
        /** The request of the promos page; its result carries the code chosen. */
        const val PROMO_REQUEST = 103
        /** The request of the address search; its result is the address picked. */
        const val ADDRESS_REQUEST = 977
        /** The personal details page (name and phone) opened for the cart. */
        const val PERSONAL_DETAILS_REQUEST = 300
    }
}
