/*
 * Retrofit GET for static message strings in one language, sending the client's last sync
 * timestamp as the version.
 */
package language.selection

import com.application.zomato.language.staticStrings.StaticMessagesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface StaticMessagesApi {
    @GET("/gw/vernacular/messages/static")
    fun fetchStaticMessages(@Query("version") versionId:Long, @Query("lang_code") langCode:String):
        Call<StaticMessagesResponse>
}
