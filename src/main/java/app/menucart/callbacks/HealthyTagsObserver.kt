/*
 * Writes a menu item's nutrition, the stored healthy restaurant card data and the healthy-meal
 * type into the first customisation header row of the parent fragment's adapter, then refreshes
 * that row. Tags come from the view model's curator.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import app.healthy.viewmodels.CustomisationViewModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

class HealthyTagsObserver<T>(
    val parent: HealthyDataObserver<*>,
    val healthyData: NextPageDataHealthy?
) : Observer<T> {
    override fun onChanged(t: T) {
        // Every emission must be a non-null ZMenuItem.
        val item = t as ZMenuItem
        with(parent.fragment) {
            val resData = healthyData?.resCardData
            val headerIndex = with(MenuCustomizationFragment.Companion) {
                adapter.items.indexOfFirst { it is MenuCustomisationHeaderData }
            }
            // When there is no header row, indexOfFirst returns -1 and nothing is changed.
            if (headerIndex >= 0) {
                val header = adapter.getItem(headerIndex)
                if (header is MenuCustomisationHeaderData) {
                    header.nutrition = item.nutrition
                    header.resCardData = resData
                    header.menuType = CustomizationType.HealthyMeal
                    // Tags are only replaced when the item carries secondary pill tags
                    item.secondaryPillTags?.let {
                        val model = viewModel
                        // If the view model is not a CustomisationViewModel or the curator returns
                        // nothing, the tags become an empty list.
                        header.tagsList = (model as? CustomisationViewModel)
                            ?.curator
                            ?.getTags(it)
                            ?.mapNotNull { tag ->
                                tag.tagData
                            } ?: emptyList()
                    }
                    // The row is refreshed with payload 1 even when the tags were left unchanged.
                    adapter.notifyItemChanged(headerIndex, 1)
                }
            }
        }
    }
}
