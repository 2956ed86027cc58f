package app.review.write.usertag

import com.application.zomato.app.GsonParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.reviews.writereview.tag.RvUserTag
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The user-tag search of the review text: [call] is the search in flight, told to [listener]. */
class ReviewRepo(val listener: Listener) {

    /** Told of a search's start and outcome. */
    interface Listener {
        fun onStart()

        fun onSuccess(list: ArrayList<RvUserTag>)

        fun onNoResults()

        fun onFailure()
    }

    /** The user search (the same as the user search page's). */
    interface Service {
        @GET("usersearch.json")
        fun searchUsers(@Query("q") query: String?): Call<GsonParser.UsersContainer>
    }

    val service: Service = RetrofitHelper.createService(Service::class.java)
    var call: Call<GsonParser.UsersContainer>? = null
}
