package app.menucart.callbacks2

import com.library.zomato.ordering.data.BookmarkApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers a bookmark create/delete call: the listener gets the saved bookmark, or the failure,
 * together with the tag the request was sent with.
 */
class BookmarkApiCallback(private val listener: BookmarkListener) : Callback<BookmarkApiResponse> {

    override fun onResponse(call: Call<BookmarkApiResponse>, response: Response<BookmarkApiResponse>) {
        val tag = call.request().tag()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            listener.onBookmarkSuccess(body.bookmarkData, tag)
        } else {
            listener.onBookmarkFailure(null, tag)
        }
    }

    override fun onFailure(call: Call<BookmarkApiResponse>, t: Throwable) {
        listener.onBookmarkFailure(t, call.request().tag())
    }
}
