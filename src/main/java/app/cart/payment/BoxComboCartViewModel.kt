/*
 * Reconciles a box-combo item being edited with its matching line already in the cart. Each hook
 * finds that line through the callback's selected items, first by the item's id and then by the
 * uuid held in customizationHelperData. It copies that line's instructions, selections or quantity
 * onto the item. With filterVR set, the add button always shows the update string instead of the
 * message it was given.
 */
package app.cart.payment

import app.cart.messages.CartUtils
import app.resources3.ResourceUtils

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData

class BoxComboCartViewModel(
    resId: Int,
    private val repo: CartPaymentRepo,
    customizationHelperData: CustomizationHelperData,
    callback: FooterClickListener?,
) : MenuCustomisationViewModel(
    resId,
    repo,
    CustomizationType.Menu,
    customizationHelperData = customizationHelperData,
    callback = callback,
){
    /**
     * Only when customizationHelperData says Cart are the cart line's instructions copied onto the
     * item, and this happens before the base update so the base template sees them; with no
     * matching line the item keeps its own.
     */
    override fun updateGroupTemplate(selectedItem: ZMenuItem) {
        if (customizationHelperData.customizationType == CustomizationType.Cart) {
            val orderItem  =   callback?.getSelectedItems()
                ?.get(selectedItem.id)?.firstOrNull { it.uuid == customizationHelperData.uuid }
            orderItem?.let {
                selectedItem.customisationMessageInfoList = it.instructions
            }
        }
        super.updateGroupTemplate(selectedItem)
    }

    /**
     * With filterVR the incoming message is discarded, not merged, and the value is posted, so
     * observers get it asynchronously.
     */
    override fun updateAddButtonMessage(addButtonMessageData: AddButtonMessageData) {
        var addButtonMessageData = addButtonMessageData
        if (customizationHelperData.filterVR) {
            addButtonMessageData =
                AddButtonMessageData(ResourceUtils.getString(R.string.update))
        }
        this.addButtonMessageLD.postValue(addButtonMessageData)
    }

    /**
     * Falls back to 1 while quantity has no value yet.
     */
    override fun getDefaultQuantity(): Int {
        return quantity.value ?: 1
    }

    /**
     * Tabs config is cleared only for a filterVR edit of a cart line; selections are then restored
     * from the matching cart line, and no match leaves the item's selection untouched.
     */
    override fun onItemBound(selectedItem: ZMenuItem) {
        if (customizationHelperData.filterVR &&
            customizationHelperData.customizationType == CustomizationType.Cart) {
            selectedItem.customisationTabsConfig = null
        }
        val orderItem  =   callback?.getSelectedItems()?.let { items ->
            items[selectedItem.id]?.firstOrNull { it.uuid == customizationHelperData.uuid }
        }
        if (orderItem != null) {
            CartUtils.updateSelectionFromOrderItem(
                selectedItem,
                orderItem,
                selectedNameSlugs
            )
        }
    }

    /**
     * Restores the cart line's quantity; without a matching line the current quantity stays.
     */
    override fun onItemPrepared(selectedItem: ZMenuItem) {
        val orderItem  =   callback?.getSelectedItems()?.let { items ->
            items[selectedItem.id]?.firstOrNull { it.uuid == customizationHelperData.uuid }
        }
        if (orderItem != null) {
            setQuantity(orderItem.quantity, true)
        }
    }

    /**
     * Submission depends on nothing but the isDisabled flag.
     */
    override fun canSubmit(isDisabled: Boolean): Boolean {
        return !isDisabled
    }

    override fun isCustomisationOpen(): Boolean {
        return false
    }
}
