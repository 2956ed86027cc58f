/*
 * Holds the views of one customisation tab row and reports taps on that row to a
 * CustomisationTabListener. The click handler reads tabData when the tap happens, not when the
 * holder is created. The listener therefore gets whatever data was assigned last, or null if
 * nothing was assigned yet.
 */
package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.zomato.ui.android.tags.ZTriangle
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class CustomisationTabViewHolder(itemView: View, val communicator: CustomisationTabListener) : RecyclerView.ViewHolder(itemView) {

    var tabData: MenuCustomisationTabRvData? = null
    val title: ZTextView = itemView.findViewById(R.id.title)
    val endIcon: ZIconFontTextView = itemView.findViewById(R.id.end_icon)
    val triangle: ZTriangle = itemView.findViewById(R.id.triangle)

    init {
        itemView.setOnClickListener{
            communicator.onTabSelected(tabData)
        }
    }

    interface CustomisationTabListener {
        fun onTabSelected(data: MenuCustomisationTabRvData?)
    }
}
