package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The "see more / see less" button under a customisation group's add-ons; a tap goes to
 * [interaction] with the row's adapter position.
 */
class AddOnsCollapsibleViewHolder(
    view: View,
    val interaction: AddOnsCollapsibleListener?
) : RecyclerView.ViewHolder(view) {

    val textView: ZTextView? = view.findViewById(R.id.add_ons_button_text)

    interface AddOnsCollapsibleListener {
        /** The button at adapter position [i], showing [item], was tapped. */
        fun onAddOnsCollapsibleClicked(i: Int, item: AddOnsCollapsibleData)
    }
}
