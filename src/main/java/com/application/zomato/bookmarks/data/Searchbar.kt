/*
 * Search bar config with a hint text and tracking data; the field: targets let Gson find the
 * annotations on the backing field.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class Searchbar(@field:Expose @field:SerializedName("hint") val hint: TextData?) : BaseTrackingData(), Serializable
