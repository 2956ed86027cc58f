/*
 * Models a server error body with an error object under the error key and extra data under the
 * data key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The error key is exposed as errorObject.
 */
data class BaseErrorResponse(@SerializedName("error") @Expose val errorObject: ChatServerErrorResponse?,
                             @SerializedName("data") @Expose val data: ChatServerErrorDataResponse?): Serializable
