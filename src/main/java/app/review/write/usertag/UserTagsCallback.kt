/*
 * Maps a user-search answer to exactly one of the repo listener's three outcomes, or to none when
 * the call was cancelled. Each found user becomes a UserTag with id, name and thumbnail, wrapped
 * as a tag row, in the server's order.
 */
package app.review.write.usertag

import com.application.zomato.app.GsonParser
import com.zomato.library.mediakit.model.UserTag
import com.zomato.library.mediakit.reviews.writereview.tag.RvUserTag
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands a user search's answer to [repo]'s listener: the users as tag rows, none, or a failure. A cancelled search says nothing. */
class UserTagsCallback(private val repo: ReviewRepo) : Callback<GsonParser.UsersContainer> {

    override fun onResponse(call: Call<GsonParser.UsersContainer>, response: Response<GsonParser.UsersContainer>) {
        // A cancelled search is skipped even if an answer arrived, so its users never reach the
        // listener.
        if (call.isCanceled) return
        val users = response.body()?.users
        when {
            // An unsuccessful status, a missing body or a missing users list all count as failure;
            // an empty list is reported separately as no results.
            !response.isSuccessful || users == null -> repo.listener.onFailure()
            users.isEmpty() -> repo.listener.onNoResults()
            else -> repo.listener.onSuccess(ArrayList(users.map { user ->
                RvUserTag(UserTag().apply { id = user.id; name = user.get_name(); thumbImage = user.get_thumb_image() })
            }))
        }
    }

    override fun onFailure(call: Call<GsonParser.UsersContainer>, t: Throwable) {
        // A transport failure is reported only when the call was not cancelled.
        if (!call.isCanceled) repo.listener.onFailure()
    }
}
