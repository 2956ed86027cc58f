/*
 * Supplies the text of a progress-circle card in an edition list: the title and subtitle strings,
 * each wrapped in a new TextData, or null when missing.
 */
package app.ui.imagetext.snippets

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import edition.snippets.EditionTextSnippetRenderer

/** A progress card ([ZProgressCircleDataType1]): its title and subtitle. */
class ProgressSnippetDelegate(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<ZProgressCircleDataType1>(ZProgressCircleDataType1::class.java) {
    /**
     * A null titleData or null text gives null; otherwise only the string is carried into a fresh
     * TextData.
     */
    override fun title(item: ZProgressCircleDataType1): TextData? = item.titleData?.text?.let { TextData(it.toString()) }

    override fun subtitle(item: ZProgressCircleDataType1): TextData? = item.subTitleData?.text?.let { TextData(it.toString()) }
}
