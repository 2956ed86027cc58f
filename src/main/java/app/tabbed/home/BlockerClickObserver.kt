/*
 * Turns a list of blocker items into an action event: each item whose config type is
 * "click_action" has its data cast to an action item and posted to the activity's view model.
 */
package app.tabbed.home

import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.Observer

class BlockerClickObserver<T>(val activity: HomeActivity) : Observer<T> {

    override fun onChanged(data: T) {
        val blockerList = data as List<BlockerItemData>?
        if (blockerList != null) {
            val viewModel = activity.viewModel
            blockerList.forEach {
                if (it.blockerConfig?.type == "click_action") {
                    // Each match sets the value in turn, so the last match is the one left; a
                    // payload that is not an ActionItemData sets null.
                    viewModel.actionEvent.value = it.blockerData as? ActionItemData
                }
            }
        }
    }
}
