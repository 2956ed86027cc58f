/*
 * Gson model for the bottom strip of an alert: an optional background colour and title, each left
 * null when its JSON key is absent.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AlertBottomContainer(@SerializedName("bg_color")
                                @Expose
                                var bgColor: ColorData? = null,

                                @SerializedName("title")
                                @Expose
                                var titleData: TextData? = null
) : Serializable
