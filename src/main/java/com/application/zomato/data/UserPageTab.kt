package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tab of a user's page as the user details answer lists it: what the tab holds ([id]) and its
 * label ([title]). The tab adapter picks the tab's page by the ordinal of [id].
 */
class UserPageTab(
    @SerializedName("id") @Expose val id: TabType? = null,
    @SerializedName("title") @Expose val title: String? = null
) : Serializable {

    /** The kinds of tab, in the order whose ordinals the tab adapter reads. */
    enum class TabType {
        @SerializedName("dineline") DINELINE,
        @SerializedName("blogs") BLOGS,
        @SerializedName("photos") PHOTOS,
        @SerializedName("reviews") REVIEWS,
        @SerializedName("collections") COLLECTIONS,
        @SerializedName("been_here") BEEN_HERE
    }
}
