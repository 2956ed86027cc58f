/*
 * Sets the title text of the fragment's header from each emitted header data.
 */
package app.order.view

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R.color
import androidx.lifecycle.Observer

class HeaderObserver<T>(private val fragment: OrderForSomeOneFragment) : Observer<OrderForSomeOneHeaderData?> {
    override fun onChanged(header: OrderForSomeOneHeaderData?) {
        // The title is looked up inside the header view, so a view with the same title id
        // elsewhere in the layout is not picked.
        val title = fragment.requireView()
            .findViewById<View>(R.id.header)
            .findViewById<ZTextView?>(R.id.title)
        // A null header passes null text data here instead of returning early.
        title.setZTextData(ZTextData.create(26, textData = header?.title,
            colorResId = color.sushi_black))
    }
}
