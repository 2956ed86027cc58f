package app.chat.window.api

import android.widget.SeekBar
import androidx.lifecycle.LiveData

/**
 * Plays one voice note for a bubble or the recording sheet: its source, the play controls, and
 * what the views follow (time text, progress, length, end of playback, analytics events). It also
 * follows the seek bar the user drags.
 */
interface VoiceNoteController : SeekBar.OnSeekBarChangeListener {
    val currentTitle: LiveData<String>
    val position: LiveData<Int>
    val bufferProgress: LiveData<Int>
    val duration: LiveData<Int>
    val playbackEnded: LiveData<Void?>
    val trackInfo: LiveData<Pair<String, HashMap<String, String>>>

    fun setSource(filePath: String)
    fun getPlaybackState(): LiveData<Int>
    fun pause()
    fun resume()
    fun seekTo(position: Int)
    fun skipToNext()
    fun skipToPrevious()
    fun release()
}
