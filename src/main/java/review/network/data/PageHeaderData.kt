/*
 * Gson model for a review section that holds only a nullable page title.
 */
package review.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class PageHeaderData(@Expose @SerializedName("title") val title: TextData? = null) : ReviewSectionData
