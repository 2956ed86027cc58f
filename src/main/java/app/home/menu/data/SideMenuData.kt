/*
 * Root model for the side menu. It holds sections, the footer, action bar items, bottom sections,
 * the header and a postback params string, each mapped from its snake_case JSON key and each
 * nullable. FooterData and HeaderData are nested models from this package.
 */
package app.home.menu.data

import com.application.zomato.tabbed.data.Section
import com.application.zomato.tabbed.data.SideBarItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.views.actionBar.ActionBarItemData

data class SideMenuData(
    @Expose @SerializedName("sections")
    val sections: List<Section>?,
    @Expose @SerializedName("footer_data")
    val footerData: FooterData?,
    @Expose @SerializedName("action_bar_items")
    val actionBarItems: List<ActionBarItemData>?,
    @Expose @SerializedName("bottom_sections")
    val bottomSections: List<SideBarItem>?,
    @Expose @SerializedName("header_data")
    val headerData: HeaderData?,
    @Expose @SerializedName("postback_params")
    val postbackParams: String?
)
