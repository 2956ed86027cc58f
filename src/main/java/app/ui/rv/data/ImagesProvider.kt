/*
 * Exposes an optional list of images whose entries may also be null.
 */
package app.ui.rv.data

import com.zomato.ui.atomiclib.data.image.ImageData

interface ImagesProvider {
    val images: List<ImageData?>?
}
