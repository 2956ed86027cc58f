/*
 * Header of the side menu as read from JSON: title, subtitle, click action, image, right icons and
 * a bottom button. The right_icons list sits in a private property with no accessor, so only this
 * class can read it. The icons and bottom button are typed non-null, unlike the other fields.
 */
package app.home.menu.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class HeaderData(
    @Expose @SerializedName("title")
    val title: TextData?,
    @Expose @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData?,
    @Expose @SerializedName("image")
    val image: ImageData?,
    @Expose @SerializedName("right_icons")
    private val icon: List<IconData>,
    @Expose @SerializedName("bottom_button")
    val bottomButton: ButtonData
)
