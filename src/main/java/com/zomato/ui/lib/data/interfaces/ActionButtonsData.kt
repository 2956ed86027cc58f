package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/** A card with a row of action buttons. Members a snippet does not have stay null. */
interface ActionButtonsData {
    val actionButtons: List<ButtonData>?
        get() = null
    val verticalSubtitles: List<VerticalSubtitleListingData>?
        get() = null
    val title: TextData?
        get() = null
    val subtitle: TextData?
        get() = null
}
