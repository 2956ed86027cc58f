package shared.app.library.edition.misc.renderers

import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import edition.snippets.EditionTextSnippetRenderer

/** A category pill. */
class EditionPillRenderer :
    EditionTextSnippetRenderer<EditionCategoryStateModel>(EditionCategoryStateModel::class.java) {

}
