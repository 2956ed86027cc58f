/*
 * Location row of the search header: an optional left icon or image, a title, a subtitle and a
 * flag that hides the dashed line below it. left_icon is private, so only this class sees it. When
 * built from Kotlin without them, shouldHideBottomDashLine defaults to false and leftImage to
 * null.
 */
package app.home.menu.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class LocationHeaderData(
    @Expose @SerializedName("left_icon")
    private val leftIcon: IconData?,
    @Expose @SerializedName("title")
    val title: TextData?,
    @Expose @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose @SerializedName("should_hide_bottom_dash_line")
    val shouldHideBottomDashLine: Boolean? = false,
    @Expose @SerializedName("left_image")
    val leftImage: ImageData? = null
)
