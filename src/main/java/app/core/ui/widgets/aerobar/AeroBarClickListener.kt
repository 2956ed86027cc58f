package app.core.ui.widgets.aerobar

import com.zomato.ui.android.zalvorix.ZalvoRixData

/** Told about taps on one entry of the bottom bar (the zalvorix) and about its state changes. */
interface AeroBarClickListener {
    fun onStateChanged(data: ZalvoRixData, state: Int)

    fun onCloseClicked(zalvoRixData: ZalvoRixData)

    fun onZalvoRixClicked(zalvoRixData: ZalvoRixData)

    fun onActionClicked(zalvoRixData: ZalvoRixData)
}
