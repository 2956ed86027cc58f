package app.ui.imagetext.snippets

import com.zomato.library.edition.misc.models.ZEditionCrystalSnippetType6Data
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/**
 * A status (alert) row of an edition page ([ZEditionCrystalSnippetType6Data]): its title and
 * subtitle. [spanCount] is how many such rows share a line in a grid.
 */
class AlertSnippetDelegate(
    private val listener: app.edition.interaction.EditionCompositeListener,
    val spanCount: Int = 1
) : EditionTextSnippetRenderer<ZEditionCrystalSnippetType6Data>(ZEditionCrystalSnippetType6Data::class.java) {
    override fun title(item: ZEditionCrystalSnippetType6Data): TextData? = item.titleData?.text?.let { TextData(it.toString()) }

    override fun subtitle(item: ZEditionCrystalSnippetType6Data): TextData? = item.subtitleData?.text?.let { TextData(it.toString()) }
}
