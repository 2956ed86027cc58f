package base.ui.kit.atomic.scroll

import androidx.recyclerview.widget.RecyclerView
import app.ui.tippill.AnimationEventListener

/**
 * Holds the animations of [recyclerView]'s rows while the list scrolls: each row (view holder or
 * its view) that is an [AnimationEventListener] is paused when scrolling starts and resumed once
 * the list settles.
 */
class ScrollAnimationPauser(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    private var paused = false

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        val pause = newState != RecyclerView.SCROLL_STATE_IDLE
        if (pause == paused) return
        paused = pause
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(child)
            val listener = holder as? AnimationEventListener ?: child as? AnimationEventListener ?: continue
            if (pause) listener.pauseAnimation(KEY) else listener.resumeAnimation(KEY)
        }
    }

    companion object {
        const val KEY = "animation_pauser_scroll"
    }
}
