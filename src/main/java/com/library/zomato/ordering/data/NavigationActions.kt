/*
 * Wraps a mutable, nullable list of user action buttons read from the JSON buttons key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NavigationActions(@SerializedName("buttons") @Expose var buttons: List<UserActionButton>? = null) : Serializable
