/*
 * On each tap, flips the filter item's applied state and plays a context-click haptic on the
 * holder's row. It then passes the updated item to the holder's listener if one is set.
 */
package app.menu.filter

import android.view.HapticFeedbackConstants
import android.view.View
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

class FilterTagClickListener(
    private val holder: FilterTagHolder,
    private val filterItem: FilterObject.FilterItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        filterItem.isApplied = !filterItem.isApplied
        // Haptics are enabled first so the feedback can play even if the row had them turned off.
        holder.itemView.isHapticFeedbackEnabled = true
        holder.itemView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        holder.listener?.onDishTagClicked(filterItem)
    }
}
