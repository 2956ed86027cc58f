/*
 * Navigates to a selected category. If the list holds a collapsed menu header whose id is the
 * category's menu id, it expands that header and parks the category as pending in the view model.
 * Otherwise it posts the category id as a one-shot event. Values that are not categories, or that
 * lack a menu id, are ignored.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import app.payments.upi.common.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MenuCategoryObserver<T>(
    private val liveData: MediatorLiveData<Event<String>>,
    private val viewModel: MenuTabFragmentViewModelImpl
) : Observer<T> {
    override fun onChanged(t: T) {

        val category = t as? ZMenuCategory
        val menuId = category?.menuId
        if(category != null && menuId != null) {
            val headerPosition =
                viewModel.menuItemsLiveData.value?.indexOfFirst {
                    (it as? MenuExpandableHeaderData)?.id == menuId &&
                            !(it.expanded)
                }

            // indexOfFirst returns -1 when no collapsed header matches, and getOrNull(-1) is null,
            // so a missing or already expanded header falls through to posting the id. For
            // example, a collapsed header at index 4 expands position 4.
            val header = (viewModel.menuItemsLiveData.value?.getOrNull(headerPosition ?: -1) as?
                    BaseExpandableHeaderData)
            if(headerPosition != null && header != null) {
                viewModel.expandOrCollapseMenuHeader(header.id.orEmpty(), true, headerPosition)
                viewModel.pendingCategory = category
            } else {
                // postValue hands the event to the main thread later, unlike the direct value sets
                // used elsewhere.
                liveData.postValue(Event(category.id))
            }
        }
    }
}
