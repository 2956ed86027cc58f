package paykit.core.image.loader

import android.widget.ImageView
import sdk.core.commons.image.ImageLoader

/** Loads the image at the URL into this view. */
fun ImageView.loadImage(url: String?) {
    ImageLoader.loadImage(this, null, url, 0, null, 0, 0)
}
