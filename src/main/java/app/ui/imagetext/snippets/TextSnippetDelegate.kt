package app.ui.imagetext.snippets

import com.zomato.library.edition.form.models.EditionZTextViewData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/**
 * A text row of an edition page: the generic curator's title and subtitle rows
 * ([ZTextViewItemRendererData]), grouped form rows ([EditionZTextViewData]) among them; its text.
 */
class TextSnippetDelegate(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<ZTextViewItemRendererData>(ZTextViewItemRendererData::class.java) {
    override fun title(item: ZTextViewItemRendererData): TextData? =
        item.textViewItemData.textData?.text?.let { TextData(it.toString()) }
}
