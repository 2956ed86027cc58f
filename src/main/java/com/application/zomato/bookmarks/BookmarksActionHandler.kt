/*
 * Applies a bookmark collection response to the screen that created the handler, then broadcasts
 * the change. The activity is held weakly, so handleResponse does UI work only while that activity
 * is still reachable. In that case it notifies the activity if it implements
 * BookmarkActionListener. It also shows the response's toast snippet unless the activity is
 * finishing or destroyed. The data fetcher is created lazily on first access.
 */
package com.application.zomato.bookmarks

import android.app.Activity
import com.application.zomato.bookmarks.data.UserCollectionResponse
import library.application.main.bookmarks.ToastActionHandler
import library.application.main.bookmarks.fetcher.DataFetcher
import library.application.main.bookmarks.fetcher.DefaultDataFetcher
import library.base.ui.android.snackbar.SnackbarHelper
import app.events.Event
import app.events.EventBus
import library.core.app.common.refresh.BookmarksRefreshEvent

import java.lang.ref.WeakReference

class BookmarksActionHandler(context: Activity) {
    private val activityRef = WeakReference(context)
    val dataFetcher: DataFetcher by lazy {
        DefaultDataFetcher()
    }

    companion object {
        @JvmStatic
        fun handleResponse(handler: BookmarksActionHandler, response: UserCollectionResponse) {
            // If the activity has been collected, the listener and toast steps are skipped, but
            // the refresh event below is still posted.
            handler.activityRef.get()?.let { activity ->
                (activity as? BookmarkActionListener)?.onCollectionsUpdated()

                if (!activity.isFinishing && !activity.isDestroyed) {
                    response.toastSnippet?.let {
                        SnackbarHelper.showToast(
                            activity,
                            it,
                            ToastActionHandler(activity)
                        )
                    }
                }
            }

            // Tell other screens that the bookmark collections changed
            EventBus.post(Event(BookmarksRefreshEvent, null))
        }
    }

    interface BookmarkActionListener {
        fun onLoginRequired()
        fun onDismissed()
        fun onCollectionsUpdated()
    }
}
