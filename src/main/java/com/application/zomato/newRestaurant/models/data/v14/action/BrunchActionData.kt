/*
 * An ActionData payload carrying only a TextData description from the description key, which is
 * null when the key is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

data class BrunchActionData(
        @Expose @SerializedName("description") val description: TextData? = null) : ActionData
