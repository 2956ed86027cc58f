package ui.snippet.carousel

import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.ToggleRvData
import java.io.Serializable

/**
 * One page of a carousel gallery: [type] (e.g. "type_19", "type_37") picks the page's view and
 * [data] is the snippet data that view shows.
 */
data class CarouselItem(
    val type: String?,
    val data: Any?
) : Serializable {
    /** The page's bookmark toggle: the right toggle button of its snippet data, if it has one. */
    val bookmarkActionData: ToggleButtonData?
        get() = (data as? ToggleRvData)?.rightToggleButton

    /** The page's position in its gallery; a bookmark payload re-binds the pager child there. */
    var index: Int = 0
}
