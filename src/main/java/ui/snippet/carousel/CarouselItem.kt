package ui.snippet.carousel

import java.io.Serializable

/**
 * One page of a carousel gallery: [type] (e.g. "type_19", "type_37") picks the page's view and
 * [data] is the snippet data that view shows.
 */
data class CarouselItem(
    val type: String?,
    val data: Any?
) : Serializable
