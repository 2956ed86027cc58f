package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.address.viewmodel.RadiusSeekControl
import app.menucart.callbacks.AudioFabClickListener
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.android.restaurantCarousel.AudioMediaData

/**
 * The play/pause button of a voice note in a delivery instructions row. [player] plays the clip;
 * [state] is -1 before the first play, 0 while paused and 1 while playing (AudioFabClickListener
 * toggles it).
 */
class AudioFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var player: RadiusSeekControl? = null
    var state: Int = -1
    private var url: String? = null
    private val label = ZTextView(context)

    init {
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener(AudioFabClickListener(this))
        showState()
    }

    /** Binds the clip of [data] to [vm]; the button starts idle. */
    fun setup(data: AudioMediaData, vm: RadiusSeekControl?, lifecycleOwner: LifecycleOwner) {
        url = data.url
        player = vm
        state = -1
        showState()
    }

    /** "play" loads the clip into the player and marks it playing; "pause" marks it paused. */
    fun updateState(action: String) {
        when (action) {
            "play" -> {
                url?.let { player?.setSliderText(it) }
                state = 1
            }
            "pause" -> state = 0
        }
        showState()
    }

    private fun showState() {
        val text = context.getString(if (state == 1) R.string.audio_pause else R.string.audio_play)
        label.text = text
        contentDescription = text
    }
}
