package app.ui.kit.atomic.data.snippet

import com.zomato.ui.atomiclib.data.image.ImageData

/** Snippet data that can be shared as a card drawn over a background image. */
interface ShareableSnippetData {
    val bgImage: ImageData?
}
