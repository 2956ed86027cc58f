package app.ui.kit.lib.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM

/**
 * Views of layout_video_selective_controls_type3 (a player with a play/pause button and a mute
 * button). Setting [viewModel] wires the buttons to it: play toggles playback, mute toggles sound.
 */
class LayoutVideoSelectiveControlsType3Binding private constructor(
    val root: View,
    val playerContainer: FrameLayout,
    val layoutVideoBaseIncludeId: LayoutVideoBase,
    val leftBottomControlsContainer: View,
    val exoPlay: TextView,
    val muteButton: TextView
) {

    /** The included base video layout. */
    class LayoutVideoBase(val root: View, val playerView: PlayerView)

    var viewModel: MediaSnippetType1VideoVM? = null
        set(value) {
            field = value
            exoPlay.setOnClickListener { value?.handleVideoClick() }
            muteButton.setOnClickListener {
                value?.toggleMute()
                muteButton.text = value?.getSoundLabel()
            }
            muteButton.text = value?.getSoundLabel()
        }

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutVideoSelectiveControlsType3Binding {
            val base = view.findViewById<View>(R.id.layout_video_base_include_id)
            return LayoutVideoSelectiveControlsType3Binding(
                view,
                view.findViewById(R.id.player_container),
                LayoutVideoBase(base, base.findViewById(R.id.player_view)),
                view.findViewById(R.id.left_bottom_controls_container),
                view.findViewById(R.id.exo_play),
                view.findViewById(R.id.mute_button)
            )
        }
    }
}
