/*
 * Drives the dessert add-on bottom sheet. It owns a foreground cart repository over the shared
 * MenuCartData and turns row taps either into cart changes or into customisation requests posted
 * on LiveData for the host. addItem and removeItem first set trackHelper, then post a
 * CustomizationHelperData or call the repository. The repository's update stream passes through
 * CartUpdateObserver into updateItemLD, which logs the change, refreshes the checkout button and
 * yields a payload that notifyItemLiveData maps to a row position. Counts and the checkout button
 * consider only dishes that are both rows in selectedRvData and among the repository's selected
 * items.
 */
package com.library.zomato.ordering.menucart.viewmodels

import app.payments.upi.common.Event as Resource
import app.resources3.ResourceUtils
import app.payment.instrument.PaymentSdk as NetworkHelper
import app.auth.social.ListUtils
import shared.app.ordering.core.tracker.AppTracker
import app.cart.mapper.CartItemsMapper
import app.cart.messages.CartMessageHelper
import app.cart.messages.CartUtils
import app.cart.payment.MenuCartData
import app.actions.api.OrderUtils
import app.order.lib.core.tracking.AnalyticsTracker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.Pair

class DessertSuperAddOnViewModel(paymentSDKClient: NetworkHelper, var sharedModel: MenuCartData) : ViewModel() {

    /**
     * Runs on viewModelScope, so the repository's coroutines are cancelled when this view model is
     * cleared.
     */
    val cartRepo = CartRepoImpl(CartMode.FOREGROUND, paymentSDKClient, sharedModel, viewModelScope)

    /**
     * The provider always answers null, so the mapper gets no next action type from this view
     * model.
     */
    val cartItemsMapper = CartItemsMapper(cartRepo, object : CartItemsMapper.NextActionProvider {
        override fun getNextActionType(): NextActionType? {
            return null
        }
    })

    val rvDataLD: MutableLiveData<Resource<List<UniversalRvData>>> = MutableLiveData()

    val detailPageLD: MutableLiveData<Resource<CustomizationHelperData>> = MutableLiveData()

    val customisationLD: MutableLiveData<Resource<CustomizationHelperData>> = MutableLiveData()

    val addToCartLD: MutableLiveData<Resource<CustomizationHelperData>> = MutableLiveData()

    val checkoutButtonLD: MutableLiveData<MenuCheckoutButtonData> = MutableLiveData()
    val maxLimitLD: MutableLiveData<Resource<String>> = MutableLiveData()

    val priceLD: MutableLiveData<Resource<Pair<Int, Boolean>>> = MutableLiveData()

    /**
     * getSelectedItemsMap reads only the MenuItemData rows here, so while this list is empty the
     * map is null and every count is 0.
     */
    var selectedRvData = ArrayList<UniversalRvData>()

    var count: Int = 0

    /**
     * Read by CartUpdateObserver on every cart update. addItem sets ADDING and removeItem sets
     * REMOVING before touching the cart, and nothing here resets it, so later updates are logged
     * under the last action.
     */
    var trackHelper = RecommendCartAddOnTrackHelper.NONE

    /**
     * Written by CartUpdateObserver into the initialSource or currentSource of added order items.
     */
    val cartAddOnSource = "cart_addon"

    /**
     * Sent as recommendedBy in the added and removed dish events.
     */
    val bannerName = "CartAddOnBanner"

    val updateItemLD: MediatorLiveData<Any> = MediatorLiveData<Any>()

    init {
        cartRepo?.let {
            // MediatorLiveData observes its sources only while it is active, so repository updates
            // reach CartUpdateObserver only while updateItemLD is observed, here through
            // notifyItemLiveData.
            updateItemLD.addSource(it.updateItemLD, CartUpdateObserver(updateItemLD, this@DessertSuperAddOnViewModel))
        }
    }

    // The sheet's names for the state above (DessertSuperAddOnFragment reads these).

    /** The shared cart the sheet was opened with; its dessertSuperAddOnData says what to suggest. */
    val dataSource: MenuCartData
        get() = sharedModel

    /** The sheet's rows; the checkout button counts only the dishes among them. */
    val items: ArrayList<UniversalRvData>
        get() = selectedRvData

    val itemsLiveData get() = rvDataLD
    val checkoutButtonLiveData get() = checkoutButtonLD
    val addedLiveData get() = addToCartLD
    val editedLiveData get() = customisationLD
    val toastLiveData get() = maxLimitLD

    /** A dish with its own page to open: the host shows its customisation. */
    val dataLiveData get() = detailPageLD

    /** A dish's image was tapped: its row's position and whether it shows its details. */
    val imageClickLiveData get() = priceLD

    /**
     * A row to redraw and what changed in it: the dish's new count after a cart change (the
     * payload [updateItemLD] makes of it), or whether a tapped image shows its details.
     */
    val notifyItemLiveData: MediatorLiveData<Resource<Pair<Int, Any?>>> = MediatorLiveData<Resource<Pair<Int, Any?>>>().apply {
        // Each image-tap event whose content is not yet handled is wrapped again as a fresh
        // Resource, so observers here get their own single-use event; an event already handled is
        // dropped.
        addSource(priceLD) { event -> event?.getContentIfNotHandled()?.let { value = Resource(Pair(it.first, it.second)) } }
        addSource(updateItemLD) { payload ->
            val itemId = (payload as? MenuItemPayload)?.id ?: return@addSource
            // Maps the payload's dish id to its row: with rows [banner, A, B] and a payload for B,
            // position is 2. An id that is not among the rows gives -1, and nothing is posted.
            val position = selectedRvData.indexOfFirst { (it as? MenuItemData)?.id == itemId }
            if (position >= 0) value = Resource(Pair(position, payload))
        }
    }

    /** Removals the host is told of; a removal with a customisation goes through [editedLiveData]. */
    val removedLiveData: MutableLiveData<Resource<CustomizationHelperData>> = MutableLiveData()

    /** Dishes of the sheet in the cart when it opened; its host is told on close when this changed. */
    var initialCount: Int = 0

    fun currentCount(): Int = getCartItemCount()

    /** Sets the checkout button from the dishes of the sheet already in the cart. */
    fun prepareItems() = updateCheckoutButton()

    fun onMaxQuantityReached(itemId: String) = showMaxLimitError(itemId)

    /** How the sheet was closed, tracked once. */
    var dismissalMode: DismissalMode? = null
        private set

    /**
     * The first mode wins. After Checkout, a later Swipe as the sheet closes is ignored, so the
     * dismissal is tracked at most once.
     */
    fun setDismissalMode(mode: DismissalMode) {
        if (dismissalMode != null) return
        dismissalMode = mode
        trackDismissal(mode)
    }

    fun handleDismissal(mode: DismissalMode) = setDismissalMode(mode)

    /**
     * Sets ADDING before anything else so the update the cart emits is logged as an add. An id the
     * repository does not know leaves the cart unchanged.
     */
    fun addItem(data: MenuItemData) {
        trackHelper = RecommendCartAddOnTrackHelper.ADDING
        cartRepo?.getItemById(data.id)?.let { zMenuItem ->
            if (CartUtils.hasCustomisations(zMenuItem)) {
                val itemId = zMenuItem.id
                val lastUsedDish = cartRepo?.getLastUsedCustomisationInCart(itemId)
                // No earlier customisation of this dish is in the cart, so the host must collect
                // one: on the detail page when the dish has one, otherwise through addToCartLD.
                if (lastUsedDish == null) {
                    val customisationHelperData = CustomizationHelperData(
                        itemId = itemId,
                        menuId = data.menuId,
                        categoryId = data.categoryId,
                        menuName = data.menuName,
                        categoryName = data.categoryName,
                        menuItemType = null,
                        isDynamicPricing = null,
                        boxDetails = cartRepo?.getItemById(itemId)?.boxDetails,
                        positionInRail = data.positionInRail,
                        trackingDishType = data.trackingDishType,
                        rank = data.rank,
                        isRecommendedItem = data.isRecommendedItem,
                        menuItemForWhichItIsRecommended = (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended
                    )
                    if (data.hasDetailPage) {
                        detailPageLD.value = Resource(customisationHelperData)
                    } else {
                        addToCartLD.value = Resource(customisationHelperData)
                    }
                } else {
                    val customisationHelperData = CustomizationHelperData(
                        itemId = itemId,
                        categoryId = data.categoryId,
                        menuName = data.menuName,
                        categoryName = data.categoryName,
                        menuItemType = null,
                        isDynamicPricing = null,
                        boxDetails = cartRepo?.getItemById(itemId)?.boxDetails,
                        positionInRail = data.positionInRail,
                        trackingDishType = data.trackingDishType,
                        rank = data.rank,
                        isRecommendedItem = data.isRecommendedItem,
                        menuItemForWhichItIsRecommended = (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                        menuId = data.menuId
                    )

                    // A customisation of this dish is already in the cart, so the request goes
                    // through customisationLD instead of the first-add streams.
                    customisationLD.value = Resource(customisationHelperData)
                }
            } else {
                // Non-customisable items of type "membership" go through addProItemInCart, and all
                // others through q8.b0.a.addMenuItemInCart. Items absent from menuMap are ignored in both
                // branches.
                if("membership" == data?.itemType){
                    cartRepo?.menuMap?.let {
                        it[data.id]?.let { item ->
                            cartRepo.addProItemInCart(item)
                        }
                    }
                } else {
                    cartRepo?.menuMap?.let {
                        it[data.id]?.let { item ->
                            // Priced as the menu page's add prices it: the cart takes the item's total.
                            item.setIsSelected(true)
                            item.totalPrice = with(CartUtils) { item.calculateTotalPrice() }
                            cartRepo.addMenuItemInCart(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only the cart selections whose dish is a row of this sheet, keyed by dish id. Example:
     * rows A and B with cart selections for A and C give {A: A's order items}.
     */
    fun getSelectedItemsMap(): HashMap<String, ArrayList<OrderItem>>? {
        val tempMap = HashMap<String, ArrayList<OrderItem>>()
        selectedRvData.forEach {
            if (it is MenuItemData) {
                if (cartRepo?.selectedItems?.containsKey(it.id) == true) {
                    cartRepo?.selectedItems?.let {selectedItems->
                        selectedItems[it.id]?.let {selectedItem->
                            tempMap.put(it.id.orEmpty(), selectedItem)
                        }
                    }
                }
            }
        }
        // Returns null instead of an empty map; callers treat that as no selection.
        return if (tempMap.size == 0) null else tempMap
    }

    /**
     * Counts through the repository over the sheet's own selections only, so dishes added
     * elsewhere in the cart are not counted; no selection gives 0.
     */
    fun getCartItemCount(): Int {
        return getSelectedItemsMap()?.let {
            cartRepo?.getCartItemCount(it)
        } ?: 0
    }

    fun showMaxLimitError(itemId: String) {
        val item = cartRepo?.getItemById(itemId)
        // R.string.max_cart_limit is formatted with the dish's maxQuantity; an unknown id passes
        // null into the format.
        maxLimitLD.value = Resource(String.format(ResourceUtils.getString(R.string.max_cart_limit), item?.maxQuantity))
    }

    /**
     * Sets REMOVING first so the cart update the repository emits is logged as a removal.
     */
    fun removeItem(data: MenuItemData) {
        trackHelper = RecommendCartAddOnTrackHelper.REMOVING
        cartRepo?.getItemById(data.id)?.let { zMenuItem ->
            if (CartUtils.hasCustomisations(zMenuItem)) {
                // Counts cart entries for the dish, not units: two different customisations give
                // 2, while one entry with quantity 3 gives 1.
                val quantity = cartRepo?.selectedItems?.get(data.id)?.size ?: 0
                val lastUsedDish = cartRepo?.getLastUsedCustomisationInCart(zMenuItem.id)

                // With a last used customisation and more than one entry, the host is asked
                // through customisationLD to act on that customisation with quantity 1. Otherwise
                // each entry is handed to the repository directly.
                if (lastUsedDish != null && quantity > 1) {
                    val customisationHelperData = CustomizationHelperData(
                        itemId = lastUsedDish.item_id,
                        menuName = data.menuName,
                        categoryName = data.categoryName,
                        menuItemType = null,
                        isDynamicPricing = null,
                        quantity = 1,
                        positionInRail = data.positionInRail,
                        trackingDishType = data.trackingDishType,
                        rank = data.rank,
                        isRecommendedItem = data.isRecommendedItem,
                        menuItemForWhichItIsRecommended = (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                        menuId = data.menuId
                    )

                    customisationLD?.value = Resource(customisationHelperData)
                } else {
                    cartRepo?.selectedItems?.get(data.id)?.let {
                        // toList iterates a copy, so changes the repository makes to the selected
                        // list during the loop do not disturb the iteration.
                        it.toList().forEach {
                            cartRepo?.addOrderItem(it)
                        }
                    }
                }
            } else {
                cartRepo?.selectedItems?.get(data.id)?.let {
                    it.toList().forEach {
                        cartRepo?.addOrderItem(it)
                    }
                }
            }
        }
    }

    fun trackDismissal(mode: DismissalMode) {
        // The page_dismiss event is sent only when the shared cart carries dessertSuperAddOnData.
        sharedModel.dessertSuperAddOnData?.let {
            ListUtils.trackItemEvent(AppTracker.instance, it, "page_dismiss")
        }
        val selectedItemsMap = getSelectedItemsMap()
        var categoryName: String? = null
        selectedItemsMap?.let {
            // Each pass overwrites categoryName, so it ends as the first item's category of
            // whichever entry the HashMap visits last.
            for((k,v) in it){
                categoryName = v.getOrNull(0)?.categoryName
            }
        }
        // cartItemIds is the text of the key set, such as [A, B], or null when there is no
        // selection.
        AnalyticsTracker.trackEvent(
            category = "O2AddOnBannerPageDismissed",
            resId = (cartRepo?.resId ?: 0).toString(),
            userId = OrderUtils.getUserId().toString(),
            categoryName = categoryName,
            cartItemIds = selectedItemsMap?.keys?.toString(),
            dismissalMode = mode.toString()
        )
    }

    /**
     * Example: selections with a local subtotal of 300 and a discounted one of 250 show 300 as the
     * price before discount and 250 as the checkout text. Equal subtotals leave the checkout text
     * empty, and no selection keeps both subtotals at 0.0.
     */
    fun updateCheckoutButton() {
        var subtotal = 0.0
        var localSubtotal = 0.0
        var cartItemCount = 0
        getSelectedItemsMap()?.let {
            cartItemCount = cartRepo?.getCartItemCount(it) ?: 0
            localSubtotal = sharedModel.getLocalSubtotal(it)
            subtotal = sharedModel.getDiscountedSubtotal(it)
        }

        val formattedCheckOutText = when {
            localSubtotal == subtotal -> ""
            else -> CartMessageHelper.formatPriceWithDefaults(subtotal, cartRepo?.currency ?: "", false)
        }
        val formattedPriceBeforeDiscount = CartMessageHelper.formatPriceWithDefaults(localSubtotal, cartRepo?.currency ?: "", false)

        // More than one counted item picks the plural placeholder; 0 or 1 picks the singular one.
        val buttonPlaceHolderText = if (cartItemCount > 1) {
            sharedModel.dessertSuperAddOnData?.checkoutButton?.itemPlaceholder?.pluralText?.text
        } else {
            sharedModel.dessertSuperAddOnData?.checkoutButton?.itemPlaceholder?.singularText?.text
        }

        // cartItemCount > 0 is the only flag here that varies, so that flag is false when nothing
        // from the sheet is in the cart.
        val checkoutButton = MenuCheckoutButtonData(
            formattedPriceBeforeDiscount,
            formattedCheckOutText,
            cartItemCount,
            "",
            "",
            "",
            true,
            cartItemCount > 0,
            true,
            buttonPlaceHolderText ?: ""
        )

        checkoutButtonLD.value = checkoutButton
    }

    /**
     * trackDismissal sends the mode's name as dismissalMode.
     */
    enum class DismissalMode {
        Swipe,
        Cross,
        Checkout
    }

    class ViewModelFactory(private var paymentSDKClient: NetworkHelper, private val sharedModel: MenuCartData) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this view model, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DessertSuperAddOnViewModel(paymentSDKClient, sharedModel) as T
        }
    }
}
