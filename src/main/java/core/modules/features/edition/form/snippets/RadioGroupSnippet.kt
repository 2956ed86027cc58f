/*
 * Renders each ZRadioButtonData in a recycler list: a holder is built by inflating the edition
 * radio button layout around the shared interaction, and binding passes the item to that holder.
 */
package core.modules.features.edition.form.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.radiobutton.RadioButtonViewHolder
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import f.b.a.b.a.a.r.bind.RvRenderer

/** One option of a radio group ([ZRadioButtonData]); a check goes to [interaction]. */
class RadioGroupSnippet(
    private val interaction: RadioButtonViewHolder.Interaction
) : RvRenderer<ZRadioButtonData, RadioButtonViewHolder>(ZRadioButtonData::class.java) {

    /**
     * Every holder gets the same interaction instance; the view is inflated without attaching, as
     * the recycler adds it to the parent.
     */
    override fun createViewHolder(parent: ViewGroup): RadioButtonViewHolder =
        RadioButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_edition_radio_button, parent, false),
            interaction
        )

    /**
     * A null holder is skipped, so nothing is bound.
     */
    override fun bindView(item: ZRadioButtonData, holder: RadioButtonViewHolder?) {
        holder?.bind(item)
    }
}
