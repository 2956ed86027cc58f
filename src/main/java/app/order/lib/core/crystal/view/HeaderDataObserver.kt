package app.order.lib.core.crystal.view

import android.view.View
import androidx.lifecycle.Observer
import app.crystal.ui.HeaderClickListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.HeaderData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Shows the order's header (title and up to three subtitles) in the toolbar. The change is
 * animated: the transition starts before the texts change. A tap on the header opens or closes
 * the switcher of the user's other active orders, when there are any.
 */
class HeaderDataObserver(private val fragment: CrystalFragmentV2) : Observer<HeaderData?> {
    override fun onChanged(value: HeaderData?) {
        val view = fragment.view ?: return
        if (value == null) return
        fragment.updateHeader(false, value)
        view.findViewById<ZTextView>(R.id.header_title).setTextData(value.title)
        view.findViewById<ZTextView>(R.id.header_subtitle).setTextData(value.subtitle)
        view.findViewById<ZTextView>(R.id.header_subtitle_2).setTextData(value.subtitle2)
        view.findViewById<ZTextView>(R.id.header_subtitle_3).setTextData(value.subtitle3)
        // With other active orders to switch to, the header opens the order switcher.
        val canSwitch = !value.switchOrderData?.activeOrders.isNullOrEmpty()
        for (id in intArrayOf(R.id.header_title, R.id.header_subtitle, R.id.header_icon)) {
            view.findViewById<View>(id).apply { setOnClickListener(HeaderClickListener(fragment, value)); isClickable = canSwitch }
        }
        view.findViewById<View>(R.id.header_icon).visibility = if (canSwitch) View.VISIBLE else View.GONE
    }
}
