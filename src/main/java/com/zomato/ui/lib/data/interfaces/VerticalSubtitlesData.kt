package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/** A snippet with rows of vertical subtitles. Members a snippet does not have stay null. */
interface VerticalSubtitlesData {
    val verticalSubtitles: List<VerticalSubtitleListingData>?
        get() = null
}
