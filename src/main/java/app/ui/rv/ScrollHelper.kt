/*
 * Handles a go-to-top request on a RecyclerView in two stages. If the list is scrolled past
 * position 0, it smooth-scrolls to the top, runs firstTapExtraAction and returns true. If it is
 * already at the top, it marks each ScrollDataProvider item to reset its own inner scroll and
 * rebinds those rows with ScrollResetPayload. It then returns whatever secondTapExtraAction
 * returns.
 */
package app.ui.rv

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippets.rail.items.payload.ScrollResetPayload
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.scrollToPositionSmoothly

object ScrollHelper {
    fun handleGoToTopLevel(rv: RecyclerView?,
                           adapter: UniversalAdapter?,
                           firstTapExtraAction: () -> Unit = {},
                           secondTapExtraAction: () -> Boolean = { false }): Boolean {
        var isTopLevelHandled = false

        rv?.let {

            // A layout manager that is not a LinearLayoutManager gives null positions, so minValue
            // is null and the already-at-top branch runs.
            val linearLayoutManager = it.layoutManager as? LinearLayoutManager

            val firstItem: Int? = linearLayoutManager?.findFirstCompletelyVisibleItemPosition()
            val firstVisibleItem: Int? = linearLayoutManager?.findFirstVisibleItemPosition()

            // Use the first position unless it is NO_POSITION, else fall back to the second one
            val minValue = firstItem?.takeIf { pos -> pos != RecyclerView.NO_POSITION } ?: firstVisibleItem

            // Reaching here counts as handled; the else branch replaces this with
            // secondTapExtraAction's result. A null rv returns false without running either
            // action.
            isTopLevelHandled = true
            // For example, if no item is fully visible (NO_POSITION) and the first partly visible
            // item is 3, then minValue is 3 and the list scrolls up; a value of 0 means it is
            // already at the top.
            if (minValue != null && minValue > 0) {
                it.scrollToPositionSmoothly(0)
                firstTapExtraAction.invoke()
            } else {
                adapter?.let { stAdapter ->
                    // Already at the top: reset the scroll of nested lists as well
                    val scrollItemPositionAndPayloadList = ArrayList<Pair<Int, Any>>()
                    // Each provider's flag is set before notifyItemChanged is called, so the
                    // partial rebind with ScrollResetPayload already sees shouldResetScroll as
                    // true.
                    stAdapter.items.forEachIndexed { index, it ->
                        if (it is ScrollDataProvider) {
                            // Inner lists should be scrolled back to their first item
                            it.scrollData.shouldResetScroll = true
                            scrollItemPositionAndPayloadList.add(index to ScrollResetPayload)
                        }
                    }
                    scrollItemPositionAndPayloadList.forEach {
                        stAdapter.notifyItemChanged(it.first, it.second)
                    }
                }

                isTopLevelHandled = secondTapExtraAction.invoke()
            }
        }

        return isTopLevelHandled
    }
}
