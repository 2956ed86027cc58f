package uikit.base.atom.blocks.data.holders

import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Snippet data that exposes image2Data to the views and helpers that read it.
 */
interface ImageTextExtrasProvider {
    val image2Data: ImageData?
        get() = null
}
