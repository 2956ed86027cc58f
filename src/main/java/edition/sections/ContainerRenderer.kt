package edition.sections

import com.zomato.library.edition.onboarding.models.EditionContainerModel
import edition.snippets.EditionTextSnippetRenderer

/** A section box (its items follow as their own rows). */
class ContainerRenderer :
    EditionTextSnippetRenderer<EditionContainerModel>(EditionContainerModel::class.java) {

}
