/*
 * Gson-mapped holder for the access_token JSON field, which stays null when the field is absent.
 */
package com.zomato.voicecallsdk.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TokenResponse(

    @Expose @SerializedName("access_token")
    val accessToken: String?
) : Serializable
