/*
 * Turns a bookmark API response into listener calls: b sends any rejected response or missing
 * bookmarkData through a, which logs the throwable and reports failure along with the call's tag.
 */
package app.menucart.callbacks2

import com.library.zomato.ordering.data.BookmarkApiResponse
import com.zomato.commons.logging.ZCrashLogger

/**
 * Bookmark API callback.
 */
class BookmarkCallback(
    val listener: BookmarkListener
) : ab.a.j.o.a<BookmarkApiResponse>() {

    override fun a(call: eb.d<BookmarkApiResponse>?, t: Throwable) {
        ZCrashLogger.logException(t)
        val tag = call?.W()?.e_3?.get(Any::class.java)
        listener.onBookmarkFailure(t, tag)
    }

    override fun b(
        call: eb.d<BookmarkApiResponse>?,
        response: eb.y<BookmarkApiResponse>?
    ) {
        // ok needs a non-null response, c() true and a status of exactly "success", so a null or
        // differently cased status fails.
        val ok = response != null && response.c() && response.b?.status == "success"
        if (!ok) {
            a(call, Throwable("Response failure"))
            return
        }
        val data = response?.b?.bookmarkData
        if (data == null) {
            a(call, Throwable("Response is null"))
            return
        }
        listener.onBookmarkSuccess(data, call?.W()?.e_3?.get(Any::class.java))
    }
}
