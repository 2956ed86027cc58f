/*
 * Footer of the side menu, holding a nullable list of sidebar items read from the items key.
 */
package app.home.menu.data

import com.application.zomato.tabbed.data.SideBarItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FooterData(
    @Expose @SerializedName("items")
    val items: List<SideBarItem>?
)
