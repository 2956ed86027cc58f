package app.address.data

import com.library.zomato.ordering.data.User
import f.k.d.z.a
import f.k.d.z.c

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
