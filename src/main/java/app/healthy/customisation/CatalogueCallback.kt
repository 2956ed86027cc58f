/*
 * Turns the item-details reply into calls on the wrapped callback. A non-null model succeeds after
 * its menu item, if any, is prepared and moved into the repo's next-page list. A null model fails
 * with no throwable.
 */
package app.healthy.customisation

import app.http.Callback
import app.order.network.BaseCartItemViewHolder
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.CatalogueModel
import eb.d
import eb.f_2
import eb.y

internal class CatalogueCallback(
    private val repo: CustomisationRepo,
    private val callback: Callback<CatalogueModel>
) : f_2<CatalogueModel> {
    override fun onFailure(call: d<CatalogueModel>, t: Throwable) {
        callback.onFailure(t)
    }

    override fun onResponse(call: d<CatalogueModel>, response: y<CatalogueModel>) {
        val catalogueModel: CatalogueModel? = response.b
        if (catalogueModel != null) {
            val menuItem: ZMenuItem? = catalogueModel.menuItem
            if (menuItem != null) {
                val menuItems = repo.nextPageData.menuItems as ArrayList<ZMenuItem>
                // The fetched item replaces the first one and takes over its customisation flag
                val replacedItem: ZMenuItem? = if (menuItems.isNotEmpty()) menuItems.removeAt(0) else null
                menuItem.setShowCustomisation(replacedItem?.isShowCustomisation ?: false)
                (repo.nextPageData.menuItems as ArrayList<ZMenuItem>).add(menuItem)
                BaseCartItemViewHolder.prepareMenuItem(menuItem)
            }
            callback.onSuccess(catalogueModel)
        } else {
            callback.onFailure(null)
        }
    }
}
