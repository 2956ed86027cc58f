package app.snippet.viewswitcher

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.tippill.AnimationEventListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

/**
 * Shows one bottom item (image and title) at a time and switches to the next one every
 * [SWITCH_INTERVAL_MS], starting from the container's current position. The switching runs only
 * while no key holds it paused (see [AnimationEventListener]) and the view is attached; each switch
 * is reported to [listener].
 */
class ImageSubtitleSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AnimationEventListener {

    /** Told of every switch, with the position now shown. */
    interface Listener {
        fun onItemSwitched(position: Int)
    }

    var listener: Listener? = null

    /** Width in px left for an item's title; 0 or less leaves the title unconstrained. */
    var itemWidth: Float = 0f
        set(value) {
            field = value
            title.maxWidth = if (value > 0) value.toInt() else Int.MAX_VALUE
        }

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val handler = Handler(Looper.getMainLooper())
    private var container: ViewSwitcherAnimContainer<ResBottomContainer>? = null
    private var position = 0
    private val switchRunnable = Runnable { switchToNext() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        addView(image, LayoutParams(size, size))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        })
    }

    fun setData(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
        container = data
        position = if (data.data.isEmpty()) 0 else data.currentPos.coerceIn(0, data.data.size - 1)
        show(data.data.getOrNull(position))
        schedule()
    }

    private fun show(item: ResBottomContainer?) {
        image.setImageDataOrHide(item?.imageData)
        title.setTextData(ZTextData.create(22, item?.titleData))
    }

    private fun switchToNext() {
        val items = container?.data ?: return
        if (items.size < 2) return
        position = (position + 1) % items.size
        show(items[position])
        listener?.onItemSwitched(position)
        schedule()
    }

    private fun canRun(): Boolean {
        val data = container ?: return false
        return isAttachedToWindow && data.data.size > 1 && data.animationPauserSet.isEmpty()
    }

    private fun schedule() {
        handler.removeCallbacks(switchRunnable)
        val running = canRun()
        container?.isAnimationRunning = running
        if (running) handler.postDelayed(switchRunnable, SWITCH_INTERVAL_MS)
    }

    override fun pauseAnimation(key: String) {
        container?.animationPauserSet?.add(key)
        schedule()
    }

    override fun resumeAnimation(key: String) {
        container?.animationPauserSet?.remove(key)
        schedule()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(switchRunnable)
        container?.isAnimationRunning = false
        super.onDetachedFromWindow()
    }

    companion object {
        const val SWITCH_INTERVAL_MS = 2500L
    }
}
