package app.menu.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData

/**
 * The menu's delivery / takeaway switch row: its data, and who hears when the order type changes.
 */
class TakeawaySwitchViewHolder(itemView: View, @JvmField val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var data: TakeawayOnMenuData? = null

    interface Listener {
        fun onOrderFlowChanged(orderType: OrderType)
    }

    /** The position of the switch of type [type]; the first switch when none has it. */
    fun getSwitchIndex(type: String): Int {
        val index = data?.orderTypeSwitches?.indexOfFirst { it.type == type } ?: -1
        return if (index >= 0) index else defaultIndex
    }

    /** Marks the switch at [index] as the chosen one. */
    fun selectSwitch(index: Int) {
        data?.orderTypeSwitches?.forEachIndexed { i, switch -> switch.isSelected = i == index }
    }

    companion object {
        @JvmField
        val defaultIndex = 0
    }
}
