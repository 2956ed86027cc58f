/*
 * Collects the viewModel's adapter events and applies them to timelineAdapter: additions insert a
 * list at a position, and removals drop one item. If viewModel or its flow is null, it returns at
 * once. As a suspend function, it must be called from a coroutine.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import kotlinx.coroutines.flow.collect

suspend fun CrystalFragmentV2.collectAdapterAddRemoveEventFlow() {
    viewModel?.observeAdapterEvents()?.collect {
        when(it) {
            is AdapterEventData.AddItemToAdapterEventData -> {
                // Events without an rvType count as bottom-sheet events, so they are never
                // inserted into the timeline.
                val data = Pair(it.data, it.rvType?:RVType.CRYSTAL_BOTTOMSHEET_RV)
                // Insertion also needs the fragment to be attached and its activity to be neither
                // finishing nor destroyed; a null activity makes the check false.
                if(data.second == RVType.CRYSTAL_TIMELINE_RV && isAdded && activity?.let { activity -> !activity.isFinishing && !activity.isDestroyed } == true) {
                    timelineAdapter?.addItems(data.first.position, data.first.dataList)
                }
            }
            is AdapterEventData.RemoveItemFromAdapterEventData -> {
                // Removals have no lifecycle or RV type check, and a null item is skipped.
                it.data.data?.let { item -> timelineAdapter?.removeItem(item) }
            }
            // Null events are ignored.
            null -> {}
        }
    }
}
