/*
 * Passes bookmark events from cart actions and bookmark API responses to a weakly held
 * BookmarkStateListener, mostly through StringUtils.updateBookmarkState. Action types 600 and 601
 * arrive through onActionStarted and onActionFinished. API results arrive through
 * onBookmarkSuccess and onBookmarkFailure, each with a Pair tag of toggle id and requested state.
 * Each path checks that the listener is still alive before it reaches it.
 */
package app.home.bookmark

import app.menucart.callbacks2.BookmarkListener
import app.order.network.CartActionListener
import app.utils.StringUtils
import com.library.zomato.ordering.data.BookmarkResponseData
import java.lang.ref.WeakReference

class BookmarkCallback(interaction: BookmarkStateListener) : CartActionListener, BookmarkListener {
    /**
     * Held weakly so that a pending callback does not keep the listener reachable; once the
     * listener is collected, its events are dropped.
     */
    val interactionRef = WeakReference<BookmarkStateListener>(interaction)

    override fun onActionStarted(
        actionType: Int,
        resId: Int,
        message: String?,
        data: Any?
    ) {
        // 600 maps to state true and 601 to false; any other action type is ignored.
        if (actionType == 600 || actionType == 601) {
            handle(actionType == 600, resId)
        }
    }


    private fun handle(bookmarkState: Boolean, data: Int) {
        val interaction = interactionRef.get() ?: return
        StringUtils.updateBookmarkState(interaction, bookmarkState, data.toString())
    }


    override fun onBookmarkSuccess(
        bookmarkApiResponse: BookmarkResponseData?,
        tag: Any?
    ) {
        // The tag is expected to be the Pair(id, requested state) that
        // BookmarkHelper.onToggleClicked builds; a tag that is not a Pair ends the call.
        val pair = tag as? Pair<*, *> ?: return
        val interaction = interactionRef.get() ?: return
        StringUtils.updateBookmarkState(
            interaction,
            pair.second as Boolean,
            pair.first as String,
            bookmarkApiResponse
        )
    }

    override fun onBookmarkFailure(
        inputThrowable: Throwable?,
        tag: Any?
    ) {
        val pair = tag as? Pair<*, *> ?: return
        val interaction = interactionRef.get() ?: return
        // The requested state is inverted to undo the early update, e.g. a failed add with second
        // = true sets the state back to false.
        StringUtils.updateBookmarkState(
            interaction,
            !(pair.second as Boolean),
            pair.first as String
        )
    }

    override fun onActionFinished(
        bookmarkState: Int, entityId: Int,
        entityType: Int, dataBookmark: Any?, searchIndex: Int,
        bookmarkStatus: Boolean, source: String?, searchIndex1: String?
    ) {
        // Example: 600 with bookmarkStatus true gives true, 600 with false gives false, and any
        // other type with false gives true.
        val urn = (bookmarkState == 600) == bookmarkStatus
        interactionRef.get()
            ?.updateRestaurantBookmarkState(urn, entityType.toString(), dataBookmark, source ?: "")
    }
}
