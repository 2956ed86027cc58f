package shared.app.library.edition.misc.renderers

import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType1Data
import edition.snippets.EditionTextSnippetRenderer

/** An image-text carousel (its pages are shown by the carousel). */
class EditionImageTextCarouselRenderer(private val listener: shared.app.library.edition.misc.views.carousel.EditionImageTextCarouselListener? = null) :
    EditionTextSnippetRenderer<EditionImageTextCarouselSnippetType1Data>(EditionImageTextCarouselSnippetType1Data::class.java) {

}
