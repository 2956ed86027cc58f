/*
 * Adapter delegate for ZRadioButton3Data items: each row is a new RadioButtonType3View wired to
 * the shared interaction and wrapped in a BaseViewHolder.
 */
package app.radiobutton.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** Renders radio_button_snippet_type_3 rows (one choice of a list) as a [RadioButtonType3View]. */
class RadioButtonType3Delegate(private val interaction: RadioButtonType3View.Interaction?) :
    BaseItemViewType<ZRadioButton3Data>(ZRadioButton3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = RadioButtonType3View(parent.context, interaction = interaction)
        // A view built in code has no layout params, so they are set here; full width and content
        // height keep each choice a full row of the list.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder<ZRadioButton3Data?>(view, view)
    }
}
