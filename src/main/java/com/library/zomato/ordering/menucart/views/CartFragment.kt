/*
 * Runs the cart screen as a bottom-sheet dialog fragment. On attach it takes the host as its
 * CartViewContract, builds a payment network helper and the cart view model from the cached
 * MenuCartData, and hands the same helper to PromoPaymentState. On activity creation it runs the
 * view, observer, dialog, listener and tracking setup steps, then tells the view model the view is
 * ready. Most views and view holders arrive through setter overrides that fill lateinit fields,
 * and the paired getters hand them back, so a getter read before its setter throws. Results from
 * pages the cart opened return through onActivityResult and go to the view model or its
 * repository.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.core.android.views.ViewExtensions
import app.events.Event
import app.resources3.ResourceUtils
import app.payments.upi.common.EventObserver
import app.payment.instrument.PaymentSdk as NetworkHelper
import app.utils.ActivityUtils
import f.b.a.b.a.a.r.bind.RvRenderer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.data.VoipResponse
import com.library.zomato.ordering.utils.session.OrderSessionCache
import app.actions.api.OrderUtils
import app.actions.api.PopupManager
import com.library.zomato.ordering.menucart.NewCartButton
import app.brivenor.GoldActionHandler
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import app.cart.state.CartSelectionState
import app.menu.analytics.CancelListener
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
import app.cart.payment.MenuCartData
import app.menu.filter.CartItemConfig
import app.cart.billitem.CartHeaderViewHolder
import app.cart.billitem.CartLocationViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import app.menucart.popup.GenericPopupRenderer
import app.menucart.callbacks.CartSheetCallback as CartBottomSheetCallback
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogFragment
import app.address.viewmodel.RadiusSeekControl as AudioPlayerInteraction
import com.library.zomato.ordering.order.address.v2.viewmodels.AudioPlayerViewModel
import app.promo.payment.PromoPaymentState
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.ui.feedback.FeedbackService
import f.a.a.a.genericsheet.SheetCallback
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.applyIconColor
import com.zomato.ui.atomiclib.utils.applyTopCornerRadius
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements the cart view contract plus the feedback and sheet callbacks; several of their
 * members are left with empty bodies here and ignore their arguments.
 */
class CartFragment :
    BaseBottomSheetProviderFragment(),
    com.library.zomato.ordering.menucart.views.CartView,
    FeedbackService,
    SheetCallback {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: UniversalAdapter
    /**
     * Stays null when no MenuCartData was found at attach time, which is why every use goes
     * through a safe call.
     */
    private var viewModel: CartFragmentViewModel? = null
    /**
     * Holds the AudioPlayerViewModel built in onAttach, and only when cart data exists;
     * getAudioPlayer returns it, possibly null.
     */
    private var audioPlayerViewModel: AudioPlayerInteraction? = null
    private lateinit var paymentFailureView: CartItemConfig
    private lateinit var cartButton: NewCartButton
    private lateinit var overlayView: NitroOverlay<NitroOverlayData>
    private lateinit var smoothScroller: LinearSmoothScroller
    private lateinit var locationHeaderView: View
    private lateinit var locationView: View
    private lateinit var schedulingHeader: View
    private lateinit var cartResHeaderLayout: LinearLayout
    private lateinit var closeZButton: ZIconFontTextView
    private lateinit var cartConstraintLayout: ConstraintLayout

    /**
     * Created lazily by the floating-view observer and keyed by view id; onDestroyView clears it
     * but leaves the map in place.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * The same listener is returned by both getStickyListener and getRailStickyListener.
     */
    private var stickyHeadContainerListener: StickyHeadContainer.DataCallback? = null

    private var headerViewModel: CartSelectionState? = null
    private lateinit var stickyHeadContainer: StickyHeadContainer
    private lateinit var lottieSuccessConfettiView: LottieAnimationView

    private lateinit var stickyHeaderView1: View
    private lateinit var stickyHeaderView2: View
    private lateinit var stickyHeaderVH1: CartLocationViewHolder
    private lateinit var stickyHeaderVH2: CartLocationViewHolder
    /**
     * Share of the screen height used for the sheet; for example, a 2000 px screen gives (2000 *
     * 0.9).toInt() = 1800.
     */
    private val heightRatio: Double = 0.9
    private lateinit var closeButtonContainer: FrameLayout
    /**
     * Returned by getScrollOffset; setTopSpacing replaces it only with positive values.
     */
    private var minPeekHeight: Int = DEFAULT_MIN_PEEK_HEIGHT
    /**
     * Written by setBottomPadding and read back through getItemCount.
     */
    private var bottomSheetHeight = 0
    /**
     * Written by setDisplayMode and read back through getState.
     */
    private var stickyOffset = 0
    private lateinit var cartScheduling: CartHeaderViewHolder
    private lateinit var cartHeaderLocation: CartHeaderViewHolder
    private lateinit var cartLocation: CartLocationViewHolder
    /**
     * Rebuilt in onAttach and again on each network refresh event; each rebuild is pushed to
     * PromoPaymentState, and the refresh path also pushes it to the view model.
     */
    private var networkClient: NetworkHelper? = null
    /**
     * Set only when the host activity implements CloseCartFragmentActions; otherwise
     * getCartNavigator returns null.
     */
    private var closeCartActions: CloseCartFragmentActions? = null

    /**
     * Assigned in onAttach, which throws when the host does not implement the contract, so every
     * later lifecycle call finds it set.
     */
    private lateinit var communicator: CartViewContract

    /**
     * One instance is kept so getCartEvents always returns the same observer; each event asks the
     * view model to refresh and does nothing while viewModel is null.
     */
    private val refreshObserver: Observer<Event> =
        Observer { viewModel?.refresh() }

    /**
     * These three setters ignore the view they are given.
     */
    override fun setIconTextView(iconTextView: ZIconFontTextView) { }

    override fun setLocationViewNoop(locationViewNoop: LinearLayout) { }

    override fun setTitleView(zTextView: ZTextView) { }

    /**
     * The setup steps run in this order, and the view model is told the view is ready only after
     * all observers have been registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes the fragment's root view, which is null if onCreateView returned none.
        initViews(view)
        setupObservers()
        setupDialogs()
        setupListeners()
        setupCartTracking()

        getCartViewModel()?.onViewReady()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement CartViewContract makes attach fail with an exception.
        if (context is CartViewContract) {
            communicator = context
        } else {
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
        if (this.activity is CloseCartFragmentActions) {
            closeCartActions = activity as CloseCartFragmentActions
        }

        // When this lookup returns null, no network helper or view models are made, and viewModel
        // and audioPlayerViewModel stay null.
        val getCartResponse = get(MenuCartData::class.java)

        if (getCartResponse != null) {
            // A missing "cart_mode" argument, or one that is not a CartMode, falls back to
            // FOREGROUND.
            val mode = arguments?.getSerializable("cart_mode") as? CartMode ?: CartMode.FOREGROUND
            networkClient = createNetworkHelper(
                context,
                getCartResponse.countryId.toString(),
                getCartResponse.serviceType
            )

            // Scoped to this fragment. The factory and its arguments are used only when the store
            // has no CartFragmentViewModel yet; otherwise the stored instance is returned.
            viewModel = ViewModelProvider(
                this,
                CartFragmentViewModel.CartViewModelFactory(mode, networkClient!!, getCartResponse)
            )[CartFragmentViewModel::class.java]

            // Uses the default factory and the same fragment scope.
            audioPlayerViewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java]

            // Defaults to true both when the "expanded" key is missing and when there are no
            // arguments at all.
            viewModel?.shouldExpandCart = arguments?.getBoolean("expanded", true) ?: true

            // The shared promo/payment state gets the same helper and the cart's current payment
            // instrument; a null instance skips the call.
            PromoPaymentState.getInstance()?.setPaymentContext(
                networkClient,
                getCartResponse.paymentDataProvider.paymentInstrument
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the transparent bottom-sheet style is in place before the dialog
        // is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lines below read closeButtonContainer, closeZButton and cartConstraintLayout, so
        // inflation must already have supplied them through addContainerView, setIconView and
        // setConstraintLayout, or the lateinit access throws.
        val view = inflateCartView(container)

        closeButtonContainer.visibility = View.VISIBLE

        // Listener type 0 only triggers the activity's back handling.
        closeButtonContainer.setOnClickListener(CartFragmentClickListener(0, this))

        applyIconColor(getCloseZButton(), ResourceUtils.getColor(R.color.sushi_black), null, null)
        // Listener type 1 first reports the close to the view model with false, then triggers the
        // same back handling.
        getCloseZButton().setOnClickListener(CartFragmentClickListener(1, this))
        ViewExtensions.expandTouchArea(getCloseZButton())

        // The provider and clipToOutline together clip the sheet content to the rounded outline
        // computed in CartFragmentOutlineProvider.
        cartConstraintLayout.outlineProvider = CartFragmentOutlineProvider()
        cartConstraintLayout.clipToOutline = true
        // The dialog window is filled with the cart sheet background colour.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(R.color.cart_bottom_sheet_background)))
        applyTopCornerRadius(view, ResourceUtils.getDimension(R.dimen.sushi_spacing_base))

        return view
    }

    override fun onDestroy() {
        // The order session cache is reset before the base class runs its own destroy steps.
        OrderSessionCache.reset()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleanup runs after the base class destroys the view. The cached views belong to the old
        // hierarchy, so the map is emptied and the next view's observer looks the container up
        // again.
        onDestroyCleanup()
        viewCache?.clear()
    }

    private inner class CartFragmentOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // For a 1080 x 1600 view and a radius of 16, the rectangle is 0,0 to 1080,1616, so the
            // bottom corners fall below the view's edge.
            val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
            // The extra height keeps the bottom corners out of sight so only the top ones are rounded.
            outline.setRoundRect(0, 0, view.width, view.height + cornerRadius.toInt(), cornerRadius)
        }
    }

    /**
     * The type chooses the behaviour: only 0 and 1 are created in this class, and any other value
     * throws from onClick.
     */
    private inner class CartFragmentClickListener(
        private val type: Int,
        private val fragment: CartFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> fragment.activity?.onBackPressed()
                1 -> {
                    fragment.viewModel?.onCloseClicked(false)
                    fragment.activity?.onBackPressed()
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    /** Results of the pages the cart opened. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each block below tests its own request code on its own; a result whose code matches none
        // of them changes nothing.
        super.onActivityResult(requestCode, resultCode, data)
        // The payment method chosen on the payment methods page is the cart's method now.
        if (requestCode == CartView.PAYMENT_METHOD_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // The return leaves the whole method. Each later block also does nothing without a
            // view model, so the outcome is the same.
            val model = viewModel ?: return
            // When no instrument can be read from the result intent, nothing changes; otherwise it
            // is applied with false as the second argument.
            model.cartInteractor.getPaymentInstrument(data)?.let { model.handlePaymentInstrumentSelection(it, false) }
        }
        // The address picked on the address search is the cart's delivery address.
        if (requestCode == CartView.ADDRESS_REQUEST && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("extra_user_address") as? com.library.zomato.ordering.order.address.v2.AddressResultModel)?.let { viewModel?.onAddressSelected(it) }
        }
        // Name and phone saved on the personal details page: once the phone is verified, the cart takes
        // the user's stored name and phone, and is priced again with them.
        if (requestCode == CartView.PERSONAL_DETAILS_REQUEST && resultCode == Activity.RESULT_OK) {
            // Personal details are refreshed only when the result reports a completed verification
            // and the stored preference also says the phone is verified.
            if (data?.getBooleanExtra("phone_verification_complete", false) == true && app.resources3.PrefsHelper.getBoolean("is_phone_verified", false)) viewModel?.cartRepo?.updatePersonalDetails()
            // The cart is recalculated on every successful result from this page, whether or not
            // the details were refreshed.
            viewModel?.handleNextAction(com.library.zomato.ordering.menucart.rv.data.cart.NextActionType.CALCULATE_CART)
        }
        // The payment's page (903) done: the placed order's status is polled; backed out of, the order is not placed.
        val repo = viewModel?.cartRepo
        // When there is no repository, this result is ignored.
        if (requestCode == 903 && repo != null) {
            // On success, polling starts with the stored order response; if there is none, an
            // error with an empty code is posted. A cancelled result posts the payments-SDK cancel
            // code, and any other result code does nothing.
            if (resultCode == Activity.RESULT_OK) repo.makeOnlineOrderResponse?.let { repo.startOrderStatusPolling(it) } ?: repo.postMakeOrderError("")
            else if (resultCode == Activity.RESULT_CANCELED) repo.postMakeOrderError(com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes.CANCELLED_FROM_PAYMENTS_SDK)
        }
        // The promo chosen on the promos page is the cart's code, priced again.
        if (requestCode == CartView.PROMO_REQUEST && resultCode == Activity.RESULT_OK && data?.hasExtra("promocode") == true) {
            // The hasExtra check makes data non-null here. A missing code becomes an empty string,
            // the typed flag defaults to false and the id defaults to 0.
            viewModel?.applyPromoCode(data.getStringExtra("promocode").orEmpty(), data.getBooleanExtra("promotyped", false), data.getIntExtra("promocodeid", 0))
        }
    }

    override fun initViews(view: View?) {
        super.initViews(view)
    }

    override fun setupObservers() {
        super.setupObservers()
        // Runs on each refresh event. If the cart data is gone, the current client is kept
        // unchanged; if the event source is null, nothing is observed.
        getCartHelper().getNetworkRefreshEvent()?.observe(viewLifecycleOwner, Observer {
            val data = get(MenuCartData::class.java)
            if (data != null) {
                networkClient = createNetworkHelper(
                    requireContext(),
                    data.countryId.toString(),
                    data.serviceType
                )
                // The rebuilt client replaces the one the view model was created with.
                viewModel?.setNetworkClient(networkClient!!)
                PromoPaymentState.getInstance()?.setPaymentContext(
                    networkClient,
                    data.paymentDataProvider.paymentInstrument
                )
            }
        })
        // After the placement page is opened, the saved cart is removed from the cache and the
        // activity finishes. These last two steps run even when the context is null and nothing
        // was opened.
        viewModel?.makeOrderResponseEvent?.observe(viewLifecycleOwner, EventObserver<MakeOnlineOrderResponse> {
            val context = context
            if (context != null) {
                OrderUtils.openOrderPlacement(
                    context,
                    it,
                    arguments?.getString("source_tracking")
                )
            }
            // The cart identifier comes from the view model's shared model and is null when the
            // view model is absent.
            removeSavedCartFromCache(viewModel?.sharedModel?.cartIdentifier)
            activity?.finish()
        })

        // A dialog is shown only for non-null data while the context, fragment manager and a
        // non-finishing activity all exist. There is no check for an existing dialog with this
        // tag, so each qualifying emission adds one.
        viewModel?.genericPopupLiveData?.observe(viewLifecycleOwner, Observer<GenericPopupData?> {
            val data = it
            val context = context
            val fragmentManager = fragmentManager
            val activity = activity
            if (data != null &&
                context != null &&
                fragmentManager != null &&
                activity != null &&
                !activity.isFinishing
            ) {
                val fragment = RvDialogFragment().apply {
                    interaction = GenericPopupRenderer(data)
                }
                // The renderer built from the popup data drives what the RvDialogFragment shows.
                fragment.show(fragmentManager, "RvDialogFragmentTag")
            }
        })

        viewModel?.tabFloatingLiveData?.observe(viewLifecycleOwner, Observer<TabFloatingViewData?> {
            val data = it
            val cartFragmentContainerId = R.id.cart_floating_view_container

            // Created on the first emission after the fragment is created; it survives view
            // recreation because onDestroyView only clears it.
            if (viewCache == null) {
                viewCache = HashMap()
            }

            var container = viewCache?.get(cartFragmentContainerId)

            // A found container is cached; when none is found, nothing is stored and the lookup is
            // tried again on the next emission.
            if (container == null) {
                container = view?.findViewById<FrameLayout>(cartFragmentContainerId)?.also { found ->
                    viewCache?.put(cartFragmentContainerId, found)
                }
            }

            // If no container was found, the cast fails with an exception. The data, possibly
            // null, is passed on unchanged.
            showFloatingView(container as FrameLayout, data)
        })
    }

    override fun setupDialogs() {
        super.setupDialogs()
    }

    override fun setupListeners() {
        super.setupListeners()
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun getMainAdapter(): UniversalAdapter {
        return adapter
    }

    /**
     * The scroll offset equals the minimum peek height, 150 unless setTopSpacing supplied a
     * positive value.
     */
    override fun getScrollOffset(): Int {
        return minPeekHeight
    }

    override fun getStickyHeaderHeight(): Int {
        // Each call reads the current screen height, so the result follows the device's screen
        // height.
        return (ViewUtils.getScreenHeight() * heightRatio).toInt()
    }

    override fun getAdapter(): UniversalAdapter {
        return getMainAdapter()
    }

    /**
     * Returns the host activity, so anything scoped to this owner is shared across the activity,
     * while viewModel itself is scoped to the fragment.
     */
    override fun getCartViewModelOwner(): FragmentActivity {
        return requireActivity()
    }

    override fun getCartLiveData(): LifecycleOwner {
        // Reading viewLifecycleOwner while the fragment has no view throws an
        // IllegalStateException.
        return viewLifecycleOwner
    }

    override fun openDeeplink(deeplinkActionData: DeeplinkActionData) {
        // A null URL is passed on as an empty string.
        ActivityUtils.openDeeplink(getCartContext(), deeplinkActionData.url ?: "", null)
    }

    override fun showToast(message: String?) {
        super.showToast(message)
    }

    /**
     * Getter names do not follow field names. This returns the holder from setCartDataStore,
     * getPendingDataStore returns the one from setPendingDataStore, and getActiveDataStore returns
     * the one from setDataStore.
     */
    override fun getCartDataStore(): CartLocationViewHolder {
        return cartLocation
    }

    override fun getPendingDataStore(): CartLocationViewHolder {
        return stickyHeaderVH2
    }

    override fun getCartSelectionState(): CartSelectionState? {
        return headerViewModel
    }

    /**
     * Returns the holder from setCartStateHolder. setPendingCartState instead fills the field read
     * by getCartHeaderLocation.
     */
    override fun getPendingCartState(): CartHeaderViewHolder {
        return cartScheduling
    }

    /**
     * Returns the view given to addHeaderView; getCartFooterView returns the view given to
     * setEmptyView.
     */
    override fun getHeaderView(): View {
        return schedulingHeader
    }

    override fun getCartFooterView(): View {
        return locationView
    }

    override fun getRvItemRenderers(): ArrayList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return super.getRvItemRenderers()
    }

    override fun getStickyListener(): StickyHeadContainer.DataCallback? {
        return stickyHeadContainerListener
    }

    override fun setStickyHeadListener(listener: StickyHeadContainer.DataCallback?) {
        stickyHeadContainerListener = listener
    }

    override fun getCartNavigator(): CloseCartFragmentActions? {
        return closeCartActions
    }

    override fun getCartResHeaderLayout(): LinearLayout {
        return cartResHeaderLayout
    }

    override fun getActiveDataStore(): CartLocationViewHolder {
        return stickyHeaderVH1
    }

    override fun getCloseZButton(): ZIconFontTextView {
        return closeZButton
    }

    override fun showPaymentFailure(isRetryImmediate: Boolean, failureData: CartPaymentFailureData?) {
        // Visibility follows isRetryImmediate alone. Data is replaced only when failureData is
        // non-null, so a null keeps whatever was shown before.
        getPaymentFailureView().setVisible(isRetryImmediate)
        failureData?.let { getPaymentFailureView().setData(it) }
    }

    override fun getPaymentFailureView(): CartItemConfig {
        return paymentFailureView
    }

    override fun getAudioPlayer(): AudioPlayerInteraction? {
        return audioPlayerViewModel
    }

    override fun setCartMode(cartMode: CartMode) {
        super.setCartMode(cartMode)
    }

    override fun clearCart() {
        // The only effect is resetting the restaurant header layout's background to white.
        getCartResHeaderLayout().setBackgroundResource(R.color.white)
    }

    override fun setCartContainer(view: View) {
        // Paired with getCartContainer through locationHeaderView.
        locationHeaderView = view
    }

    override fun getCartContainer(): View {
        return locationHeaderView
    }

    override fun addHeaderView(view: View) {
        schedulingHeader = view
    }

    override fun bindItemsWithAdapter(items: List<UniversalRvData>, adapter: UniversalAdapter) {
        super.bindItemsWithAdapter(items, adapter)
    }

    override fun getCartItems(): List<UniversalRvData> {
        return super.getCartItems()
    }

    override fun refreshCart(adapter: UniversalAdapter) {
        // Replaces the adapter that getMainAdapter and getAdapter return; nothing is rebound here.
        this.adapter = adapter
    }

    override fun setCartItems(items: List<UniversalRvData>?) {
        super.setCartItems(items)
    }

    override fun refreshAdapter(adapter: UniversalAdapter) {
        super.refreshAdapter(adapter)
    }

    override fun getSmoothScroller(): LinearSmoothScroller {
        return smoothScroller
    }

    override fun removeHeaderView(locationView: View) {
        // Posted so the view is attached to its bottom sheet parent before sizing it.
        locationView.post {
            // For a 2000 px screen this is 1800, used below for the overlay, the peek height and
            // the view itself.
            val height = getStickyHeaderHeight()
            setOverlayHeight(getNitroOverlay(), height)
            // The sheet behaviour is set only when the parent is a View. BottomSheetBehavior.from
            // throws if that parent's layout params carry no BottomSheetBehavior.
            val bottomSheet = locationView.parent as? View
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    // The peek height equals the full computed height, so the sheet opens at 90 %
                    // of the screen, and a drag can hide it.
                    peekHeight = height
                    isHideable = true
                    // Each call of this method adds another callback to the same behaviour.
                    addBottomSheetCallback(CartBottomSheetCallback(this@CartFragment, height))
                }
            }
            // The view's own height is set even when no bottom-sheet parent was found.
            ViewUtils.setViewHeight(locationView, height)
        }
    }

    override fun setShadowView(headerShadowView: View) {
        // Read back by getToolbarView.
        stickyHeaderView1 = headerShadowView
    }

    override fun setToolbarView(headerView: View) {
        // Read back by getBottomBarView.
        stickyHeaderView2 = headerView
    }

    override fun setEmptyView(emptyView: View) {
        locationView = emptyView
    }

    override fun setBottomView(bottomViewHolder: LinearLayout) {
    }

    override fun setDataStore(cartDatastoreHolder: CartLocationViewHolder) {
        stickyHeaderVH1 = cartDatastoreHolder
    }

    override fun setPendingDataStore(cartDatastoreHolder: CartLocationViewHolder) {
        stickyHeaderVH2 = cartDatastoreHolder
    }

    override fun setSelectionState(cartSelectionState: CartSelectionState?) {
        headerViewModel = cartSelectionState
    }

    override fun setStickyHeadContainer(stickyHeadContainer: StickyHeadContainer) {
        this@CartFragment.stickyHeadContainer = stickyHeadContainer
    }

    override fun setCartStateHolder(stateHolder: CartHeaderViewHolder) {
        cartScheduling = stateHolder
    }

    override fun setPendingCartState(stateHolder: CartHeaderViewHolder) {
        cartHeaderLocation = stateHolder
    }

    override fun getStickyHeadContainer(): StickyHeadContainer {
        return stickyHeadContainer
    }

    override fun setAnimationView(animationView: LottieAnimationView) {
        lottieSuccessConfettiView = animationView
    }

    override fun getAnimationView(): LottieAnimationView {
        return lottieSuccessConfettiView
    }

    override fun getBottomBarView(): View {
        return stickyHeaderView2
    }

    override fun getCartHeaderLocation(): CartHeaderViewHolder {
        return cartHeaderLocation
    }

    override fun getCartHelper(): CartViewContract {
        return communicator
    }

    override fun getCartContext(): Context {
        return requireContext()
    }

    override fun showPaymentNotApplicable(cartDialogData: CartPaymentMethodNotApplicableDialogData) {
        super.showPaymentNotApplicable(cartDialogData)
    }

    override fun bindOrderItemRow(adapter: UniversalAdapter, orderItem: CartOrderItemData) {
        super.bindOrderItemRow(adapter, orderItem)
    }

    override fun updateOrderItemRow(adapter: UniversalAdapter, cartOrderItemData: CartOrderItemData) {
        super.updateOrderItemRow(adapter, cartOrderItemData)
    }

    override fun bindCartItems(
        adapter: UniversalAdapter,
        items: ArrayList<CartOrderItemData>,
        instructions: CartSpecialInstructionsData?,
        billItem: CartBillItemData?
    ) {
        super.bindCartItems(adapter, items, instructions, billItem)
    }

    override fun showCartDialog(cartDialogData: CartDialogData) {
        super.showCartDialog(cartDialogData)
    }

    override fun showNonAvailableDialog(cartDialogData: CartNonAvailableDialogData) {
        super.showNonAvailableDialog(cartDialogData)
    }

    override fun showCancelDialog(
        cancelDialogData: CancelDialogData,
        source: String,
        cancelListener: CancelListener?
    ) {
        super.showCancelDialog(cancelDialogData, source, cancelListener)
    }

    override fun showOrderPlacePopup(
        it: OrderPlacePopupData,
        source: String,
        cancelListener: CancelListener?
    ) {
        super.showOrderPlacePopup(it, source, cancelListener)
    }

    override fun showCartHeader(cartHeaderData: CartHeaderData?) {
        super.showCartHeader(cartHeaderData)
    }

    override fun bindCartHeader(headerVH: CartHeaderViewHolder, data: CartHeaderData?, view: View?) {
        super.bindCartHeader(headerVH, data, view)
    }

    override fun showLocationData(locationData: CartLocationData?) {
        super.showLocationData(locationData)
    }

    override fun showResHeader(resHeader: CartResHeader?) {
    }

    override fun showBillItemPopup(cartBillItemPopupData: CartBillItemPopupData) {
        super.showBillItemPopup(cartBillItemPopupData)
    }

    override fun showCustomAlert(customAlertPopupData: CustomAlertPopupData) {
        context?.let { context ->
            if (activity?.isFinishing == false && isVisible) {
                // The activity is wrapped in a WeakReference so the popup call does not keep it
                // strongly reachable. The confetti view is passed only when the view model asks
                // for confetti.
                PopupManager.showCustomAlert(WeakReference(activity), customAlertPopupData,
                    if (viewModel?.shouldShowConfetti() == true) lottieSuccessConfettiView else null)
                // The view model is notified only after the alert has actually been requested.
                viewModel?.onOfferUnlockPopupShown(customAlertPopupData)
            }
        }
    }

    override fun showCustomCartPopup(customCartPopupData: CustomCartPopupData) {
        super.showCustomCartPopup(customCartPopupData)
    }

    override fun hideProgress() {
        // Rather than changing the overlay's visibility, this sets its elevation to the loose
        // spacing dimension.
        getNitroOverlay().translationZ = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose).toFloat()
    }

    override fun updateCart(updateCartData: UpdateCartData, updateCartBtn: Window?) {
        super.updateCart(updateCartData, updateCartBtn)
    }

    override fun showBottomSheet(bottomSheetData: GenericBottomSheetData) {
        if (isAdded) {
            val activity = activity
            // The tag lookup keeps at most one GenericBottomSheet in the child fragment manager; a
            // request made while one is attached is dropped.
            if (activity != null && !activity.isFinishing &&
                !activity.isDestroyed &&
                childFragmentManager.findFragmentByTag("GenericBottomSheet") == null) {
                val bottomSheet = GenericBottomSheet.newInstance(bottomSheetData)
                bottomSheet.show(childFragmentManager, "GenericBottomSheet")
            }
        }
    }

    override fun onVoipResponse(voipResponse: VoipResponse?) {
    }

    override fun showError(type: Int, message: String) {
        super.showError(type, message)
    }

    override fun updateSpecialInstructions(specialInstructionText: String) {
        super.updateSpecialInstructions(specialInstructionText)
    }

    override fun showDialogWithLink(type: Int, msg: String, deliveryMode: String) {
        super.showDialogWithLink(type, msg, deliveryMode)
    }

    override fun getCartEvents(): Observer<Event> {
        // Always the same instance, so observing and removing it repeatedly refers to one
        // observer.
        return refreshObserver
    }

    override fun onFormDataSubmitted(data: HashMap<String, String?>) {

    }

    override fun setTopSpacing(topSpacing: Int) {
        // Non-positive spacing falls back to the default: -5 or 0 gives 150, while 200 gives 200.
        minPeekHeight = if (topSpacing <= 0) DEFAULT_MIN_PEEK_HEIGHT else topSpacing
    }

    override fun setBottomPadding(bottomPadding: Int) {
        bottomSheetHeight = bottomPadding
    }

    override fun setNitroOverlay(nitroOverlay: NitroOverlay<NitroOverlayData>) {
        overlayView = nitroOverlay
    }

    override fun getNitroOverlay(): NitroOverlay<NitroOverlayData> {
        return overlayView
    }

    override fun showTooltip(tooltipActionData: TooltipActionData) {
        super.showTooltip(tooltipActionData)
    }

    override fun setRecyclerView(recyclerView: RecyclerView) {
        this@CartFragment.recyclerView = recyclerView
    }

    override fun setCartDataStore(activeDataStore: CartLocationViewHolder) {
        cartLocation = activeDataStore
    }

    override fun setConstraintLayout(constraintLayout: ConstraintLayout) {
        cartConstraintLayout = constraintLayout
    }

    override fun setCartButton(cartButton: NewCartButton) {
        this@CartFragment.cartButton = cartButton
    }

    override fun getCartButton(): NewCartButton {
        return cartButton
    }

    override fun setCartItemConfig(paymentFailureView: CartItemConfig) {
        this@CartFragment.paymentFailureView = paymentFailureView
    }

    override fun setLayoutState(smoothScroller: LinearSmoothScroller) {
        this@CartFragment.smoothScroller = smoothScroller
    }

    override fun addFooterView(footerView: LinearLayout) {
        cartResHeaderLayout = footerView
    }

    override fun addContainerView(containerView: FrameLayout) {
        closeButtonContainer = containerView
    }

    override fun setIconView(iconView: ZIconFontTextView) {
        closeZButton = iconView
    }

    override fun getState(): Int {
        // Returns the value last passed to setDisplayMode, 0 before any call.
        return stickyOffset
    }

    override fun setDisplayMode(displayMode: Int) {
        stickyOffset = displayMode
    }

    override fun getItemCount(): Int {
        // Returns the value last passed to setBottomPadding, 0 before any call, not a count of
        // adapter items.
        return bottomSheetHeight
    }

    override fun onSheetDataUpdated(status: Boolean, updateAtomic: GenericBottomSheetData?) {
    }

    override fun setAtomicBottomSheet(atomicSheetData: Boolean) {
    }

    companion object {
        /**
         * Starting value of minPeekHeight, and the fallback whenever setTopSpacing gets a
         * non-positive value.
         */
        const val DEFAULT_MIN_PEEK_HEIGHT = 150
    }

    override fun findAdapterPosition(adapter: UniversalAdapter, reverse: Boolean): Int {
        return super.findAdapterPosition(adapter, reverse)
    }

    override fun findItemPosition(adapter: UniversalAdapter): Int {
        return super.findItemPosition(adapter)
    }

    override fun findViewByTag(tag: String?): View? {
        return super.findViewByTag(tag)
    }

    override fun findViewOffsetByTag(tag: String?): Float {
        return super.findViewOffsetByTag(tag)
    }

    override fun showGoldCard(data: GoldCardRVData?) {
        super.showGoldCard(data)
    }

    override fun getRailStickyListener(): StickyHeadContainer.DataCallback? {
        // Same listener as getStickyListener.
        return stickyHeadContainerListener
    }

    override fun getToolbarView(): View {
        return stickyHeaderView1
    }

    override fun setRailItems(items: List<UniversalRvData>?) {
        super.setRailItems(items)
    }

    override fun onCartDataLoaded() {
        super.onCartDataLoaded()
    }

    override fun onCartDataRefreshed() {
        super.onCartDataRefreshed()
    }

    override fun getCartViewModel(): CartFragmentViewModel? {
        return viewModel
    }

    override fun onActionResult(actionItemData: ActionItemData?) {
        // "place_order" re-runs the cart button's current next action with that state. Every other
        // type, including a null action, goes to the else branch, where a null action does
        // nothing.
        when (actionItemData?.actionType) {
            "place_order" -> {
                val currentCartState = viewModel?.cartButtonData?.value

                // Without cart button data there is nothing to submit, so the action is dropped.
                if (currentCartState != null) {
                    viewModel?.handleNextAction(currentCartState.nextActionType, currentCartState)
                }
            }
            else -> {
                actionItemData?.let {
                    viewModel?.handleActionItemClick(it)
                }
            }
        }
    }

    /**
     * Holds the last dialog shown by showGoldAction so the action handler can dismiss it; it is
     * not cleared after dismissal.
     */
    private var genericSnippetDialog: GenericSnippetDialogFragment? = null

    override fun handleActionItemClick(actionItemData: ActionItemData) {
        // "remove_pro" and "dismiss" return early, so they never reach the view model's handler;
        // every other type falls through to it.
        when(actionItemData.actionType) {
            "remove_pro" -> {
                genericSnippetDialog?.dismiss()
                // A null plan is passed after the dialog closes.
                viewModel?.updateGoldPlan(null)
                return
            }
            "dismiss" -> {
                genericSnippetDialog?.dismiss()
                return
            }
            else -> {

            }
        }

        viewModel?.handleActionItemClick(actionItemData)
    }

    override fun showGoldAction(goldActionData: GoldActionWithTrackingData) {
        // A null data or action item leaves actionData null, which is not GenericDialogData and so
        // goes to GoldActionHandler.
        val actionData = goldActionData.data?.actionItemData?.actionData

        if (actionData is GenericDialogData) {
            if (isAdded) {
                val activity = activity

                // The == false check also proves activity is non-null, so isDestroyed can be read
                // directly.
                if (activity?.isFinishing == false && activity.isDestroyed == false) {
                    val fragmentManager = childFragmentManager

                    // The "CartFragment" tag allows one snippet dialog at a time in the child
                    // fragment manager; while one is attached, a new request is dropped and
                    // genericSnippetDialog keeps the old dialog.
                    if (fragmentManager.findFragmentByTag("CartFragment") == null) {
                        genericSnippetDialog = GenericSnippetDialogFragment.newInstance(actionData)
                        genericSnippetDialog?.show(fragmentManager, "CartFragment")
                    }
                }
            }
        } else {
            // The context passed here is null when the fragment is detached.
            GoldActionHandler.handleGoldAction(context, viewModel, goldActionData)
        }
    }

    override fun setupCartTracking() {
        super.setupCartTracking()
    }
}
