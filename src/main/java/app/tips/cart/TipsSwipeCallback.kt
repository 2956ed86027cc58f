package app.tips.cart

import androidx.recyclerview.widget.RecyclerView
import q8.w.a.h

class TipsSwipeCallback : h() {
    /**
     * Returns true for every view holder, whatever its position or type.
     */
    override fun f(viewHolder: RecyclerView.d0) = true
}
