/*
 * Gson-mapped, serializable pair linking a string identifier to its value; either field stays null
 * when the JSON omits it.
 */
package com.application.zomato.language.staticStrings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StaticMessageKeyValuePairs (

    @SerializedName("identifier") @Expose val identifier : String?=null,
    @SerializedName("value") @Expose val value : String?=null
) : Serializable
