package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The collections a user made or follows. */
class UserCollectionWrapper : Serializable {
    @Expose
    @SerializedName("collections")
    var collections: ArrayList<UserCollection>? = null
}
