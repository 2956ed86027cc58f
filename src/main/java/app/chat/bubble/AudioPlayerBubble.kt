/*
 * Shows a voice-note player inside a chat bubble and keeps it in step with a VoiceNoteController.
 * The init block inflates the player layout into the bubble's placeholder. It then subscribes one
 * observer to each of six presenter streams, and every observer holds this bubble and reads its
 * views or audioData. audioData is only set by setData, so observers that need it skip their work
 * until then.
 */
package app.chat.bubble

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import lib.base.android.commons.lifecycle.LifecycleHandler as LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver as LifecycleHelper
import lib.base.android.commons.lifecycle.HandlerRegistry as LifecycleRegistrar
import app.ui.lifecycle.LifecycleAware
import app.chat.window.api.VoiceNoteController
import app.resources2.ResourceHelper
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import unnamed.AudioPlayerStateObserver

/**
 * presenter, lifecycleOwner and lifeCycleRegistrar are optional. Without a presenter the bubble
 * only lays out the player. Without an added fragment whose activity is alive, no observers are
 * attached.
 */
class AudioPlayerBubble @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        val presenter: VoiceNoteController? = null,
        val lifecycleOwner: Fragment? = null,
        lifeCycleRegistrar: LifecycleRegistrar? = null,
        override val interaction: Interaction? = null,
    ) : BaseBubbleView(ctx, attrs, defStyleAttr, defStyleRes, interaction), LifecycleAware,
    LifecycleCallbacks {

    /**
     * InteractionForwarder calls onAudioSelected on each playback-state emission.
     */
    interface Interaction : BaseBubbleView.Interaction {
        fun onAudioSelected(data: AudioBubbleDataInterface)
        fun onAudioUpdated(data: AudioBubbleDataInterface)
    }

    /**
     * Read by AnalyticsEventObserver for the message id and by InteractionForwarder; it stays null
     * until setData receives audio data.
     */
    @JvmField
    var audioData: AudioBubbleDataInterface? = null
    private val lifecycleHelper=LifecycleHelper()


    override fun reset() {
        findViewById<SeekBar>(R.id.audio_player_seekbar)?.clearAnimation()
        presenter?.release()
    }

    override fun onBubbleReady() {
    }

    override fun onDestroy() {
        presenter?.skipToNext()
    }

    override fun onPause() {
        presenter?.pause()
    }

    /**
     * Start, resume and stop go to the bubble's own helper, while pause and destroy go to the
     * presenter.
     */
    override fun onResume() {
       lifecycleHelper.onResume()
    }

    override fun onStart() {
        lifecycleHelper.onStart()
    }

    override fun onStop() {
        lifecycleHelper.onStop()
    }

    /**
     * The player is narrower than the largest placeholder by the size_64 dimension. The same width
     * is used for the placeholder and the player's layout params, so the two match.
     */
    init {
        // Resources are resolved from the application context, not from the view's context
        val placeholderWidth = getMaxPlaceholderWidthInPixels() - ResourceHelper.context.resources
            .getDimensionPixelOffset(R.dimen.size_64)
        setPlaceholderWidthInPixels(placeholderWidth)
        val playerLayout = inflate(ctx,R.layout.chat_sdk_audio_player,null)
        playerLayout.setRoundedBackgroundView(ContextCompat.getColor(ResourceHelper.context, R.color.sushi_white),ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius_large).toFloat())
        playerLayout.findViewById<ZIconFontTextView>(R.id.audio_player_delete_button)?.visibility = View.GONE
        val layoutParams = ConstraintLayout.LayoutParams(placeholderWidth, -2)
        layoutParams.setMargins(0, 0, 0, ResourceHelper.context.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
        // Index 0 places the player before any views already in the placeholder.
        findViewById<LinearLayout>(R.id.layout_placeholder)?.addView(playerLayout,0,layoutParams)
        lifeCycleRegistrar?.addHandler(this)
        // Observers are attached only while the fragment is added and its activity is alive
        lifecycleOwner?.takeIf { it.isAdded }?.let { owner ->
            owner.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                // The fragment is the owner of each subscription, so LiveData removes these
                // observers when the fragment is destroyed.
                presenter?.bufferProgress?.observe(owner,
                        SeekBarProgressObserver(this@AudioPlayerBubble))
                // position and duration share AudioPlayerStateObserver and differ only by its
                // first argument.
                presenter?.position?.observe(owner,AudioPlayerStateObserver<Int>(0, this@AudioPlayerBubble))
                presenter?.getPlaybackState()?.observe( owner,InteractionForwarder(this@AudioPlayerBubble))
                // If this fires before setData, the event is tracked without a message id.
                presenter?.trackInfo?.observe(owner, AnalyticsEventObserver(this@AudioPlayerBubble))
                presenter?.duration?.observe(owner, AudioPlayerStateObserver<Int>(1, this@AudioPlayerBubble))
                presenter?.currentTitle?.observe(owner, PlayingTimeObserver(this@AudioPlayerBubble))
            }
        }
    }

    /**
     * Binds new audio by storing it and pointing the presenter at its path. It then releases and
     * seeks to the metadata duration, which is 0 when metadata is missing. Non-audio data only
     * gets the base binding.
     */
    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        if (data is AudioBubbleDataInterface) {
            audioData = data
            presenter?.setSource(data.path)
            presenter?.release()
            presenter?.seekTo(data.audioMetaData?.duration ?: 0)
            // The seek bar's unfilled track uses the owner type's unread colour when one is
            // defined; otherwise the old tint stays.
            audioData?.owner?.ownerType?.unreadColor?.let { unreadColor ->
                this.findViewById<SeekBar>(R.id.audio_player_seekbar)
                    ?.progressBackgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(ResourceHelper.context, unreadColor))
            }
            this.findViewById<ZIconFontTextView>(R.id.audio_player_play_button)?.setOnClickListener {
                presenter?.skipToPrevious()
            }
            // The presenter handles the user's seek bar drags; a null presenter leaves no
            // listener.
            this.findViewById<SeekBar>(R.id.audio_player_seekbar)?.setOnSeekBarChangeListener(presenter)
        }
    }

    /** The bubble's view with this id (the lookup its state observers use). */
    fun findCachedView(id: Int): View? = findViewById(id)
}
