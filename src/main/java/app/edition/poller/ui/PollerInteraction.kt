package app.edition.poller.ui

import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.atomiclib.data.action.ApiActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.util.Objects

/**
 * Read through on each access, so callers always get whatever adapter the activity holds at that
 * moment.
 */
class PollerInteraction(private val activity: EditionPollerActivity) : EditionInteraction {
    override fun getAdapter(): UniversalAdapter = activity.adapter

    override fun handleApiAction(data: ApiActionData?) {
        // Only requires the view model to be present; the action itself is not used here
        Objects.requireNonNull(activity.viewModel)
    }
}
