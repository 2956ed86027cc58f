/*
 * Exposes optional image data for a view to bind.
 */
package ui.data.contract

import com.zomato.ui.atomiclib.data.image.ZImageData

interface ZImageProvider {
    val zImageData: ZImageData?
}
