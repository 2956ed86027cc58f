/*
 * Drives a box-combo picker where dishes from the first group of the selected item are added or
 * removed one unit at a time. selectItem and removeItem change a dish's quantity and selected
 * flag, then refresh the item and rewrite the subtitle, which compares the selected count with the
 * first group's minimum. The price is the sum of selected dishes, floored at the display price and
 * multiplied by quantity. Reaching a group maximum sets errorText and then moves the progress
 * state to ERROR. Analytics events go out on each add, each remove and each passing group check.
 */
package app.cart.payment

import androidx.lifecycle.MutableLiveData

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.cart.messages.CartMessageHelper
import app.cart.messages.CartUtils
import app.resources3.ResourceUtils

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.ui.atomiclib.data.text.TextData

import org.json.JSONArray

class BoxComboCustomisationViewModel(
    resId: Int,
    private val repo: CustomisationCart,
    customizationHelperData: CustomizationHelperData,
) : MenuCustomisationViewModel2(
    resId,
    repo,
    CustomizationType.Menu,
    customizationHelperData = customizationHelperData,
) {

    override var itemName: String = customizationHelperData.boxDetails?.title?.text ?: ""
    override var itemDescription: String = customizationHelperData.boxDetails?.subTitle?.text ?: ""
    /**
     * Written with setValue in updateSelectedCountText, so that method, including its call from
     * init, has to run on the main thread.
     */
    val subtitleLiveData = MutableLiveData<String>()
    /**
     * Set before the ERROR state is raised, so an observer reacting to ERROR reads the matching
     * message.
     */
    var errorText: TextData? = null

    init {
        // If selectedItemLiveData has no value yet, the count and the minimum both come out as 0,
        // giving the add-minimum text with 0.
        progressStateLD.postValue(CustomisationsProgressState.PROGRESS)
        updateSelectedCountText()
    }

    /**
     * Defaults are not applied when the item is bound; selectItem calls the base version itself
     * for each dish added.
     */
    override fun autoSelectDefaults(selectedItem: ZMenuItem) {
        // override autoSelect defaults so that nothing happens...
    }

    override fun getTotalPriceOf(selectedItem: ZMenuItem): Double {
        return selectedItem.price
    }

    /**
     * Example: dish A at 100 × 2 plus dish B at 50 × 1 gives 250; a display price of 300 lifts
     * that to 300; quantity 2 gives 600. A null quantity throws.
     */
    override fun getTotalPriceForQuantity(selectedItem: ZMenuItem): Double {
        var itemsPrice = 0.0
        selectedItem.groups.forEach { group ->
            group.items.filter { it.isSelected }.forEach {
                itemsPrice += it.price * it.quantity
            }
        }

        if (itemsPrice <= selectedItem.displayItemPrice) {
            itemsPrice = selectedItem.displayItemPrice
        }
        return itemsPrice * quantity.value!!
    }

    override fun isGroupSelectionValid(group: ZMenuGroup): Boolean {
        // Valid when the selected count lies within the group's min and max inclusive, e.g. min 3,
        // max 3, count 3.
        val isValid =
            CartUtils.run { group.countSelectedQuantity() }.let {
                it <= group.max && it >= group.min
            }

        if (isValid) {
            val selectedItemsIdSelectedInEachGroup = ArrayList<String>()
            val selectedGroup = selectedItemLiveData.value!!

            // Each selected id is added once per unit, so A with quantity 2 becomes ["A","A"].
            group.items.forEach { item ->
                if (item.isSelected) {
                    for (i in 0..<item.quantity) {
                        selectedItemsIdSelectedInEachGroup.add(item.id)
                    }
                }
            }
            val addOnsTotal = CartMessageHelper.getDiscountedPrice(selectedGroup, selectedGroup.totalPrice)
            // Sent every time a check passes, so repeated validation repeats the event.
            val analyticsEvent = AnalyticsEvent.builder().apply {
                var1 = resId.toString()
                var2 = customizationHelperData.itemId
                var3 = JSONArray(selectedItemsIdSelectedInEachGroup).toString()
                var4 = addOnsTotal.toString()
                eventName = "O2BoxComboAllItemsSelected"
            }.build()
            AnalyticsTracker.track(analyticsEvent, "")
        }

        return isValid
    }

    fun selectItem(id: String, position: Int) {
        // Throws if the id is not in the first group.
        val selectedItem = findItemById(id)!!
        // The search covers every group, not just the first, so any full group blocks the add, and
        // nothing is changed or tracked.
        val itemsCount = selectedItemLiveData.value?.groups?.firstOrNull {
            CartUtils.run { it.countSelectedQuantity() } >= it.max
        }

        if (itemsCount != null) {
            showMaxSelectionError(false)
            return
        }

        // Tracked before the quantity changes.
        trackBoxComboDishEvent(1, selectedItem, position)

        selectedItem.isSelected = true
        selectedItem.quantity += 1
        super.autoSelectDefaults(selectedItem)
        refreshSelectedItem()
        updateSelectedCountText()
    }

    /** One fewer of dish [id] in the box; the last one takes it out of the box. */
    fun removeItem(id: String, position: Int) {
        val selectedItem = findItemById(id) ?: return
        // A dish already at zero is ignored, so counts never go negative and no remove event is
        // sent.
        if (selectedItem.quantity <= 0) return
        trackBoxComboDishEvent(2, selectedItem, position)
        selectedItem.quantity -= 1
        if (selectedItem.quantity == 0) selectedItem.isSelected = false
        refreshSelectedItem()
        updateSelectedCountText()
    }

    fun findItemById(id: String): ZMenuItem? {
        // Only the first group is searched; the first match wins, and null comes back when there
        // is no item, group or match.
        val foundItem = selectedItemLiveData.value?.groups?.getOrNull(0)?.items?.filter {
            it.id == id
        }
        return foundItem?.firstOrNull()
    }

    fun getFirstGroupMin(): Int {
        return selectedItemLiveData.value?.groups?.getOrNull(0)?.min ?: 0
    }

    fun showMaxSelectionError(isForItem: Boolean) {
        // True picks the per-item text; selectItem only ever passes false.
        errorText = if (isForItem) {
            customizationHelperData.boxDetails?.maxSelectedPerItemErrorText
        } else {
            customizationHelperData.boxDetails?.maxSelectedErrorText
        }
        setProgressState(CustomisationsProgressState.ERROR)
    }

    fun updateSelectedCountText() {
        // Counts across all groups but compares with the first group's minimum, e.g. 2 selected
        // with min 4 formats the selected text with 2 and 4.
        var selectedCount = 0
        selectedItemLiveData.value?.groups?.forEach { group ->
            selectedCount += CartUtils.run { group.countSelectedQuantity() }
        }
        if (selectedCount > 0) {
            subtitleLiveData.value = ResourceUtils.getFormattedVarargs(
                R.string.x_items_selected,
                selectedCount,
                getFirstGroupMin()
            )
        } else {
            subtitleLiveData.value = ResourceUtils.getFormattedString(
                R.string.add_min_items,
                getFirstGroupMin()
            )
        }

    }

    // action 1 tracks an added dish, any other value a removed one
    fun trackBoxComboDishEvent(action: Int, item: ZMenuItem, position: Int) {
        val analyticsEvent = AnalyticsEvent.builder().apply {
            var1 = resId.toString()
            var2 = customizationHelperData.itemId
            var3 = item.id
            var4 = position.toString()
            var5 = item.minPrice.toString()
            // var6 stays null when the dish has no rating.
            var6 = item.getzMenuDishRating()?.value?.toString()
            eventName = if (action == 1) "O2BoxComboDishAdded" else "O2BoxComboDishRemoved"
        }.build()
        AnalyticsTracker.track(analyticsEvent, "")
    }
}
