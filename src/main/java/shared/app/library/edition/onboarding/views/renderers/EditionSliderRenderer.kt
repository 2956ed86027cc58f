/*
 * Supplies only a spend slider model's title to the shared text-snippet renderer; an optional
 * slider callback is taken at construction and kept privately.
 */
package shared.app.library.edition.onboarding.views.renderers

import com.zomato.library.edition.onboarding.models.EditionSliderModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A spend slider of the onboarding calculator: its title. */
class EditionSliderRenderer(private val listener: shared.app.library.edition.onboarding.views.viewholders.slider.SliderCallback? = null) :
    EditionTextSnippetRenderer<EditionSliderModel>(EditionSliderModel::class.java) {
    override fun title(item: EditionSliderModel): TextData? = item.titleData
}
