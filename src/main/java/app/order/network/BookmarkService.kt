/*
 * Declares Retrofit POST calls that create or delete a bookmark from a form body. The requester
 * value is attached to the request as its tag.
 */
package app.order.network

import com.library.zomato.ordering.data.BookmarkApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import okhttp3.FormBody

interface BookmarkService {

    @POST("zomarks/create_bookmark")
    fun createBookmark(@Body apiRequestBody: FormBody, @Tag requester: Any): Call<BookmarkApiResponse>

    @POST("zomarks/delete_bookmark")
    fun deleteBookmark(@Body apiRequestBody: FormBody, @Tag requester: Any): Call<BookmarkApiResponse>

}
