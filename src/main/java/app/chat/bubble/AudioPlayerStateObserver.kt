package app.chat.bubble

import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.zomato.chatsdk.chatuikit.R

/**
 * Mirrors one of the player's numbers onto the bubble's seek bar: [type] 0 is the playback
 * position (the bar's progress), 1 the length of the note (the bar's maximum). Null changes nothing.
 */
class AudioPlayerStateObserver(private val type: Int, private val bubble: AudioPlayerBubble) : Observer<Int?> {

    override fun onChanged(value: Int?) {
        val v = value ?: return
        val seekBar = bubble.findViewById<SeekBar>(R.id.audio_player_seekbar) ?: return
        when (type) {
            0 -> seekBar.progress = v
            1 -> seekBar.max = v
        }
    }
}
