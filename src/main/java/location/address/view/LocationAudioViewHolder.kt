/*
 * Holds nullable references to the views of an audio-recording row, looked up by id once when the
 * holder is created. Any view missing from the inflated layout stays null, so callers must
 * null-check before use. The holder does no binding of its own. It only clears a leftover seek-bar
 * animation when unbound, leaving data wiring to code that reads these fields directly.
 */
package location.address.view

import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.lifecycle.LifecycleAware
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class LocationAudioViewHolder(view: View) :
    RecyclerView.ViewHolder(view),
    LifecycleAware {
    val recordButton: ConstraintLayout? = view.findViewById(R.id.record_button)
    val headerView: ZTextView? = view.findViewById(R.id.location_audio_header)
    val subtitleView: ZTextView? = view.findViewById(R.id.location_audio_subtitle)
    val instructionSubtitle2View: ZTextView? = view.findViewById(R.id.location_audio_instruction_subtitle2)
    val instructionSubtitle3View: ZTextView? = view.findViewById(R.id.location_audio_instruction_subtitle3)
    val audioSeekBar: SeekBar? = view.findViewById(R.id.audio_seekbar)
    val audioPlayerRoot: ConstraintLayout? = view.findViewById(R.id.layout_audio_player_root)
    val playButton: ZIconFontTextView? = view.findViewById(R.id.location_audio_play_button)
    val deleteButton: ZIconFontTextView? = view.findViewById(R.id.location_audio_delete_button)
    override fun bind() {
        // no-op
    }

    override fun unbind() {
        // Stops any animation left on the seek bar, so a recycled row does not keep animating.
        audioSeekBar?.clearAnimation()
    }

    companion object
}
