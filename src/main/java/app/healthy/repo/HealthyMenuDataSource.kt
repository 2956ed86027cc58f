package app.healthy.repo

import androidx.lifecycle.MutableLiveData
import app.cart.payment.CustomisationCart
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy

/**
 * Where a healthy meal's (or a dish's) customisation page gets its page data: the data the sheet
 * was opened with, else the item the helper data names, looked up in [cart] (by its category too
 * when one is given).
 */
class HealthyMenuDataSource(
    private val cart: CustomisationCart?,
    private val helperData: CustomizationHelperData
) {
    /** Each loaded page; the sheet opens the restaurant's menu on it when online ordering is being set up. */
    val nextPageDataLD = MutableLiveData<NextPageDataHealthy>()

    /** The page data, or null when there is none and no item to build it from. */
    fun load(): NextPageDataHealthy? {
        val data = helperData.nextPageDataHealthy ?: findItemData()
        data?.let { nextPageDataLD.value = it }
        return data
    }

    private fun findItemData(): NextPageDataHealthy? {
        val cart = cart ?: return null
        if (helperData.itemId.isEmpty()) return null
        val categoryId = helperData.categoryId
        val item = if (!categoryId.isNullOrEmpty()) {
            cart.findMenuItemByIds(helperData.itemId, categoryId)
        } else {
            cart.findMenuItemWithFlags(helperData.itemId, null, null, null)
        }
        return NextPageDataHealthy.createData(item)
    }
}
