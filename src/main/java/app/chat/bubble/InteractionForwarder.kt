/*
 * On each playback-state change, reports the bubble's audio data as selected and ignores the state
 * value.
 */
package app.chat.bubble

import androidx.lifecycle.Observer

class InteractionForwarder(private val bubble: AudioPlayerBubble) : Observer<Int?> {

    override fun onChanged(data: Int?) {
        bubble.audioData?.let { bubble.interaction?.onAudioSelected(it) }
    }
}
