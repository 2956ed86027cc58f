package app.ui.data

import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Snippet data that exposes imageData to the views and helpers that read it.
 */
interface ImageDataProvider {
    val imageData: ImageData?
        get() = null
}
