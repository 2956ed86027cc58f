/*
 * Moves the bubble's seek bar to each buffer value that is emitted. Nonzero values animate the
 * progress linearly over 300 ms.
 */
package app.chat.bubble

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.zomato.chatsdk.chatuikit.R

class SeekBarProgressObserver(internal val bubble: AudioPlayerBubble) : Observer<Int> {

    override fun onChanged(buffer: Int) {
        // Zero sets progress directly instead of animating. The end listener also sets it back to
        // zero if 0 arrives while an animation is still running.
        if (buffer != 0) {
            ObjectAnimator.ofInt(this.bubble.findViewById<SeekBar>(R.id.audio_player_seekbar), "progress", buffer).apply {
                duration = 300
                interpolator = LinearInterpolator()
                addListener(AudioPlayerAnimationListener(this@SeekBarProgressObserver))
            }.start()
            this.bubble.findViewById<SeekBar>(R.id.audio_player_seekbar)?.clearAnimation()
        }else{
            this.bubble.findViewById<SeekBar>(R.id.audio_player_seekbar)?.progress=0
        }
    }

}
