package app.ui.tippill

import app.ui.marker.data.ItemMarker
import com.zomato.ui.lib.data.cell.ZCellData

/**
 * A selectable cell changed state (for example an appointment slot picked).
 */
interface CellStateChangeListener {
    fun onCellStateChanged(data: ZCellData, oldState: ItemMarker, position: Int)
}
