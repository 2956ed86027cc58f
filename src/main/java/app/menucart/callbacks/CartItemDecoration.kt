/*
 * Reports the size of the list's top row to a listener on every overlay draw, but only while that
 * row holds a cart header or location item. The first measurement is cached in height and width
 * and reused on later draws, so after that the listener gets the same numbers each frame. If the
 * row is not yet laid out, a one-shot layout listener measures it once layout finishes.
 */
package app.menucart.callbacks

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartItemDecoration(private val listener: SizeChangeListener) : RecyclerView.ItemDecoration() {

    /**
     * Cached size of the top row. Zero in both means it has not been measured yet, and a positive
     * value in either one stops any further measuring.
     */
    var height: Int = 0
    var width: Int = 0

    /**
     * The match on exact class means subclasses of these data types are not treated as supported.
     */
    private val supportedViewTypes = listOf(CartHeaderData::class.java, CartLocationData::class.java)

    interface SizeChangeListener {
        fun onSizeChanged(width: Int, height: Int)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Child 0 is the first attached view, which is the top visible row and not necessarily
        // adapter position 0.
        val topChild: View = parent.getChildAt(0) ?: return
        val childPosition = parent.getChildAdapterPosition(topChild)
        if (childPosition == RecyclerView.NO_POSITION) {
            return
        }
        val data = (parent.adapter as? UniversalAdapter)?.getItem(childPosition) as? UniversalRvData
                ?: return
        if (!supportedViewTypes.contains(data::class.java)) {
            return
        }

        if (height > 0 || width > 0) {
            listener.onSizeChanged(width, height)
        } else if (topChild.isLaidOut && !topChild.isLayoutRequested) {
            height = topChild.height
            width = topChild.width
            listener.onSizeChanged(width, height)
            return
        } else {
            topChild.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so it reports only once per registration.
                    view.removeOnLayoutChangeListener(this)
                    height = view.height
                    width = view.width
                    listener.onSizeChanged(width, height)
                }
            })
        }
    }

}
