/*
 * Applies a favourite toggle, given as an item id and an added flag, to the first category of the
 * menu whose id equals the repository's favourite category id. Adding appends the item looked up
 * in the repository's menu map; removing drops the first item with that id. Either way, the
 * category's item count and the view model's menu item count are set to the new list size. The
 * category's list position is then published along with the id and the flag.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class FavoriteCategoryObserver<T>(
    private val liveData: MediatorLiveData<FavoriteCategoryData>,
    private val viewModel: MenuFragmentViewModelImpl
) : Observer<T> {
    override fun onChanged(t: T) {

        // A value that is not a Pair changes nothing and publishes nothing.
        val data = t as? Pair<String, Boolean>
        data?.let {

            val index: Int
            var favouriteItemCount = 0
            val favouriteCategory: ZMenuCategory?

            if (it.second) {
                // A missing menu or a null category list gives a null category. A found menu must
                // have at least one category, since first() throws on an empty list.
                favouriteCategory = viewModel.repository.menuInfo?.menus?.firstOrNull {
                    it.id == viewModel.repository.favoriteCategoryId
                }?.categories?.first()

                val favouriteItem = viewModel.repository.menuMap[it.first]
                favouriteCategory?.let {
                    // An id absent from the menu map adds nothing but the list is still recounted.
                    // For example, 3 items plus a found item give a count of 4. No duplicate check
                    // is made, so adding the same id twice lists it twice.
                    if (favouriteItem != null) it.items?.add(favouriteItem)
                    favouriteItemCount = it.items?.size ?: 0
                    it.itemCount = favouriteItemCount
                }

                // With no favourite category, the menu item count is set to 0.
                viewModel.setMenuItemCount(favouriteItemCount)
                index = favouriteCategory?.let { category -> viewModel.getCategoryPosition(category) } ?: -1
            } else {
                favouriteCategory = viewModel.repository.menuInfo?.menus?.firstOrNull {
                    it.id == viewModel.repository.favoriteCategoryId
                }?.categories?.first()

                favouriteCategory?.let {
                    // Only the first item with the id is removed; when none matches, the list and
                    // its count stay as they were.
                    it.items?.remove(it.items?.firstOrNull {
                        it.id == data.first
                    })
                    favouriteItemCount = it.items?.size ?: 0
                    it.itemCount = favouriteItemCount
                }

                viewModel.setMenuItemCount(favouriteItemCount)
                index = favouriteCategory?.let { category -> viewModel.getCategoryPosition(category) } ?: -1
            }
            // Without a favourites category the index is -1.
            liveData.value = FavoriteCategoryData(it.first, it.second, index)
        }
    }
}
