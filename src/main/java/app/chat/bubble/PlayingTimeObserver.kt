/*
 * Writes each title the presenter emits into the bubble's playing-time text view, and does nothing
 * if that view is absent.
 */
package app.chat.bubble

import androidx.lifecycle.Observer
import com.zomato.chatsdk.chatuikit.R
import com.zomato.ui.atomiclib.atom.ZTextView

class PlayingTimeObserver(private val bubble: AudioPlayerBubble) : Observer<String?> {

    override fun onChanged(title: String?) {
        bubble.apply {
            findViewById<ZTextView>(R.id.audio_player_playing_time)?.setText(title)
        }
    }
}
