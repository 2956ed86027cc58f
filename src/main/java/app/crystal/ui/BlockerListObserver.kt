/*
 * Feeds emitted blocker items into the fragment's blocker queue and decides whether to start
 * processing it or refresh the page.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import crystal.blocker.queue.BlockerItemQueue
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2

class BlockerListObserver<T>(
    private val fragment: CrystalBottomSheetFragmentV2,
) : Observer<T> {
    override fun onChanged(value: T) {
        val blockerItemList = value as List<BlockerItemData>?
        val blockerItemQueue =
            fragment.blockerItemsHelper
                as BlockerItemQueue
        var didAddNewItem = false

        blockerItemList?.forEach {
            // Items whose config is missing are still queued; only a config that reports itself
            // already processed is skipped.
            val shouldAdd =
                it.blockerConfig?.isBlockerAlreadyProcessed() != true

            if (shouldAdd) {
                blockerItemQueue.queue.add(it)
                didAddNewItem = true
            }
        }

        // Starts the queue only when something was added and it is idle, setting the flag first so
        // the scheduled run is not started twice.
        if (didAddNewItem &&
            !blockerItemQueue.processing.get()
        ) {
            blockerItemQueue.processing.set(true)
            blockerItemQueue.scheduleNext()
        } else if (!didAddNewItem &&
            !blockerItemQueue.processing.get()
        ) {
            // Nothing new and the queue idle, so the page is refreshed.
            blockerItemQueue.interaction.refreshPage()
        }
    }
}
