/*
 * Supplies a card benefit's title and subtitle from image-text type 1 data to the shared
 * text-snippet renderer; spanCount defaults to one and is exposed as a public value.
 */
package shared.app.library.edition.onboarding.views.renderers

import com.zomato.library.edition.misc.models.EditionImageTextSnippetType1Data
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A benefit of the card (image-text type 1): title and subtitle. */
class EditionOnboardingItemRenderer(val spanCount: Int = 1) :
    EditionTextSnippetRenderer<EditionImageTextSnippetType1Data>(EditionImageTextSnippetType1Data::class.java) {
    override fun title(item: EditionImageTextSnippetType1Data): TextData? = item.titleData

    override fun subtitle(item: EditionImageTextSnippetType1Data): TextData? = item.subTitleData
}
