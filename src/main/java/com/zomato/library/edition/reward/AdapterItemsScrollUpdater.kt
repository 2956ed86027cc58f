/*
 * Refreshes the progress rail when the view model holds a scroll position. It finds the first
 * HorizontalRvData row in the adapter, and if that rail's first element is
 * ZProgressCircleDataType1, it notifies that row with a RecommendedRailPayload carrying the
 * position.
 */
package com.zomato.library.edition.reward

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import f.b.a.b.a.a.r.bind.ListItemGroup
import app.auth.social.getSafely

class AdapterItemsScrollUpdater(val owner: EditionRewardFragment) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        with(owner) {
            EditionRewardFragment.apply {
                viewModel.scrollPosition?.let { scrollPos ->
                    val idx = adapter.items.indexOfFirst {
                        it is HorizontalRvData
                    }.let { if (it == -1) null else it }
                    idx?.let {
                        (
                            adapter.getItem(it)
                                as? HorizontalRvData
                            )?.apply {
                            val item = horizontalListItems?.getSafely(0)

                            if (item is ZProgressCircleDataType1) {
                                // Passing a payload lets the adapter take it in its payload bind
                                // instead of getting a plain change notification.
                                adapter.notifyItemChanged(it, ListItemGroup.RecommendedRailPayload(scrollPos))
                            }
                        }
                    }
                }
            }
        }
    }
}
