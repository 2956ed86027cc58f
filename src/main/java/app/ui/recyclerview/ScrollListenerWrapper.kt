package app.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/** A scroll listener that hands every scroll event on to the listener it wraps. */
class ScrollListenerWrapper private constructor(private val listener: RecyclerView.OnScrollListener) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = listener.onScrollStateChanged(recyclerView, newState)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = listener.onScrolled(recyclerView, dx, dy)

    companion object {
        @JvmStatic
        fun wrap(listener: RecyclerView.OnScrollListener): RecyclerView.OnScrollListener = ScrollListenerWrapper(listener)
    }
}
