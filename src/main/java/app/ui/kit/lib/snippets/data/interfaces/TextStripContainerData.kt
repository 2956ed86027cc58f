package app.ui.kit.lib.snippets.data.interfaces

import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

/**
 * Card data with a text strip and a tag container at the bottom of its image.
 */
interface TextStripContainerData {
    val textStripData: TextStripData?
        get() = null
    val imageTagBottomContainer: ImageTagBottomContainer?
        get() = null
}
