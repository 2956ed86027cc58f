package shared.app.library.edition.onboarding.views.renderers

import com.zomato.library.edition.onboarding.models.EditionCashbackSliderModel
import edition.snippets.EditionTextSnippetRenderer

/** The cashback calculator box (its sliders follow as their own rows). */
class EditionCashbackSliderRenderer :
    EditionTextSnippetRenderer<EditionCashbackSliderModel>(EditionCashbackSliderModel::class.java) {

}
