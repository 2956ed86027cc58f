package edition.snippets

import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType1Data
import edition.snippets.EditionTextSnippetRenderer

/** An image-text carousel (its pages are shown by the carousel). */
class CarouselAdapter(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<EditionImageTextCarouselSnippetType1Data>(EditionImageTextCarouselSnippetType1Data::class.java) {

}
