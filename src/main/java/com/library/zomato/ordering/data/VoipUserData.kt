/*
 * One party in a voice call, with id, name, type and image URL, each read from its own snake_case
 * JSON key. The class is Serializable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoipUserData(
    @Expose
    @SerializedName("id")
    val userId: String?,
    @Expose
    @SerializedName("name")
    val userName: String?,
    @Expose
    @SerializedName("type")
    val userType: String?,
    @Expose
    @SerializedName("image_url")
    val userImageUrl: String = ""
) : Serializable
