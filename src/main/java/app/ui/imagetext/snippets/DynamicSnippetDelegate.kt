package app.ui.imagetext.snippets

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.ZV2ImageTextSnippetDataType61
import edition.snippets.EditionTextSnippetRenderer

/**
 * A tagged card ([ZV2ImageTextSnippetDataType61]): its title and subtitle tags. [viewType] 2 is
 * the layout used inside nested lists, 1 the top-level one.
 */
class DynamicSnippetDelegate(val viewType: Int = 1) :
    EditionTextSnippetRenderer<ZV2ImageTextSnippetDataType61>(ZV2ImageTextSnippetDataType61::class.java) {
    override fun title(item: ZV2ImageTextSnippetDataType61): TextData? = item.tagTitle?.tagText

    override fun subtitle(item: ZV2ImageTextSnippetDataType61): TextData? = item.tagSubTitle?.tagText
}
