/*
 * Asynchronous lookups of a count and of a user by id; the in-projections accept callbacks for Int
 * or User or any of their supertypes.
 */
package app.user.api

import app.http.Callback
import com.application.zomato.data.User

interface UserFetcher {
    fun fetchCount(callback: Callback<in Int>)

    fun fetchUser(id: Int, callback: Callback<in User>)
}
