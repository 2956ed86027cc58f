/*
 * Gson models for the preference options fetch: Container wraps a status string and a response
 * holding the list of pages.
 */
package com.library.zomato.ordering.preferences.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserPreferenceOptionsData(
    @Expose @SerializedName("pages")
    val pages: List<UserPreferencePageData?>?
) : Serializable {

    /**
     * UserPreferenceRepoImpl treats the container as usable only when status equals "success".
     */
    data class Container(
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("response")
        val response: UserPreferenceOptionsData?
    ) : Serializable
}
