/*
 * Gson-mapped, serializable response holding a status, a message and a list of identifier/value
 * string pairs.
 */
package com.application.zomato.language.staticStrings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StaticMessagesResponse (

    @SerializedName("status") @Expose val status : String?=null,
    @SerializedName("message") @Expose val message : String?=null,
    @SerializedName("strings") @Expose val staticStrings : List<StaticMessageKeyValuePairs?>?=null,
    @SerializedName("version") @Expose val timeStamp : Long?=null
) : Serializable
