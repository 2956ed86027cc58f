/*
 * Supplies the text of a logo card in an edition list and passes a tap on the card to the
 * listener's type-25 click handler.
 */
package app.ui.imagetext.snippets

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import edition.snippets.EditionTextSnippetRenderer

/** A logo card ([ZV2ImageTextSnippetDataType25]): title and subtitle; a tap runs its click action. */
class TextImageDelegate(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<ZV2ImageTextSnippetDataType25>(ZV2ImageTextSnippetDataType25::class.java) {
    /**
     * Null title data or text gives null; otherwise the string alone goes into a new TextData.
     */
    override fun title(item: ZV2ImageTextSnippetDataType25): TextData? = item.titleData?.text?.let { TextData(it.toString()) }

    /**
     * The subtitle is read from subtitleData and handled the same way.
     */
    override fun subtitle(item: ZV2ImageTextSnippetDataType25): TextData? = item.subtitleData?.text?.let { TextData(it.toString()) }

    /**
     * The position is not used; the listener gets only the tapped item.
     */
    override fun onItemClicked(item: ZV2ImageTextSnippetDataType25, position: Int) {
        listener.onV2ImageTextType25Clicked(item)
    }
}
