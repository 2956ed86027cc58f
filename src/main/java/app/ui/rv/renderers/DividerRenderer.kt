/*
 * Shows a slider row through the edition text renderer, supplying only a title.
 */
package app.ui.rv.renderers

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import edition.snippets.EditionTextSnippetRenderer

/** A slider row ([ZSliderSnippetType1Data]) shown as its title. */
class DividerRenderer(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<ZSliderSnippetType1Data>(ZSliderSnippetType1Data::class.java) {
    /**
     * Builds a new plain-text title from the slider title's string, so only its text is carried
     * over; no title text gives null.
     */
    override fun title(item: ZSliderSnippetType1Data): TextData? = item.titleData?.text?.let { TextData(it.toString()) }
}
