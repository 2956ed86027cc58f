/*
 * Toast action payload: message comes from the JSON "text" key as a plain string, while title is
 * rich TextData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

class ToastActionData(@Expose @SerializedName("text") val message : String? = null,
                      @Expose @SerializedName("title") val title: TextData? = null) : ActionData
