package core.ui.kit.snippets.organisms.cards.rescard.bottom

import android.os.Handler
import android.os.Looper
import android.view.View
import app.ui.lifecycle.LifecycleAware
import app.ui.tippill.AnimationEventListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherResBottomContainerVHImpl

/**
 * The circular bottom container of a restaurant card: the card's bottom items are shown one after
 * another, every [SWITCH_INTERVAL_MS], going round to the first after the last, while the screen is
 * started and nothing holds the animation paused.
 */
class CircularViewSwitcherVHImpl(view: View) : ViewSwitcherResBottomContainerVHImpl(view), LifecycleAware,
    AnimationEventListener {

    private val handler = Handler(Looper.getMainLooper())
    private var started = false
    private val pausers = LinkedHashSet<String>()

    private val switchRunnable = object : Runnable {
        override fun run() {
            if (items.size < 2) return
            position = (position + 1) % items.size
            showItem(items[position])
        }
    }

    override fun showItem(item: ResBottomContainer?) {
        super.showItem(item)
        schedule()
    }

    /** Plans the next switch when the screen is started, nothing pauses and there is more than one item. */
    private fun schedule() {
        handler.removeCallbacks(switchRunnable)
        if (started && pausers.isEmpty() && items.size > 1) handler.postDelayed(switchRunnable, SWITCH_INTERVAL_MS)
    }

    override fun pauseAnimation(key: String) {
        pausers.add(key)
        schedule()
    }

    override fun resumeAnimation(key: String) {
        pausers.remove(key)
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

    override fun getCardSnippetData(): AnimationEventListener = this

    override fun getResCardPresenter(): LifecycleAware = this

    companion object {
        const val SWITCH_INTERVAL_MS = 3000L
    }
}
