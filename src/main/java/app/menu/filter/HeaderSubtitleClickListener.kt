/*
 * On click, puts the header's first subtitle into the holder's truncated subtitle view, then
 * reports the holder's adapter position, read at click time, to its interaction.
 */
package app.menu.filter

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView

internal class HeaderSubtitleClickListener(
    private val holder: MenuHeaderViewHolder,
    private val headerData: MenuCustomisationHeaderData,
    position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.itemView.findViewById<ZTruncatedTextView>(R.id.subtitle1).text =  headerData.subtitle1
        holder.interaction.onSubtitleClicked(holder.adapterPosition)
    }
}
