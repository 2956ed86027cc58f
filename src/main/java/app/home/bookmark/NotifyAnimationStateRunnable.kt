package app.home.bookmark

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Rebinds the item at [position] so its view picks up the animation state just changed in its
 * data: resumed when [allow], paused otherwise. Posted, because RecyclerView rejects change
 * notifications while it computes a layout or scrolls.
 */
class NotifyAnimationStateRunnable(
    private val adapter: UniversalAdapter,
    private val position: Int,
    private val allow: Boolean
) : Runnable {
    override fun run() {
        if (position in 0 until adapter.itemCount) {
            adapter.notifyItemChanged(position)
        }
    }
}
