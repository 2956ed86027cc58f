/*
 * Toggles the audio FAB on click: states -1 and 0 switch it to play and start the player, state 1
 * switches to pause, and other states do nothing.
 */
package app.menucart.callbacks

import android.view.View
import com.library.zomato.ordering.menucart.views.AudioFab

class AudioFabClickListener(private val audioFab: AudioFab) : View.OnClickListener {
    override fun onClick(v: View) {
        when (audioFab.state) {
            -1,
            0 -> {
                audioFab.updateState("play")
                audioFab.player?.play()
            }
            1 -> {
                audioFab.updateState("pause")
                audioFab.player?.pause()
            }
        }
    }
}
