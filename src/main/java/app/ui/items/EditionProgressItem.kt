package app.ui.items

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.progress.ProgressCircleDataType1
import edition.snippets.EditionTextSnippetRenderer

/** A progress card of an edition page (for example points to the next reward): title and subtitle. */
class EditionProgressItem :
    EditionTextSnippetRenderer<ProgressCircleDataType1>(ProgressCircleDataType1::class.java) {
    override fun title(item: ProgressCircleDataType1): TextData? = item.titleData

    override fun subtitle(item: ProgressCircleDataType1): TextData? = item.subtitleData
}
