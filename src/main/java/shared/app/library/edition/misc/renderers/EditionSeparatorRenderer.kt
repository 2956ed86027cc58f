package shared.app.library.edition.misc.renderers

import com.zomato.library.edition.misc.models.EditionSpaceData
import edition.snippets.EditionTextSnippetRenderer

/** A separating gap between sections. */
class EditionSeparatorRenderer :
    EditionTextSnippetRenderer<EditionSpaceData>(EditionSpaceData::class.java) {

}
