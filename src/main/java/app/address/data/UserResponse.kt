/*
 * Gson models for the address call: the envelope's "response" field holds a UserResponse, whose
 * "user" field holds the User. Both setters are private.
 */
package app.address.data

import com.library.zomato.ordering.data.User
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserResponse {
    @Expose
    @SerializedName("user")
    var user: User? = null
        private set

    class UserResponseEnvelope {
        @Expose
        @SerializedName("response")
        var response: UserResponse? = null
            private set
    }
}
