/*
 * Shows a progress card as a text snippet whose title and subtitle come from the card data's title
 * and subtitle text. Each bind points the row's tap at the optional interaction.
 */
package app.base.ui.snippets.common.organisms.progress.renderer

import android.view.View
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import edition.snippets.EditionTextSnippetRenderer

/** A progress card ([ZProgressCircleDataType1]): title and subtitle; a tap goes to [interaction]. */
class ProgressRenderer(private val interaction: Interaction? = null) :
    EditionTextSnippetRenderer<ZProgressCircleDataType1>(ZProgressCircleDataType1::class.java) {

    interface Interaction {
        fun onProgressClicked(view: View, data: ZProgressCircleDataType1)
    }

    /**
     * The text is turned into a plain string; a missing titleData or missing text gives null.
     */
    override fun title(item: ZProgressCircleDataType1): TextData? = item.titleData?.text?.let { TextData(it.toString()) }

    override fun subtitle(item: ZProgressCircleDataType1): TextData? = item.subTitleData?.text?.let { TextData(it.toString()) }

    override fun bindView(item: ZProgressCircleDataType1, holder: Holder?) {
        super.bindView(item, holder)
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now. With no interaction, a tap does nothing.
        holder?.root?.setOnClickListener { interaction?.onProgressClicked(it, item) }
    }
}
