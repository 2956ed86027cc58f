/*
 * Puts the info-rail view into a list as one full-width row. Every row created here shares the
 * delegate's button click listener, which may be null, so taps inside any row reach that one
 * receiver.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2Items
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import imagetext.v2.ButtonClickListener
import imagetext.v2.VallaVoType2View

/** The info rail (info_rail_type_2): one full-width row of VallaVoType2 items; taps go to [interaction]. */
class VallaVoType2Delegate(
    private val interaction: ButtonClickListener? = null
) : BaseItemViewType<VallaVoType2Items>(VallaVoType2Items::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The listener is given to the view when it is built, so it cannot be changed later for an
        // existing row.
        val view = VallaVoType2View(parent.context, interaction = interaction)
        // A view built in code has no layout params, so full width and wrapped height are set
        // here.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(view, view)
    }
}
