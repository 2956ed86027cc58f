package shared.platform.utils.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import shared.platform.ui.recycler.lifecycle.LifecycleEvents

/** On a scroll, lets the page play the animation of the item now in view (under [topView], the list's top without one). */
fun LifecycleEvents.LifecycleCallback.handleScrollAnimations(view: RecyclerView, topView: View?, adapter: UniversalAdapter) {
    handleAnimations(view, topView, adapter, null)
}

/**
 * After an action on an item finished (e.g. a bookmark toggled), rebinds every item [shouldUpdate]
 * says the action's [payload] is about, with the payload.
 */
fun UniversalAdapter.repopulateListForUpdateComplete(payload: Any, shouldUpdate: (UniversalRvData, Any) -> Boolean) {
    items.forEachIndexed { index, item ->
        if (shouldUpdate(item, payload)) notifyItemChanged(index, payload)
    }
}
