package app.ui.tippill

import app.ui.cards.data.CardStyleData
import com.zomato.ui.lib.data.cell.ZCellData

/**
 * A selectable cell changed state (for example an appointment slot picked).
 */
interface CellStateChangeListener {
    fun onCellStateChanged(data: ZCellData, oldState: CardStyleData, position: Int)
}
