/*
 * Keeps a running vertical scroll offset in the host by adding each scroll delta to
 * currentPosition.
 */
package app.menucart.callbacks

import androidx.recyclerview.widget.RecyclerView

class ScrollOffsetListener(private val host: CartView) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        host.currentPosition = host.currentPosition + dy
        // The offset is clamped at zero, so 30 followed by a dy of -50 gives 0, not -20.
        host.currentPosition = Math.max(0, host.currentPosition)
    }

}
