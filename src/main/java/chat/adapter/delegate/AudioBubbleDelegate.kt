/*
 * Renders audio message bubbles in the chat list. Each new holder gets its own AudioPlayerBubble
 * with a freshly created player presenter, tied to the fragment's lifecycle and the optional
 * handler registry. Partial rebinds run the shared bubble handling first, then act on the audio
 * payloads: they either replace the bubble's data or pause playback in bubbles other than the one
 * that was played.
 */
package chat.adapter.delegate

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import lib.base.android.commons.lifecycle.HandlerRegistry
import app.chat.bubble.AudioPlayerBubble
import chat.ui.viewholder.BindingViewHolder
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatSdkAudioPlayerViewModel

class AudioBubbleDelegate(
    private val vmLifecycleOwner: Fragment,
    private val adapterHelper: HandlerRegistry?,
    private val audioListener: AudioPlayerBubble.Interaction? = null
) : BaseBubbleDelegate<AudioBubbleData>(AudioBubbleData::class.java) {

    /**
     * Partial-update payloads that only audio bubbles handle; any other payload is left to the
     * base delegate.
     */
    sealed class RebindPayload {
        class UpdatedBubblePayload(val updatedBubbleData: AudioBubbleDataInterface) : RebindPayload()
        class PlayedAudioPayload(val playedAudioData: AudioBubbleDataInterface) : RebindPayload()
    }

    override fun rebindView(
        item: AudioBubbleData,
        holder: BindingViewHolder<com.zomato.chatsdk.chatuikit.data.BaseBubbleData>?,
        payloads: MutableList<Any>
    ) {
        // Delivery status and the tail or timestamp events are applied by the base before the
        // audio payloads are handled.
        super.rebindView(item, holder, payloads)
        (holder?.view as? AudioPlayerBubble)?.run {
            payloads.forEach { payload ->
                when (payload) {
                    is RebindPayload.UpdatedBubblePayload -> {
                        this.setData(payload.updatedBubbleData)
                    }
                    is RebindPayload.PlayedAudioPayload -> {
                        // Compared with equals: the bubble holding the played audio keeps playing,
                        // and every other bubble given this payload pauses its presenter.
                        if (payload.playedAudioData != this.audioData) {
                            this.presenter?.pause()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<com.zomato.chatsdk.chatuikit.data.BaseBubbleData> {
        val audioBubble = AudioPlayerBubble(
            parent.context,
            presenter = ChatSdkAudioPlayerViewModel.Factory(true).create(
                ChatSdkAudioPlayerViewModel::class.java
            ),
            lifecycleOwner = vmLifecycleOwner,
            lifeCycleRegistrar = adapterHelper,
            interaction = audioListener
        )
        return BindingViewHolder(audioBubble, audioBubble)
    }

}
