package com.zomato.ui.lib.molecules

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import app.ui.lifecycle.LifecycleAware
import app.ui.tippill.AnimationEventListener
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import shared.ui.kit.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherView

/**
 * Cycles a view switcher: [parentLayout] holds one child per item; every [animDuration] ms the next
 * child is shown (going round after the last) and [animCompletionListener] is told the position.
 * It runs while the screen is started and no key in the data's animationPauserSet holds it.
 * [contentView] is the switcher's content view; the handler does not move it.
 */
class AnimHandler<T>(
    private val animDuration: Long,
    private val parentLayout: LinearLayout?,
    private val contentView: View?,
    private val animCompletionListener: ViewSwitcherView<T>
) : LifecycleAware, AnimationEventListener {

    private val handler = Handler(Looper.getMainLooper())
    private var data: ViewSwitcherAnimContainer<T>? = null
    private var position = 0
    private var started = false
    private val switchRunnable = Runnable { switchToNext() }

    fun animate(data: ViewSwitcherAnimContainer<T>) {
        this.data = data
        position = if (data.data.isEmpty()) 0 else data.currentPos.coerceIn(0, data.data.size - 1)
        show(position)
        schedule()
    }

    private fun show(index: Int) {
        val layout = parentLayout ?: return
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).visibility = if (i == index) View.VISIBLE else View.GONE
        }
    }

    private fun switchToNext() {
        val size = data?.data?.size ?: return
        if (size < 2) return
        position = (position + 1) % size
        show(position)
        animCompletionListener.onPositionChanged(position)
        schedule()
    }

    private fun schedule() {
        handler.removeCallbacks(switchRunnable)
        val current = data ?: return
        val running = started && current.data.size > 1 && current.animationPauserSet.isEmpty()
        current.isAnimationRunning = running
        if (running) handler.postDelayed(switchRunnable, animDuration)
    }

    override fun pauseAnimation(key: String) {
        data?.animationPauserSet?.add(key)
        schedule()
    }

    override fun resumeAnimation(key: String) {
        data?.animationPauserSet?.remove(key)
        schedule()
    }

    override fun onStart() {
        started = true
        schedule()
    }

    override fun onStop() {
        started = false
        schedule()
    }

    override fun onRecycle() = onStop()
}
