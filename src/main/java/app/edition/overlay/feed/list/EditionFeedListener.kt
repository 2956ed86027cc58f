package app.edition.overlay.feed.list

import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data

/**
 * Feed items (image-text type 3) tapped.
 */
interface EditionFeedListener {
    fun onImageTextType3Clicked(data: EditionImageTextSnippetType3Data)
}
