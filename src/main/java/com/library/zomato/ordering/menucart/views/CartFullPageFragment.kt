/*
 * Hosts the cart as a full-screen fragment that shows the restaurant header, location views,
 * popups and sheets, and forwards user actions to a CartFragmentViewModel. The setup runs in three
 * steps. onAttach requires the host to implement CartViewContract, builds a network client from
 * the stored MenuCartData and creates the view model. onCreateView inflates the views.
 * onActivityCreated binds the header, registers observers, sets up the toolbar, scroll handling
 * and UI, and then loads data. The shared client is rebuilt whenever the communicator's void event
 * fires, and is passed to both the view model and the PromoPaymentState singleton. Dialog and
 * sheet callbacks route actions back into the view model. onDestroyView releases the cart views,
 * and onDestroy clears the PopupManager cache.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.VoipResponse
import com.library.zomato.ordering.helpers.CustomAlertPopupHelper
import app.actions.api.OrderUtils
import app.actions.api.PopupManager
import com.library.zomato.ordering.interactions.feedback.FeedbackService
import f.a.a.a.genericsheet.SheetCallback
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import app.brivenor.GoldActionHandler
import com.library.zomato.ordering.menucart.gold.states.CartSelectionState
import app.cart.payment.MenuCartData
import com.library.zomato.ordering.menucart.repo.CartMode
import app.menu.filter.CartItemConfig
import app.cart.billitem.CartHeaderViewHolder
import app.cart.billitem.CartLocationViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import app.menucart.popup.GenericPopupRenderer
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogFragment
import com.library.zomato.ordering.order.address.v2.viewmodels.AudioPlayerViewModel
import app.promo.payment.PromoPaymentState
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.library.zomato.ordering.voip.audio.player.helpers.AudioPlayerHandler
import app.events.Event
import app.resources3.ResourceUtils
import app.analytics2.DataObserverAdapter
import app.ui.checkbox.view.IconTextView
import com.zomato.network.client.NetworkHelper
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

/**
 * Implements CartView for the full-page layout. It is also the feedback and sheet callback for the
 * dialogs it opens from its child fragment manager.
 */
class CartFullPageFragment : BaseFragment(), CartView, FeedbackService, SheetCallback {

    /**
     * Holds the last snippet dialog opened by handleGoldAction, so that onPopupAction can dismiss
     * it for "remove_pro" and "dismiss".
     */
    private var dialogFragment: GenericSnippetDialogFragment? = null
    override var cartSelectionState: CartSelectionState? = null
    override var closeCartActions : CloseCartFragmentActions? = null
    override lateinit var communicator : CartViewContract
    override var headerHeight : Int = 0
    override var cartViewModel : CartFragmentViewModel? = null
    override var stickyHeadListener: StickyHeadContainer.StickyHeadListener? = null

    override lateinit var adapter : UniversalAdapter

    // Non-positive values fall back to the default threshold.
    override var scrollThreshold : Int = 150
        set(value) {
            // For example, assigning -20 or 0 stores 150, while assigning 200 keeps 200.
            field = if (value <= 0) 150 else value
        }

    override var topInset : Int = 0

    override lateinit var recyclerView : RecyclerView
    override lateinit var cartButton : NewCartButton

    override lateinit var stickyHeaderVH1: CartLocationViewHolder
    override lateinit var stickyHeaderVH2: CartLocationViewHolder
    override lateinit var cartHeaderLocation : CartHeaderViewHolder
    override lateinit var cartScheduling : CartHeaderViewHolder
    override lateinit var cartLocation : CartLocationViewHolder

    override lateinit var smoothScroller: androidx.recyclerview.widget.LinearSmoothScroller

    override lateinit var cartRoot : LinearLayout

    override lateinit var cartResHeaderLayout : LinearLayout

    override lateinit var cartResHeaderTitle : ZTextView

    override lateinit var cartResHeaderLeftButton : ZIconFontTextView

    override lateinit var cartResHeaderRightButtonContainer : LinearLayout

    override lateinit var locationView : View

    override lateinit var schedulingHeader : View

    override lateinit var stickyHeaderView1 : View
    override lateinit var stickyHeaderView2 : View
    override lateinit var locationHeaderView : View

    override lateinit var stickyHeadContainer: StickyHeadContainer

    override lateinit var lottieSuccessConfettiView: LottieAnimationView

    /**
     * Set in onAttach and replaced on each void event. The same instance is handed to the view
     * model and to PromoPaymentState, so both talk through one client.
     */
    private var client: NetworkHelper? = null

    override lateinit var overlayView: NitroOverlay<NitroOverlayData>

    override lateinit var paymentFailureView: CartItemConfig

    override lateinit var closeButtonContainer: FrameLayout

    /**
     * Assigned in onAttach to an AudioPlayerViewModel scoped to this fragment, and only when
     * MenuCartData is available.
     */
    override var audioPlayerViewModel: AudioPlayerHandler? = null

    /**
     * Any event triggers a full refresh. If onAttach found no MenuCartData, the view model is null
     * and the event is ignored.
     */
    override val cartRefreshObserver = Observer<Event> {
        cartViewModel?.refresh()
    }

    companion object

    // Click listeners that only consume the click.
    class CartHeaderClickListener(private val type: Int) : View.OnClickListener {
        /**
         * Both branches are empty. Attaching one of these listeners still makes the view
         * clickable, so taps on it are absorbed and do nothing.
         */
        override fun onClick(view: View?) {
            when (type) {
                0 -> {

                }

                1 -> {

                }
            }
        }

        companion object {
            /**
             * The listeners hold no per-view state, so one shared instance per type is reused by
             * every header that is bound.
             */
            val backClick = CartHeaderClickListener(0)

            val closeClick = CartHeaderClickListener(1)

        }
    }

    /**
     * Runs the CartView default observers first and then adds the fragment-specific ones. It is
     * bound to viewLifecycleOwner, so it must run after the view exists, as it does from
     * onActivityCreated.
     */
    override fun setupObservers() {
        super<CartView>.setupObservers()

        // Rebuilds the network client from the current MenuCartData. When no MenuCartData is
        // found, the old client stays in place.
        communicator.voidEvent?.observe(viewLifecycleOwner,
                Observer<Void> {
                    val localCartModel = get(MenuCartData::class.java)
                    localCartModel?.let {
                        client =
                                buildNetworkClient(
                                    requireContext(),
                                    it.countryId.toString(),
                                    localCartModel.serviceType
                                )
                        cartViewModel?.apply {
                            // The new client replaces both the interactor and the payment SDK
                            // client, so requests and payment calls use the same instance.
                            cartInteractor = client!!
                            cartRepo.paymentSdkClient = client!!
                        }
                        // The promo payment singleton is re-pointed at the new client along with
                        // the cart's current payment instrument.
                        val promoPaymentState = PromoPaymentState.getInstance()
                        promoPaymentState?.setPaymentContext(
                            client,
                            it.paymentDataProvider.paymentInstrument
                        )
                    }
                })

        // When an order response arrives, order placement opens with the "source_tracking"
        // argument, the saved cart for this identifier is removed from cache, and the activity
        // finishes. The last two steps still run when context is already null.
        cartViewModel?.makeOrderResponseEvent?.observe(
            this.viewLifecycleOwner,
            DataObserverAdapter { response: MakeOnlineOrderResponse ->
                context?.let {
                    OrderUtils.openOrderPlacement(it, response, arguments?.getString("source_tracking"))
                }
                ZUtilKT.removeSavedCartFromCache(cartViewModel?.menuCartData?.cartIdentifier)
                activity?.finish()
            })

        // A popup is shown only when the data is present and the host activity exists and is not
        // finishing. Otherwise the emission is dropped.
        cartViewModel?.genericPopupLiveData?.observe(this.viewLifecycleOwner,
                Observer<GenericPopupData> { data ->
                    val context = context
                    val fragmentManager = fragmentManager
                    val activity = activity

                    if (data != null && context != null && fragmentManager != null && activity != null && !activity.isFinishing) {

                        val dialog = RvDialogFragment()
                        dialog.interaction = GenericPopupRenderer(data)
                        dialog.show(fragmentManager, "RvDialogFragmentTag")
                    }
                })

        // Floating tab data is rendered into the cart_floating_view_container frame of this
        // fragment's view.
        cartViewModel?.tabFloatingLiveData?.observe(this.viewLifecycleOwner,
                Observer<TabFloatingViewData> { data ->
                    val containerView = view!!.findViewById<FrameLayout>(R.id.cart_floating_view_container)
                    showFloatingView(containerView, data)
                })
    }

    override fun setupScrollListener() {
        super<CartView>.setupScrollListener()
        // Adds the fragment's ScrollOffsetListener on top of the listeners installed by the
        // CartView default.
        recyclerView.addOnScrollListener(ScrollOffsetListener(this))
    }

    /**
     * With loading true, the title and right buttons are visible and both elevations are 0. With
     * false, they are hidden and the header sits at elevation 6 above the overlay's 2.
     */
    override fun setLoading(loading: Boolean) {
        val visiblity = if (loading) View.VISIBLE else View.GONE
        cartResHeaderTitle.visibility = visiblity
        cartResHeaderRightButtonContainer.visibility = visiblity
        cartResHeaderLayout.elevation = if (loading) 0f else 6f
        overlayView.elevation = if (loading) 0f else 2f
    }

    override fun getCartLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun getCartAdapter(): UniversalAdapter = adapter

    override fun getRailStickyListener(): StickyHeadContainer.StickyHeadListener? = stickyHeadListener

    /**
     * requireActivity throws if the fragment is not attached, so callers must only use this while
     * attached.
     */
    override fun getCartViewModelOwner(): FragmentActivity = requireActivity()

    override fun getViewContext(): Context = requireContext()

    override fun adjustOverlayHeight(view: View) {
        // Posting defers the measurement until after the next layout pass, when the sticky header
        // has a real height to use as the overlay's top margin.
        view.post {
            val height = getStickyHeaderHeight()
            setOverlayTopMargin(overlayView, height)
        }
    }

    override fun resetOverlayTranslationZ() {
        overlayView.translationZ = 0f
    }

    override fun setResHeaderBackground() {
        cartResHeaderLayout.setBackgroundResource(R.color.white)
    }

    /**
     * Visibility always follows show, but the data is replaced only when it is non-null. Hiding
     * with null data keeps the previous content bound.
     */
    override fun showPaymentFailure(show: Boolean, data: CartPaymentFailureData?) {
        paymentFailureView.setVisible(show)
        if (data != null) {
            paymentFailureView.setData(data)
        }
    }

    /**
     * Shows the sheet only while the fragment is added and its activity is alive. The tag lookup
     * stops a second sheet from stacking on one that is already open.
     */
    override fun showGenericBottomSheet(data: GenericBottomSheetData) {
        val activity = (if (isAdded) this else null)?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                childFragmentManager.findFragmentByTag("GenericBottomSheet") == null) {
            GenericBottomSheet.newInstance(data).show(childFragmentManager, "GenericBottomSheet")
        }
    }

    /**
     * GenericDialogData actions open a snippet dialog under this fragment's tag, and nothing
     * happens if one is already showing. Every other action type goes to GoldActionHandler with
     * the view model.
     */
    override fun handleGoldAction(action: GoldActionWithTrackingData) {
        val actionData = action.data?.actionItemData?.actionData
        if (actionData is GenericDialogData) {
            val activity = (if (isAdded) this else null)?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                    childFragmentManager.findFragmentByTag("CartFullPageFragment") == null) {
                val dialog = GenericSnippetDialogFragment.newInstance(actionData)
                dialogFragment = dialog
                dialog.show(childFragmentManager, "CartFullPageFragment")
            }
        } else {
            GoldActionHandler.handleAction(context, cartViewModel, action)
        }
    }

    /**
     * Needs a context, a non-finishing activity and a visible fragment. Confetti is passed only
     * when the view model says so, and the repo is told the popup was shown only after it has
     * actually been requested.
     */
    override fun showCustomAlertPopup(customAlertPopupData: CustomAlertPopupData) {
        val context = context ?: return
        val activity = activity
        val isActive = activity != null && !activity.isFinishing && isVisible
        // Because context is already non-null here, this check reduces to isActive.
        if ((if (isActive) context else null) != null) {
            val confettiView = if (cartViewModel?.shouldShowConfetti() == true) lottieSuccessConfettiView else null
            CustomAlertPopupHelper.showPopup(WeakReference(getActivity()), customAlertPopupData, confettiView)
            cartViewModel?.cartRepo?.onOfferUnlockPopupShown(customAlertPopupData)
        }
    }

    /**
     * A null header hides the header layout entirely. A non-null header rebinds the title, the
     * click handlers, the background and the full set of right buttons.
     */
    override fun showResHeader(header: CartResHeader?) {
        if (header != null) {
            cartResHeaderLayout.visibility = View.VISIBLE
            cartResHeaderLayout.setOnClickListener(CartHeaderClickListener.backClick)

            cartResHeaderTitle.bindZTextData(ZTextData.create(34, header.title))

            cartResHeaderTitle.setOnClickListener(CartHeaderClickListener.closeClick)
            // Records the back tap with the view model before delegating to the activity's back
            // handling.
            cartResHeaderLeftButton.setOnClickListener {
                cartViewModel?.trackBackButtonTapped(false)
                getCartViewModelOwner().onBackPressed()
            }
            setResHeaderBackground()

            // Clearing first keeps repeated calls from stacking duplicate buttons.
            cartResHeaderRightButtonContainer.removeAllViews()
            header.rightButtons?.let {
                for (buttonData in it) {
                    // Offer snippet whose category matches this button's type.
                    val offerData = cartViewModel?.let { viewModel ->
                        val buttonType = buttonData.buttonType
                        // Takes the first promo offer item whose offerCategory equals the button
                        // type. The result is null when there is no view model, no cart data or no
                        // match.
                        viewModel.cartRepo.cartDataLiveData.value?.promoCodeOfferSnippetData?.items?.firstOrNull { item ->
                            item.offerCategory == buttonType
                        }
                    }

                    val tv: IconTextView = IconTextView(cartResHeaderRightButtonContainer.context)
                    tv.setTextData(
                        ZTextData.create(
                            32,
                            TextData(buttonData.text, buttonData.color),
                            defaultTextColor = R.color.sushi_blue_500
                        )
                    )
                    // The prefix icon uses its own color when it has one. Otherwise it falls back
                    // to the button's text color.
                    tv.bind(buttonData.prefixIcon, if (buttonData.prefixIcon?.color == null) buttonData.color else buttonData.prefixIcon?.color, ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_15))

                    // A button with neither background nor border gets no padding, so its text
                    // lines up flush. A button with either one gets macro spacing on all four
                    // sides.
                    if(buttonData.bgColor == null && buttonData.borderColor == null){
                        tv.setPadding(0,0,0,0)
                    }else{
                        val sides = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        tv.setPadding(sides,sides,sides,sides)
                    }
                    // A missing background or border color resolves to transparent, so a button
                    // without colors draws no visible shape.
                    ViewUtils.setRoundedRectangleBackground(
                        tv,
                        context?.getColorFromData(buttonData.bgColor)
                            ?: ResourceUtils.getColor(R.color.color_transparent),
                        ResourceUtils.getDimension(com.zomato.ui.lib.R.dimen.sushi_corner_radius),
                        context?.getColorFromData(buttonData.borderColor)
                            ?: ResourceUtils.getColor(R.color.color_transparent)
                    )
                    // The click handler receives the button, the matched offer (possibly null) and
                    // this fragment.
                    tv.setOnClickListener(CartSnippetClickListener(buttonData, offerData, this))
                    tv.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    cartResHeaderRightButtonContainer.addView(tv)
                }
            }
            // Requests a fresh layout because the header's children were replaced.
            cartResHeaderLayout.requestLayout()
        } else {
            cartResHeaderLayout.visibility = View.GONE
        }
    }

    override fun onVoipResponse(response: VoipResponse?) {
    }

    /**
     * The setup order matters. The header and location are bound before the observers, and
     * loadInitialData runs last so every observer is registered before the first data arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The header exists only when the view model does. Without a view model, showResHeader
        // receives null and hides the header.
        val header = cartViewModel?.let {
            val restaurantTitle = getRestaurantTitle(it.menuCartData.restaurant?.name)
            // The restaurant header has no right buttons and a light grey background.
            CartResHeader(
                TextData(restaurantTitle, ColorData("grey", "900"), TextSizeData("semibold", "400")),
                null,
                R.color.sushi_grey_050
            )
        }
        showResHeader(header)
        setupLocationView(view)

        setupObservers()
        setupToolbar()
        setupScrollListener()
        setupCartUi()

        cartViewModel?.loadInitialData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflateCartView has to initialise the lateinit views that this method and the later
        // lifecycle steps use. The close button is always hidden in the full-page layout.
        val view = inflateCartView(container)
        closeButtonContainer.visibility = View.GONE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pins the cart content to the top of the root layout.
        cartRoot.gravity = Gravity.TOP
    }

    override fun onSheetDataUpdated(isExpanded: Boolean, data: GenericBottomSheetData?) {

    }

    /**
     * onAttach runs before view creation, so the communicator, view model and client are ready by
     * the time onActivityCreated uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement CartViewContract cannot be used, and attaching fails with
        // an exception.
        if(context is CartViewContract) {
            this.communicator = context
        }else{
            throw Exception("CoreFeaturesInteractionListener not attached")
        }

        // closeCartActions is optional and stays null when the activity does not implement it.
        if(activity is CloseCartFragmentActions){
            closeCartActions = activity as CloseCartFragmentActions
        }
        val cartModel = super.get(MenuCartData::class.java)

        // Without MenuCartData, no client or view model is created, and every later
        // cartViewModel?. call does nothing.
        cartModel?.let{
            // Falls back to FOREGROUND when the "cart_mode" argument is missing or is not a
            // CartMode.
            val cartModeArg = arguments?.getSerializable("cart_mode") as? CartMode ?: CartMode.FOREGROUND

            client =
                    buildNetworkClient(context, cartModel.countryId.toString(),
                        cartModel.serviceType)
            // The factory is used only when this fragment has no existing CartFragmentViewModel.
            // An existing instance is returned as-is.
            cartViewModel = ViewModelProvider(this,
                CartFragmentViewModel.CartViewModelFactory(cartModeArg,
                    client!!, cartModel)).get(CartFragmentViewModel::class.java)
            audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
            // "expanded" defaults to true, so an address is required unless the caller passes
            // false.
            cartViewModel?.isAddressRequired = arguments?.getBoolean("expanded", true) ?: true
            PromoPaymentState.getInstance()?.setPaymentContext(
                client,
                cartModel.paymentDataProvider
                    .paymentInstrument
            )
        }

    }

    /**
     * "remove_pro" closes the snippet dialog and clears the gold plan, and "dismiss" only closes
     * it. Any other action type is handled by the view model.
     */
    override fun onPopupAction(actionItemData: ActionItemData) {
        when (actionItemData.actionType) {
            "remove_pro" -> {
                dialogFragment?.dismiss()
                cartViewModel?.updateGoldPlan(null)
            }
            "dismiss" -> dialogFragment?.dismiss()
            else -> cartViewModel?.handleActionItemClick(actionItemData)
        }
    }

    /**
     * A null action is ignored. "place_order" replays the current cart button's next action with
     * that button's data, and does nothing while the button data is unset.
     */
    override fun onActionResult(actionItemData: ActionItemData?) {
        if(actionItemData == null){
            return
        }

        if (actionItemData.actionType=="place_order") {
            cartViewModel?.let{ cartViewModel ->
                cartViewModel.cartButtonData?.value?.let{
                   cartViewModel.handleNextAction(it.nextActionType, it)
                }
            }
        } else {
            cartViewModel?.handleActionItemClick(actionItemData)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cart view references are released after the base teardown, once the view is gone.
        releaseCartViews()
    }

    override fun onDestroy() {
        // Clears the popup cache before the base class finishes destroying the fragment.
        PopupManager.clearCache()
        super.onDestroy()
    }
}
