package app.cart.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.api.OrderUtils
import app.analytics.AnalyticsEvent
import app.cart.messages.CartUtils
import app.food.library.ordering.menucart.repo.MenuCustomisationRepository
import app.menucart.state.MenuCartViewState
import com.library.zomato.ordering.data.BoomarkRequestConfig
import com.library.zomato.ordering.data.CustomisationTabs
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.healthy.data.NutritionData
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.icontext.BoomarkButtonConfig
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The customisation of one menu item over the menu's cart [menuCart]: the item named by
 * [customizationHelperData] is copied out of the menu, its selections are made and checked here,
 * and the result goes into the cart (as a change of the cart line given by its id, else as a new
 * line). [isPriceVisible] is the delta-price flag of the sheet's single-choice groups. The
 * LiveData carry the sheet's state for its view model.
 */
open class MenuCustomisationViewModel2(
    override val resId: Int,
    private val menuCart: CustomisationCart,
    override val customizationType: CustomizationType,
    override val isPriceVisible: Boolean = false,
    override val customizationHelperData: CustomizationHelperData
) : MenuCustomisationRepository {

    override val restaurantId: String? = resId.toString()
    override val initModel: MenuCartInitModel =
        menuCart.initModel ?: MenuCartInitModel(resId, OrderType.DELIVERY, false)
    override val menuCartViewState: MenuCartViewState? = menuCart.customisationDataProvider
    override val menuMap: Map<String, ZMenuItem> get() = menuCart.menuMap
    override val cart: MenuCartData = menuCart

    /** The cart's currency and its placement, and the menu's group templates (for the row curator). */
    override val currency: String get() = menuCart.currency ?: ""
    override val currencySuffix: Boolean get() = menuCart.currencySuffix
    override val templateConfigs: ArrayList<TemplateConfig?>? get() = menuCart.templateConfigs

    override val selectedItemLiveData = MutableLiveData<ZMenuItem>()
    override val selectedNameSlugs: MutableCollection<String> = LinkedHashSet()
    final override var selectedTab: CustomisationTabs? = null
        private set
    final override var messageInfo: String? = null
        private set
    override var customisationMessage: String? = null
    override var maxMessageLength: Int = Int.MAX_VALUE
    override val isMediaClickEnabled: Boolean? = true

    override val isLoadingLD = MutableLiveData<Boolean>()
    override val isAddEnabledLD = MutableLiveData<Boolean>()
    override val isBottomBarVisibleLD = MutableLiveData<Boolean>()
    override val stringLD = MutableLiveData<String>()
    override val addButtonMessageLD = MutableLiveData<AddButtonMessageData>()
    override val subtotalLD = MutableLiveData<String>()
    override val statusLD = MutableLiveData<Int>()
    override val errorLD = MutableLiveData<TextData>()
    override val offerTextLD = MutableLiveData<TextData>()
    override val offerTagLD = MutableLiveData<TagData>()
    override val quantityLD = MutableLiveData<Int>(customizationHelperData.quantity)
    /** The menu sends no snippets with an item's customisation. */
    override val snippetsLD: LiveData<List<SnippetResponseData>>? = null

    private val item: ZMenuItem? get() = selectedItemLiveData.value

    override open val itemName: String get() = item?.name ?: ""
    override open val itemDescription: String? get() = item?.desc
    override val formattedPrice: String?
        get() = item?.let { OrderUtils.formatPriceWithText(currency, it.price, currencySuffix) }
    override val selectedFoodTags: List<FoodTag>? get() = item?.tagSlugs?.let { menuCart.getTags(it) }
    override val dishRating: ZMenuDishRating? get() = item?.getzMenuDishRating()
    override val primaryTagData: TagData? get() = item?.topTag
    override val nutritionData: NutritionData? get() = item?.nutrition
    override val secondaryPillTagData: List<TagData>?
        get() = item?.secondaryPillTags?.let { slugs -> menuCart.getTags(slugs).mapNotNull { it.tagData } }
    override val additionalTagData: List<TagData>?
        get() = item?.tertiaryPillTags?.let { slugs -> menuCart.getTags(slugs).mapNotNull { it.tagData } }
    override val bookmarkId: String? get() = item?.bookmarkId
    override val bookmarkEntityId: String? get() = item?.bookmarkEntityId
    override val showFavoriteOnItem: Boolean? get() = item?.bookmarkId?.isNotEmpty()
    /** Menu items carry no bookmark request or button settings of their own. */
    override val bookmarkRequestConfig: BoomarkRequestConfig? = null
    override val bookmarkButtonConfig: BoomarkButtonConfig? = null

    /** Where the choosing stands: READY once every group's choice is valid, PROGRESS before. */
    val progressStateLD = MutableLiveData<CustomisationsProgressState>()

    fun setProgressState(state: CustomisationsProgressState) {
        progressStateLD.value = state
    }

    /** The chosen quantity of the item (the sheet's stepper). */
    val quantity: LiveData<Int> get() = quantityLD

    /** One of [selectedItem]: its price and its selected options' prices. */
    open fun getTotalPriceOf(selectedItem: ZMenuItem): Double = unitPrice(selectedItem)

    /** [selectedItem] times the chosen quantity. */
    open fun getTotalPriceForQuantity(selectedItem: ZMenuItem): Double =
        getTotalPriceOf(selectedItem) * (quantityLD.value ?: 1)

    /** The sheet's total as the price text (empty before the item is loaded). */
    fun getTotalPriceText(): String =
        item?.let { OrderUtils.formatPriceWithText(currency, getTotalPriceForQuantity(it), currencySuffix) } ?: ""

    /** Every group of the item (and of its selected options) has a valid selection. */
    override fun canSubmit(isCustomizationEnabled: Boolean): Boolean {
        val root = item ?: return false
        if (!isCustomizationEnabled) return true
        return allGroups(root).all { isGroupSelectionValid(it) }
    }

    /** At least min and, when max is set, at most max of the group's options are selected. */
    override fun isGroupSelectionValid(group: ZMenuGroup): Boolean {
        val selected = group.items?.count { it.getIsSelected() } ?: 0
        return selected >= group.min && (group.max <= 0 || selected <= group.max)
    }

    override fun isGroupUnselected(group: ZMenuGroup?): Boolean =
        group?.items?.none { it.getIsSelected() } ?: false

    override fun shouldSelectGroup(group: ZMenuGroup?): Boolean = isGroupUnselected(group)

    /** Selects the group's first options: as many as it requires (at least one, at most its max). */
    override fun resetGroupSelection(group: ZMenuGroup?) {
        val items = group?.items ?: return
        var count = maxOf(group.min, 1)
        if (group.max > 0) count = minOf(count, group.max)
        items.forEachIndexed { index, option ->
            if (index < count) select(option) else deselect(option)
        }
        refreshSelectedItem()
    }

    override fun clearGroupSelection(group: ZMenuGroup?) {
        group?.items?.forEach { deselect(it) }
        refreshSelectedItem()
    }

    override fun hideGroupItems(group: ZMenuGroup?) {
        group ?: return
        group.items?.forEach { deselect(it) }
        group.isExpanded = false
        refreshSelectedItem()
    }

    /**
     * Copies the item the sheet was opened for out of the menu (so the menu's own item keeps its
     * state until it is added) and selects its required options; the overlay shows "no content"
     * when the menu has no such item.
     */
    override fun fetchCustomisationDetails() {
        statusLD.value = NitroOverlayData.OVERLAY_TYPE_PROGRESS
        isLoadingLD.value = true
        val source = menuCart.findMenuItemWithFlags(customizationHelperData.itemId, null, null, null)
            ?: menuMap[customizationHelperData.itemId]
        isLoadingLD.value = false
        if (source == null) {
            statusLD.value = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
            isBottomBarVisibleLD.value = false
            return
        }
        val copy = source.clone() as ZMenuItem
        selectedNameSlugs.clear()
        autoSelectDefaults(copy)
        statusLD.value = NitroOverlayData.OVERLAY_TYPE_NONE
        isBottomBarVisibleLD.value = true
        selectedItemLiveData.value = copy
        updateSelectedItemState(copy)
    }

    override fun setQuantity(quantity: Int, fromButton: Boolean) {
        quantityLD.value = quantity
        item?.let { updateSelectedItemState(it) }
    }

    override fun updateMessageInfo(item: ZMenuItem?, message: String?) {
        messageInfo = message?.takeIf { it.isNotBlank() }
        customisationMessage = messageInfo
    }

    /** The sheet's total: the item with its selected options, times the chosen quantity. */
    override fun updatePriceTexts(item: ZMenuItem) {
        val total = getTotalPriceForQuantity(item)
        subtotalLD.value = OrderUtils.formatPriceWithText(currency, total, currencySuffix)
    }

    override fun updateSelectedItemState(item: ZMenuItem) {
        val valid = canSubmit(true)
        isAddEnabledLD.value = valid
        setProgressState(if (valid) CustomisationsProgressState.READY else CustomisationsProgressState.PROGRESS)
        updatePriceTexts(item)
        addButtonMessageLD.value = AddButtonMessageData(subtotalLD.value ?: "")
    }

    /** Selects, in [item] and in the options selected under it, each group's only possible choice. */
    override fun autoSelectDefaults(item: ZMenuItem) {
        if (item.getIsSelected()) item.nameSlug?.let { selectedNameSlugs.add(it) }
        item.groups?.forEach { group ->
            val options = group.items ?: return@forEach
            // A group that needs all its options leaves no choice to make.
            if (group.min > 0 && group.min >= options.size) options.forEach { select(it) }
            options.filter { it.getIsSelected() }.forEach { autoSelectDefaults(it) }
        }
    }

    override fun refreshSelectedItem() {
        val current = item ?: return
        selectedItemLiveData.value = current
        updateSelectedItemState(current)
    }

    override fun addToCart(
        item: ZMenuItem,
        restaurantId: String?,
        quantity: Int,
        cartId: String,
        customizationHelperData: CustomizationHelperData
    ) {
        val source = customizationHelperData.actionType
        if (cartId.isNotEmpty()) {
            menuCart.modifyCustomisedItemInCart(item, quantity, source, cartId, customizationHelperData)
        } else {
            menuCart.addCustomisedItemToCart(item, quantity, source, customizationHelperData, "")
        }
    }

    override fun toggleItemFavoriteState(state: ToggleState, itemId: String) {
        menuCart.toggleItemFavoriteState(state, itemId)
    }

    override fun trackTabViewed(tabId: String, requestType: String) {
        selectedTab = item?.customisationTabsConfig?.tabs?.firstOrNull { it.id == tabId } ?: selectedTab
        AnalyticsEvent.builder().apply {
            eventName = "O2MenuCustomisationTabViewed"
            var1 = resId.toString()
            var2 = item?.id ?: ""
            var3 = tabId
            var4 = requestType
        }.send()
    }

    override fun trackHorizontalScroll(
        parentMenuId: String,
        totalCount: Int,
        selectedCount: Int,
        resId: Int,
        groupKind: String
    ) {
        AnalyticsEvent.builder().apply {
            eventName = "O2MenuCustomisationGroupScrolled"
            var1 = resId.toString()
            var2 = parentMenuId
            var3 = totalCount.toString()
            var4 = selectedCount.toString()
            var5 = groupKind
        }.send()
    }

    private fun select(option: ZMenuItem) {
        if (!option.getIsSelected()) {
            option.setIsSelected(true)
            if (option.quantity == 0) option.quantity = 1
        }
        option.nameSlug?.let { selectedNameSlugs.add(it) }
    }

    private fun deselect(option: ZMenuItem) {
        option.setIsSelected(false)
        option.nameSlug?.let { selectedNameSlugs.remove(it) }
        CartUtils.resetItemSelection(option)
    }

    /** The item's groups, then the groups of each selected option, depth first. */
    private fun allGroups(item: ZMenuItem): List<ZMenuGroup> {
        val groups = ArrayList<ZMenuGroup>()
        item.groups?.forEach { group ->
            groups.add(group)
            group.items?.filter { it.getIsSelected() }?.forEach { groups.addAll(allGroups(it)) }
        }
        return groups
    }

    /** The item's price plus its selected options' prices (times their quantities), recursively. */
    private fun unitPrice(item: ZMenuItem): Double {
        var total = item.price
        item.groups?.forEach { group ->
            group.items?.filter { it.getIsSelected() }?.forEach { option ->
                total += unitPrice(option) * maxOf(option.quantity, 1)
            }
        }
        return total
    }
}
