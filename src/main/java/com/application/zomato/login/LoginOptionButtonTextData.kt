/*
 * Serializable wrapper around a single nullable title string, read by Gson from the JSON key
 * "text".
 */
package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginOptionButtonTextData(@SerializedName("text")
                                          @Expose
                                          var text: String?) : Serializable
