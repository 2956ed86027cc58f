/*
 * Search header model that combines the right-side buttons, the search bar, a right image and the
 * nested location header. Every part is nullable, so code that renders it has to handle any of
 * them being absent.
 */
package app.home.menu.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.tab.SearchBarData

data class SearchSnippetHeaderData(
    @Expose @SerializedName("right_buttons")
    val rightButtons: List<IconData>?,
    @Expose @SerializedName("search_bar_data")
    val searchBarData: SearchBarData?,
    @Expose @SerializedName("right_image")
    val image: ImageData?,
    @Expose @SerializedName("location_header_data")
    val locationHeaderData: LocationHeaderData?
)
