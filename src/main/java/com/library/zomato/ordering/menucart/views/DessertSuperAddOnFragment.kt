/*
 * Shows dessert add-on menu items in a bottom sheet and reports what the user adds, edits or
 * removes to the host activity through DessertSuperAddOnListener. onAttach runs first: it takes
 * the host as listener and, when get returns a MenuCartData, builds the view model from it.
 * onCreateView inflates the sheet with a shimmer overlay and posts the peek and dismiss runnables.
 * onActivityCreated connects the view model's LiveData to the adapter, listener and toasts, sets
 * up the list, and fills it from the cart repository. If onAttach leaves viewModel null, every
 * view-model step is skipped and the list stays empty.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.recyclerview.widget.SimpleItemAnimator

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.DessertSuperAddOnViewModel
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

import app.menu.cart.adapters.MenuItemDelegate
import app.menu.cart.adapters.MenuItemWithCarouselDelegate
import app.menu.cart.adapters.MenuItemWithImageAdapter
import app.cart.messages.MenuItemSpacingDecoration
import app.menucart.callbacks.BottomSheetPeekRunnable
import app.menucart.callbacks.CheckoutButtonObserver
import app.menucart.callbacks.DessertAddOnListener
import app.menucart.callbacks.DessertCheckoutClickListener
import app.menucart.callbacks.DessertItemListener
import app.menucart.callbacks.DessertSheetDismissRunnable
import app.menucart.callbacks.DessertSmoothScroller
import app.menucart.callbacks.DessertSpacingProvider
import app.menucart.callbacks.ItemBgColorProvider
import app.ordering.library.core.menucart.callbacks.SuperAddOnDataObserver
import app.cart.messages.CartMessageHelper
import app.cart.messages.CartUtils.CartHelper.getCartQuantity
import app.cart.payment.MenuCartData
import app.auth.social.ListUtils
import shared.app.ordering.core.tracker.AppTracker
import app.recycler.decor.RectColorDecoration
import app.ui.rv.SpacingDecoration
import f.b.a.b.a.a.r.bind.RvRenderer
import app.analytics2.DataObserverAdapter
import app.payments.upi.common.Event as DataResource
import app.resources3.ResourceUtils
import shared.utils.StringUtils.safeString
import app.payment.instrument.PaymentSdk as NetworkHelper
import app.commons.payments.sdk.config.NetworkRequestConfig

import kotlinx.android.synthetic.main.dessert_super_add_on_fragment.*

class DessertSuperAddOnFragment : BaseBottomSheetProviderFragment() {

    companion object {
    }

    // Callbacks to the host activity; onAttach sets the listener only when the attaching context
    // implements this interface.
    interface DessertSuperAddOnListener {
        fun onCustomizationAdded(data: CustomizationHelperData)
        fun onCustomizationEdited(data: CustomizationHelperData)
        fun onCustomizationRemoved(data: CustomizationHelperData)
        fun onDismissRequested()
    }

    // Null until setupRecyclerView runs, so list updates that arrive earlier are dropped by the
    // safe calls.
    var adapter: UniversalAdapter? = null
    var listener: DessertSuperAddOnListener? = null
    // Stays null when onAttach finds no MenuCartData, which turns every viewModel?. call in this
    // class into a no-op.
    var viewModel: DessertSuperAddOnViewModel? = null
    private var dataHelper: NetworkHelper? = null

    // Wait in milliseconds before a new item list is handed to the adapter.
    val DELAY_MILLIS = 100L

    private var overlay: NitroOverlay<NitroOverlayData>? = null

    // Calls super.dismiss only while the activity is neither finishing nor destroyed and the
    // dialog is showing; in every other case nothing happens.
    override fun dismiss() {
        val activity = activity
        if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
            val dialog = dialog
            if (dialog != null && dialog.isShowing) {
                super.dismiss()
            }
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        viewModel?.itemsLiveData?.observe(viewLifecycleOwner, DataObserverAdapter {
            // The activity is used only when the fragment is attached and the activity is not
            // finishing; otherwise the update is skipped.
            val activity = if (activity != null && !requireActivity().isFinishing) requireActivity() else null
            if (activity != null) {
                // The Handler uses the looper of the calling thread, so setItems runs 100 ms after
                // the observer fires.
                Handler().postDelayed({
                    adapter?.setItems(it)
                }, DELAY_MILLIS)
            }
        })
        viewModel?.checkoutButtonLiveData?.observe(viewLifecycleOwner, CheckoutButtonObserver(this))
        viewModel?.addedLiveData?.observe(viewLifecycleOwner, DataObserverAdapter {
            listener?.onCustomizationAdded(it)
        })
        viewModel?.dataLiveData?.observe(viewLifecycleOwner, SuperAddOnDataObserver(this))
        viewModel?.toastLiveData?.observe(viewLifecycleOwner, DataObserverAdapter { message ->
            if (message.isNotBlank()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel?.editedLiveData?.observe(viewLifecycleOwner, DataObserverAdapter {
            listener?.onCustomizationEdited(it)
        })
        viewModel?.notifyItemLiveData?.observe(viewLifecycleOwner, DataObserverAdapter {
            // The pair holds the adapter position first and the change payload second, so only
            // that row rebinds.
            adapter?.notifyItemChanged(it.first, it.second)
        })

        viewModel?.removedLiveData?.observe(viewLifecycleOwner, DataObserverAdapter {
            listener?.onCustomizationRemoved(it)
        })
        val header = viewModel?.dataSource?.dessertSuperAddOnData?.header
        // A missing header or title leaves the title text empty.
        title.text = header?.title?.text
        setupRecyclerView()
        bt_menu?.let {
            it.menuButtonType = 14
            it.setOnClickListener(DessertCheckoutClickListener(this))
        }
        // The Cross mode is recorded before dismissing so the view model knows how the sheet was
        // closed.
        closeButton.setOnClickListener {
            viewModel?.handleDismissal(DessertSuperAddOnViewModel.DismissalMode.Cross)
            dismiss()
        }

        // Each order item id is looked up in the repository's menu map; ids with no entry are
        // skipped, and an id listed twice is added twice. The cart count is computed per item from
        // the selected items, so rows open with their current quantities.
        viewModel?.cartItemsMapper?.let { cartItemsMapper ->
            val items = cartItemsMapper.cartRepository.menuMap
            viewModel?.dataSource?.dessertSuperAddOnData?.orderItems?.forEach {
                items[it.itemId]?.let { menuItem ->
                    val cartCount = menuItem.getCartQuantity(cartItemsMapper.cartRepository.selectedItems, cartItemsMapper.cartRepository.proMenuCartModel)
                    val helper = CartMessageHelper
                    viewModel?.items?.add(
                            MenuItemData.getMenuItemData(
                                    menuItem,
                                    helper.filterFoodTags(menuItem, cartItemsMapper.cartRepository.tags, false, null),
                                    helper.filterFoodTags(menuItem, cartItemsMapper.cartRepository.tags, true, null),
                                    cartItemsMapper.cartRepository.currency,
                                    cartItemsMapper.cartRepository.currencySuffix,
                                    cartCount,
                                    true,
                                    true,
                                    cartItemsMapper.cartRepository.isGoldApplied,
                                    cartItemsMapper.cartRepository.goldState.value?.first != null,
                                    cartItemsMapper.cartRepository.proOfferData != null,
                                    menuItem.dishCategoryRank,
                                    safeString(menuItem.menuName),
                                    menuItem.parentMenuId,
                                    null,
                                    menuItem.categoryId,
                                    menuItem.previousRatingData,
                                    menuItem.isHasDetailPage,
                                    false,
                                    "",
                                    "",
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    bottomButton = menuItem.bottomButton
                            )
                    )
                }

            }
        }

        // Items are posted only when at least one order item matched. postValue delivers later, to
        // the observer registered above.
        if (!viewModel?.items.isNullOrEmpty())
            viewModel?.itemsLiveData?.postValue(DataResource(viewModel!!.items!!))

        // prepareItems runs after the list is built, and initialCount is taken after that.
        // onDestroy compares against initialCount; a null count is stored as 0.
        viewModel?.prepareItems()
        viewModel?.initialCount = viewModel?.currentCount() ?: 0

        viewModel?.dataSource?.dessertSuperAddOnData?.let {
            // Sent once per view creation, when the add-on data is present.
            ListUtils.trackItemEvent(AppTracker.instance, it, "page_success")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context that implements DessertSuperAddOnListener becomes the listener;
        // otherwise the add, edit and remove events go nowhere.
        if (context is DessertSuperAddOnListener) {
            this.listener = context
        }

        get(MenuCartData::class.java)?.let { menuCartData ->
            dataHelper = NetworkHelper(context, NetworkRequestConfig(menuCartData.serviceType, menuCartData.countryId.toString()))
            // Scoped to this fragment, so the factory is used only when no view model exists yet
            // for this fragment. The network helper it receives is built from the service type and
            // country id.
            viewModel = ViewModelProvider(
                    this,
                    DessertSuperAddOnViewModel.ViewModelFactory(dataHelper!!, menuCartData)
            ).get(DessertSuperAddOnViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.dessert_super_add_on_fragment, viewGroup, false)
        overlay = view.findViewById(R.id.overlay_view)

        // The shimmer overlay covers the sheet while items load; setupRecyclerView changes its
        // type once the list's animations end.
        overlay?.setItem(
                NitroOverlayData().apply {
                    overlayType = 3
                    sizeType = 1
                    shimmerLayoutID = R.layout.cart_shimmer_layout
                }
        )
        overlay?.extendOutlineBottom(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat())
        overlay?.setOverlayType(3)


        // Both runnables are posted to the view, so they run after it is laid out, in posting
        // order: peek first, then dismiss handling.
        view.post(BottomSheetPeekRunnable(this, view))

        view.post(DessertSheetDismissRunnable(this, view))
        return view
    }

    private fun setupRecyclerView() {
        // Items fall in with this animation the first time they are laid out.
        recycler_view?.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        (recycler_view?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        val smoothScroller = DessertSmoothScroller(this, requireContext())
        val menuItemDelegate = MenuItemDelegate(DessertItemListener(this))
        val addOnListener = DessertAddOnListener(this)
        val imageAdapter = MenuItemWithImageAdapter(addOnListener)
        val carouselDelegate = MenuItemWithCarouselDelegate(addOnListener)
        // Three renderers cover the plain, image and carousel item kinds; the two latter share one
        // add-on listener.
        adapter = UniversalAdapter(listOf<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>(menuItemDelegate, imageAdapter, carouselDelegate))
        // Decorations run in the order they are added: background colour first, then spacing.
        recycler_view?.addItemDecoration(RectColorDecoration(ItemBgColorProvider(recycler_view, this)))
        recycler_view?.addItemDecoration(SpacingDecoration(DessertSpacingProvider(this)))
        recycler_view?.addItemDecoration(MenuItemSpacingDecoration())
        // Once the layout animation ends, the overlay switches away from its loading type.
        recycler_view?.runAfterAnimations {
            overlay?.setOverlayType(0)
        }
        recycler_view?.adapter = adapter
        // Vertical and not reversed, so items appear in the order the view model provides them.
        recycler_view?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    // Tells the listener to dismiss unless nothing changed from an empty start. Example: initial
    // 0, current 0 returns early; initial 2, current 2 notifies; initial 0, current 1 notifies.
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.let {
            val current = it.currentCount()
            if (current == it.initialCount && current <= 0)
                return
            listener?.onDismissRequested()
        }
    }

    // Adds nothing beyond the base teardown.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
