package shared.app.library.edition.misc.views.carousel

import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2ItemData

/** An item of an image-text carousel tapped. */
interface EditionImageTextCarouselListener {
    fun onCarouselItemClicked(data: EditionImageTextCarouselSnippetType2ItemData?)
}
