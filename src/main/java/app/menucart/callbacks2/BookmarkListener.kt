/*
 * Receives bookmark outcomes, each paired with the originating call's tag, which may be null.
 */
package app.menucart.callbacks2

import com.library.zomato.ordering.data.BookmarkResponseData

interface BookmarkListener {
    fun onBookmarkSuccess(data: BookmarkResponseData?, tag: Any?)
    fun onBookmarkFailure(t: Throwable?, tag: Any?)
}
