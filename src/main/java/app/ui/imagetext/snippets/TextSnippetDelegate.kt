package app.ui.imagetext.snippets

import com.zomato.library.edition.form.models.EditionZTextViewData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A form text row of an edition page ([EditionZTextViewData]): its text. */
class TextSnippetDelegate(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<EditionZTextViewData>(EditionZTextViewData::class.java) {
    override fun title(item: EditionZTextViewData): TextData? =
        item.textViewItemData.textData?.text?.let { TextData(it.toString()) }
}
