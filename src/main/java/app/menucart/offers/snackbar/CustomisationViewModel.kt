/*
 * Backs a screen for repeating or reviewing a customised dish. A CustomisationRepo supplies cart
 * and menu data, and refreshItems turns its order items into header, item and footer rows
 * published through getItems. The CartItemActions callbacks change quantities in the repo and then
 * rebuild those rows, while an add tap is routed into one of several SingleLiveEvents for the
 * screen to act on. Quantity changes and add taps also send menu and repeat-customisation
 * analytics.
 */
package app.menucart.offers.snackbar

import android.text.SpannableString
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics2.SingleLiveEvent
import app.cart.billitem.CartItemActions
import app.cart.messages.CartMessageHelper
import app.cart.payment.CustomisationCart
import app.cart.payment.CustomisationRepo
import app.http.GsonHelper
import app.menu.analytics.MenuAnalyticsTracker
import app.resources3.ResourceUtils
import app.utils.toNonNullString
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * mode only decides isNewItem, which is true when mode is 0, while customizationType selects which
 * rows refreshItems builds.
 */
open class CustomisationViewModel(@JvmField val repo: CustomisationRepo, private val mode: Int, private val customizationType: CustomizationType) : ViewModel(), CartCustomisationScreenView, CartItemActions {

    private val hintText = MutableLiveData<TextData>()

    /**
     * A plain flag that is set through setBusy and read back through isBusy; nothing else in this
     * class reads it.
     */
    private var busy = false
    private val messageVisible = MutableLiveData<Boolean>()
    private val resId: Int
    /**
     * Fires with a null payload from onQuantityDecreased once the repo reports no order items at
     * all.
     */
    val cartEmptied = SingleLiveEvent<Void>()
    private val title = MutableLiveData<String>()
    val editEvent = SingleLiveEvent<CustomizationHelperData>()
    private val carouselData: LiveData<Pair<List<CarouselViewEntity>, Int>> = SingleLiveEvent()
    val moveToPopUpEvent = SingleLiveEvent<CustomizationHelperData>()
    val moveToComboEvent = SingleLiveEvent<CustomizationHelperData>()
    val moveToBoxEvent = SingleLiveEvent<CustomizationHelperData>()
    val moveToDineoutEvent = SingleLiveEvent<CustomizationHelperData>()
    val addToCartEvent = SingleLiveEvent<CustomizationHelperData>()
    /** The repeated dish when its last choices were only partly made (nothing observes it yet). */
    @JvmField
    val unusedEvent = SingleLiveEvent<ZMenuItem>()
    private val items = MutableLiveData<List<UniversalRvData>>()
    /**
     * Starts as false, and no method here changes it.
     */
    private val enabled = MutableLiveData<Boolean>(false)
    private val header = MutableLiveData<SpannableString>()
    private val cartCount = MutableLiveData<Int>()
    private val isNewItem = MutableLiveData<Boolean>()
    private val addButtonMessageData = MutableLiveData<AddButtonMessageData>()
    private val footerVisible = MutableLiveData<Boolean>()
    private val actionState = MutableLiveData<TagData>()
    private val errorText = MutableLiveData<TextData>()
    private val loadingState = MutableLiveData<Int>()

    /**
     * Kotlin runs property initialisers and init blocks in source order, so items, declared above
     * this block, already exists when refreshItems assigns to it here.
     */
    init {
        val items = repo.orderItems
        val item = items?.firstOrNull()
        resId = repo.getResId()
        // Only mode 0 marks the item as new.
        isNewItem.value = mode == 0
        messageVisible.value = true
        val string = ResourceUtils.getString(R.string.add_item)
        addButtonMessageData.value = AddButtonMessageData(string, null)
        // Fills the row list at construction, so an observer sees rows before any cart action
        // happens.
        refreshItems()
    }

    override fun getResId() = resId

    override fun isBusy() = busy

    override fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    override fun getLoadingState(): LiveData<Int> {
        return loadingState
    }

    override fun getCartCount() = cartCount

    override fun getFooterVisible(): LiveData<Boolean> {
        return footerVisible
    }

    override fun getHeaderText() = header

    override fun getMessageVisible() = messageVisible

    override fun getActionState(): LiveData<TagData> {
        return actionState
    }

    override fun getAddButtonMessage() = addButtonMessageData

    override fun getCarouselData(): LiveData<Pair<List<CarouselViewEntity>, Int>> = carouselData

    override fun getItems() = items

    override fun refresh() {
    }

    /**
     * Builds the whole row list again from the repo on each call and replaces the LiveData value
     * rather than patching it.
     */
    fun refreshItems() {
        val finalData = repo.orderItems

        val list = mutableListOf<UniversalRvData>()

        val currency = repo.getCurrency()
        val currencySuffix = repo.getCurrencySuffix()
        when (customizationType) {
            // ThreeP adds one editable row with a divider for every order item, so two order items
            // give two rows.
            CustomizationType.ThreeP -> finalData?.let {
                it.forEach { item ->
                    // checkout tag slugs resolve to no food tags here
                    val tags = emptyList<FoodTag>().mapNotNull { tag -> tag.tagData }
                    list.add(
                        CartOrderItemData(
                            item, currency, currencySuffix,
                            repo.isGoldApplied(), "", false,
                            checkoutTags = tags, isRepeatItem = true,
                            isEditable = true, showDivider = true
                        )
                    )
                }
            }
            // Repeat shows at most one row: the cart entry whose customisation matches the current
            // uuid and itemId. It is shown without edit or divider, and nothing is added when no
            // match is found.
            CustomizationType.Repeat -> {
                val sameOrderItemCustomization =
                        repo.getSameOrderItemCustomisationInCart(
                            repo.customizationData.uuid,
                            repo.customizationData.itemId
                        )
                sameOrderItemCustomization?.let {
                    // checkout tag slugs resolve to no food tags here
                    val tags = emptyList<FoodTag>().mapNotNull { tag -> tag.tagData }
                    list.add(
                        CartOrderItemData(
                            it, currency, currencySuffix, repo.isGoldApplied(), "",
                            false, isRepeatItem = true,
                            checkoutTags = tags,
                            isEditable = false, showDivider = false)
                    )
                }

            }
            else -> {
            }
        }

        // Header and footer are added only around real rows. ThreeP with two items gives four
        // entries: header, two items, footer. No match, or any other type, publishes an empty
        // list.
        if (list.isNotEmpty()) {
            val text = if (customizationType == CustomizationType.Repeat) {
                ResourceUtils.getString(
                    R.string.repeat_last_item
                )
            } else {
                // The menu lookup may yield a null name, which is passed to the format string as
                // is.
                ResourceUtils.getString(
                    R.string.customisations_for_item,
                    repo.getMenuMap()[repo.customizationData.itemId]?.name
                )
            }
            list.add(
                0,
                MenuCustomisationSmallHeaderData(
                    text,
                customizationHelperData = repo.customizationData)
            )
            list.add(FooterData())
        }

        items.value = list
    }

    override fun getErrorText(): LiveData<TextData> {
        return errorText
    }

    /**
     * Sums quantities across all order items, but reports against the first one only. Nothing is
     * sent when the repo has no items. With quantities 2 and 1 the total is 3.
     */
    override fun trackAdd(action: Int) {
        val orderItems = repo.orderItems
        val total = orderItems?.sumBy { it.quantity }
        val orderItem = orderItems?.getOrNull(0)
        if (orderItem != null) {
            // With action 4, which is how onAddClicked calls it, sendRepeatAnalytics writes
            // "ADD_NEW" into var 9, so the total is not reported.
            sendRepeatAnalytics(orderItem, action, total ?: 0)
        }
    }

    override fun getTitleText() = title

    override fun getHintText(): LiveData<TextData> {
        return hintText
    }

    override fun getEnabled(): LiveData<Boolean> = enabled

    @Suppress("SENSELESS_COMPARISON")
    override fun canAddItem(orderItem: OrderItem): Boolean {
        // The explicit comparison with true, with its warning suppressed, turns anything other
        // than true into false.
        return repo.checkItemAddable(orderItem) == true
    }

    fun getSourceTag(): String? {
        return repo.getInitModel().source
    }

    override fun onQuantityIncreased(orderItem: OrderItem, position: Int) {
        // Read before the cart is updated, so it reflects the cart as it was before this tap.
        val isAddition = !repo.isCartInitiated()
        // Cake items are not updated here; the current customisation is pointed at this item's
        // uuid and handed to the popup event.
        if (orderItem.isCakeItem) {
            repo.customizationData.uuid = orderItem.uuid
            moveToPopUpEvent.value = repo.customizationData
        } else {
            repo.updateCartItem(orderItem)
        }
        // Action code 3 is sent when the cart had not been initiated, otherwise 1.
        MenuAnalyticsTracker.trackOrderItemAction(
            if (isAddition) 3 else 1,
            repo.getResId(),
            null,
            orderItem,
            repo.getRestaurant()?.name,
            getSourceTag(),
            repo.getInitModel().orderType,
            null
        )
        // Action 5 makes this a "Tapped" event with "REPEAT_LAST" in var 9.
        sendRepeatAnalytics(orderItem, 5, 0)
        refreshItems()
    }

    /**
     * Checks run in a fixed order, and the first that matches picks the event: dineout first, then
     * combo details on the last order item, then the CartMessageHelper combo test, and otherwise a
     * plain add. Always returns true.
     */
    override fun onAddClicked(position: Int, itemId: String?, uuid: String?): Boolean {
        trackAdd(4)
        if (OrderType.DINEOUT == repo.getInitModel().orderType) {
            moveToDineoutEvent.value = repo.customizationData
        } else if (repo.findLastOrderItem(repo.customizationData.itemId)?.getComboDetails() != null) {
            moveToComboEvent.value = repo.customizationData
        } else if (CartMessageHelper.isComboItem(
                repo.findLastOrderItem(repo.customizationData.itemId)
            )
        ) {
            // Sends a copy of the customisation data with the last order item's box details
            // attached.
            moveToBoxEvent.value = repo.customizationData.copy(
                boxDetails = repo.findLastOrderItem(repo.customizationData.itemId)?.getBoxDetails()
            )
        } else {
            addToCartEvent.value = repo.customizationData
        }

        return true
    }

    override fun onEditCustomisation(orderItem: OrderItem, position: Int, shouldOpenCard: Boolean) {
    }

    override fun onQuantityDecreased(orderItem: OrderItem, position: Int) {
        repo.removeOrderItem(orderItem)
        MenuAnalyticsTracker.trackOrderItemAction(
            2,
            repo.getResId(),
            null,
            orderItem,
            repo.getRestaurant()?.name,
            getSourceTag(),
            repo.getInitModel().orderType,
            null
        )
        // Only a null list fires cartEmptied; an empty but non-null list does not.
        if (repo.orderItems == null) {
            cartEmptied.value = null
        }
        refreshItems()
    }

    override fun getCurrentMenuItem(): ZMenuItem? {
        return null
    }

    override fun getSelectedTabId(): String? {
        return null
    }

    override fun onSubtabChanged(position: Int, isSelected: Boolean, type: Int) {
    }

    override fun onSubtabSelected(tabId: String, source: String) {
    }

    override fun showMessage(title: String, message: String) {

    }

    override fun onItemSelected(selectedItem: ZMenuItem, scroll: Boolean) {}

    override fun toggleItemFavoriteState(state: ToggleState, itemId: String) {}

    override fun onSuperAddOnClicked(orderItem: OrderItem, type: Int) {

    }

    /**
     * Sends this callback down the quantity-increase path, so the cake popup, cart update,
     * analytics and row refresh all apply.
     */
    override fun openCustomisation(orderItem: OrderItem, type: Int) {
        onQuantityIncreased(
            orderItem,
            type
        )
    }

    /**
     * Actions 4 and 5 name the event "Tapped"; every other action names it "Loaded". Var 9 holds
     * "ADD_NEW" for 4, "REPEAT_LAST" for 5, and cartQuantity for every other action.
     */
    fun sendRepeatAnalytics(orderItem: OrderItem, action: Int, cartQuantity: Int = 0) {
        val analyticsTracker = MenuAnalyticsTracker
        val resId = repo.getResId()
        val menuItem = repo.getMenuMap()[repo.customizationData.itemId]
        val sourceTag = getSourceTag()
        var repeatAction = "O2MenuRepeatLastCustomizationLoaded"
        when (action) {
            4, 5 -> {
                repeatAction = "O2MenuRepeatLastCustomizationTapped"
            }
        }
        val eventBuilder = AnalyticsEvent.builder()
        eventBuilder.var1 = resId.toString()
        eventBuilder.var2 = orderItem.item_id
        eventBuilder.var3 = orderItem.getCategoryName()
        eventBuilder.var4 = orderItem.dishCategoryRank.toString()
        eventBuilder.var5 = sourceTag.toNonNullString()
        eventBuilder.var6 = orderItem.total_cost.toString()
        eventBuilder.setVar(7, orderItem.rating?.toString())
        eventBuilder.setVar(8, if (TextUtils.isEmpty(orderItem.comboType)) "normal_item" else "combo")
        eventBuilder.setVar(
            9, when (action) {
                4 -> "ADD_NEW"
                5 -> "REPEAT_LAST"
                else -> cartQuantity.toString()
            }
        )
        // Vars 10 and 11 are set only for taps whose menu item is found and has connected items.
        // If three connected items exist and two are displayed, var 10 is a two-element JSON array
        // of their ids. If none is displayed, var 10 is an empty array.
        if (menuItem != null && (action == 4 || action == 5)) {
            val list = analyticsTracker.getConnectedItems(menuItem.groups)
            val setSelected = list.filter { item -> item.isDisplayed }
            if (list.isNotEmpty()) {
                eventBuilder.setVar(
                    10,
                    GsonHelper.getGson().toJson(setSelected.mapTo(mutableListOf()) { item ->
                        item.id
                    })
                )
                eventBuilder.setVar(
                    11,
                    analyticsTracker.getCustomisationData(list, setSelected)
                )
            }
        }
        eventBuilder.eventName = repeatAction
        AnalyticsTracker.track(eventBuilder.build(), "")
    }

    /**
     * Wraps the shared cart and the customisation data in a new CustomisationRepo for each model.
     * It ignores modelClass, so the unchecked cast holds only when CustomisationViewModel itself
     * is requested.
     */
    class CustomisationViewModelFactory(private val repo: CustomisationCart, private val customizationData: CustomizationHelperData, private val mode: Int, private val customizationType: CustomizationType) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CustomisationViewModel(
                CustomisationRepo(customizationData, repo),
                mode,
                customizationType
            ) as T
        }
    }

}
