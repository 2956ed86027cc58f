package shared.app.library.edition.onboarding.views.renderers

import com.zomato.library.edition.onboarding.models.EditionContainerModel
import edition.snippets.EditionTextSnippetRenderer

/** A section box of the onboarding page (its items follow as their own rows). */
class EditionSectionRenderer :
    EditionTextSnippetRenderer<EditionContainerModel>(EditionContainerModel::class.java) {

}
