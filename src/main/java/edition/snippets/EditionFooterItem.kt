package edition.snippets

import com.zomato.library.edition.misc.models.EditionSelectorData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A selector row of a form: its title. */
class EditionFooterItem :
    EditionTextSnippetRenderer<EditionSelectorData>(EditionSelectorData::class.java) {
    override fun title(item: EditionSelectorData): TextData? = item.titleData
}
