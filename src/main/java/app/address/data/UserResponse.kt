package app.address.data

import com.library.zomato.ordering.data.User
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

class UserResponse {
    @a
    @c("user")
    var user: User? = null
        /**
         * The setter is private, so code outside this class can read the value but not assign it.
         */
        private set

    class UserResponseEnvelope {
        @a
        @c("response")
        var response: UserResponse? = null
            private set
    }
}
