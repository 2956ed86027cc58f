/*
 * A bottom sheet that lets the user record a voice note, play it back, delete it and submit it,
 * with its texts and button taken from serialized arguments. newInstance packs the display data,
 * reply data and initial text into a Bundle, and onCreate reads them back under the same keys.
 * onViewCreated builds two fragment-scoped view models and observes their LiveData with observer
 * objects that each receive this fragment. It then looks up the player views and wires click,
 * touch and seek listeners. Results reach the host through the AudioSubmitListener captured in
 * onAttach.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import f.b.c.i.callback.ChatEventListener
import chat.support.network.SupportApi
import chat.support.analytics.ChatErrorReporter
import chat.activity.Refreshable
import app.feedback.listeners.AudioRecordTouchListener
import app.feedback.listeners.AudioSheetCloseListener
import app.feedback.listeners.AudioSubmitClickListener
import app.feedback.listeners.ProgressObserver
import app.feedback.listeners.RecordingDeletedObserver
import app.chat.window.api.VoiceNoteController
import f.b.c.viewmodel.AudioInputBottomSheetViewModel
import app.resources2.ResourceHelper
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatSdkAudioPlayerViewModel
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.AudioInputBottomSheetRepo
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import kotlinx.android.synthetic.main.fragment_audio_input_bottom_sheet.*
import unnamed.AnalyticsEventHandler
import unnamed.AudioInputClickListener
import unnamed.AudioInputStateObserver
import unnamed.AudioInputTextObserver
import java.io.Serializable

class AudioInputBottomSheetChatSDKFragment : BaseBottomSheetProviderChatSDKFragment(), Refreshable {

    /**
     * Set in onAttach by a safe cast of the host context, so it stays null when the host does not
     * implement AudioSubmitListener, and every call through it then does nothing.
     */
    var listener: AudioSubmitListener? = null

    var viewModel: AudioInputBottomSheetViewModel? = null
    var fragmentData: AudioBottomSheetFragmentData? = null
    var replyData: ReplyData? = null
    /**
     * Declared as VoiceNoteController but assigned a ChatSdkAudioPlayerViewModel in onViewCreated,
     * which is also passed to the seek bar as its change listener.
     */
    @JvmField
    var audioPlayerViewModel: VoiceNoteController? = null
    /**
     * These view references are exposed as plain Java fields and stay null until onViewCreated
     * finds them in the inflated layout.
     */
    @JvmField
    var seekBar: SeekBar? = null
    @JvmField
    var playButton: ZIconFontTextView? = null
    @JvmField
    var rootLayout: ConstraintLayout? = null
    @JvmField
    var deleteButton: ZIconFontTextView? = null
    @JvmField
    var stopButton: ZIconFontTextView? = null
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var playingTimeText: ZTextView? = null
    /**
     * Stays empty unless the arguments carry INITIAL_INPUT_TEXT.
     */
    var initialInputText = ""

    override fun refresh() {
        // Reports null submit data and a null reply together with the untouched initial text.
        listener?.onAudioSubmit(null, initialInputText, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AudioSubmitListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        // The keys must match those written in newInstance; a missing key or a value of another
        // type gives null through the safe cast.
        fragmentData = arguments?.getSerializable("DATA") as? AudioBottomSheetFragmentData
        replyData = arguments?.getSerializable("REPLY_DATA") as? ReplyData
        initialInputText = arguments?.getString("INITIAL_INPUT_TEXT") ?: initialInputText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The chat theme is applied only to this inflater, separately from the dialog style set in
        // onCreate, so the layout resolves its attributes against that theme.
        val themedContext: Context = ContextThemeWrapper(getContext(), R.style.UnifiedChatSDKTheme)
        val themedInflater = inflater.cloneInContext(themedContext)
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return themedInflater.inflate(R.layout.fragment_audio_input_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Request code 1 counts as denied unless there is exactly one result and it is GRANTED, so
        // an empty result array, for example, also takes this branch.
        if (requestCode == 1 &&
            (grantResults.size != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // Persist a flag for the denied record-audio permission
            context?.let {
                // The flag is stored under the RECORD_AUDIO permission name as its key, and it is
                // skipped when the fragment has no context; the event below is logged either way.
                val editor = it.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE).edit()
                editor.putBoolean(Manifest.permission.RECORD_AUDIO, true)
                editor.apply()
            }
            ChatErrorReporter.logUiEvent("AUDIO_PERMISSION_DENIED")
        }
        // super runs for every request code, after the denial handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider keeps one instance per fragment, so the factory and the repository
        // over the CHAT Retrofit service are built only the first time.
        viewModel = ViewModelProvider(
            this,
            AudioInputBottomSheetViewModel.AudioInputBottomSheetViewModelFactory(
                AudioInputBottomSheetRepo(
                    RetrofitHelper.createService(SupportApi::class.java, "CHAT")
                )
            )
        ).get(AudioInputBottomSheetViewModel::class.java)

        audioPlayerViewModel = ViewModelProvider(
            this,
            ChatSdkAudioPlayerViewModel.Factory(false)
        ).get(ChatSdkAudioPlayerViewModel::class.java)

        audioPlayerViewModel?.bufferProgress?.observe(
            this,
            ProgressObserver(this)
        )
        // The same observer classes are reused with different integer arguments for different
        // LiveData sources, and each instance gets this fragment to act on.
        viewModel?.subtitle?.observe(this, AudioInputTextObserver<Any?>(1, this))
        audioPlayerViewModel?.playbackEnded?.observe(this, RecordingDeletedObserver(this))
        audioPlayerViewModel?.trackInfo?.observe(this, AnalyticsEventHandler.DEFAULT_INSTANCE)
        viewModel?.resultLiveData?.observe(this, AnalyticsEventHandler.SECONDARY_INSTANCE)
        viewModel?.title?.observe(this, AudioInputTextObserver<Any?>(2, this))
        viewModel?.count?.observe(this, AudioInputStateObserver(0, this))
        audioPlayerViewModel?.position?.observe(this, AudioInputStateObserver(1, this))
        audioPlayerViewModel?.duration?.observe(this, AudioInputStateObserver(2, this))
        audioPlayerViewModel?.currentTitle?.observe(this, AudioInputTextObserver<Any?>(0, this))
        // These lookups fill the @JvmField references used by the observers and listeners.
        seekBar = view.findViewById(R.id.audio_player_seekbar)
        playButton = view.findViewById(R.id.audio_player_play_button)
        rootLayout = view.findViewById(R.id.layout_audio_player_root)
        deleteButton = view.findViewById(R.id.audio_player_delete_button)
        stopButton = view.findViewById(R.id.audio_player_stop_button)
        progressBar = view.findViewById(R.id.play_progress_bar)
        playingTimeText = view.findViewById(R.id.audio_player_playing_time)

        // innerConstraintLayout, closeButton, title, subtitle, exampleText, audioSubmitButton and
        // recordLayout are synthetic accessors into the inflated layout, so they are only usable
        // while the view exists.
        innerConstraintLayout.extendOutlineBottom(
            ChatSdk.getApplication().resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        )
        closeButton.setStrokedBackground(
            ContextCompat.getColor(requireContext(), R.color.sushi_grey_400), null, null
        )
        closeButton?.setOnClickListener(AudioSheetCloseListener(this))

        // Each text takes its content from fragmentData with its own colour. When fragmentData is
        // null, null text data is passed.
        title.setMarkdownOrTextData(
            ZTextData.Companion.create(
                37, fragmentData?.titleData, null, null, null, null, null, 0, R.color.sushi_grey_800, null
            )
        )
        subtitle.setMarkdownOrTextData(
            ZTextData.Companion.create(
                13, fragmentData?.subtitleData, null, null, null, null, null, 0, R.color.sushi_grey_500, null
            )
        )
        exampleText.setMarkdownOrTextData(
            ZTextData.Companion.create(
                11, fragmentData?.exampleTextData, null, null, null, null, null, 0, R.color.sushi_grey_500, null
            )
        )

        audioSubmitButton?.apply {
            // Defaults are written back into the ButtonData held by fragmentData, so a null type
            // becomes "solid" and a null size "large". Nothing changes when buttonData is null.
            fragmentData?.buttonData?.type = fragmentData?.buttonData?.type ?: "solid"
            fragmentData?.buttonData?.size = fragmentData?.buttonData?.size ?: "large"
            val buttonData: ButtonData? = fragmentData?.buttonData
            setButtonData(buttonData)
        }
        audioSubmitButton?.setOnClickListener(AudioSubmitClickListener(this))
        // The submit button starts hidden after being configured.
        audioSubmitButton?.visibility = View.GONE
        // Both backgrounds share the dimen_10 corner radius and read their resources through
        // ResourceHelper.context rather than the fragment's context.
        recordLayout.setRoundedBackgroundView(
            ContextCompat.getColor(ResourceHelper.context, R.color.sushi_red_500),
            ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()
        )
        recordLayout.setOnTouchListener(AudioRecordTouchListener(this))
        rootLayout?.setRoundedBackgroundView(
            ContextCompat.getColor(ResourceHelper.context, R.color.sushi_grey_100),
            ResourceHelper.context.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()
        )
        // The same click listener class serves the play and delete buttons and is told apart only
        // by its integer argument.
        playButton?.setOnClickListener(AudioInputClickListener(0, this))
        deleteButton?.setOnClickListener(AudioInputClickListener(1, this))
        // The audio player view model itself receives seek bar changes.
        seekBar?.setOnSeekBarChangeListener(audioPlayerViewModel)
    }

    /**
     * Callback the host activity must implement to receive the result. onAttach looks for it on
     * the context.
     */
    interface AudioSubmitListener : ChatEventListener {
        fun onAudioSubmit(
            submitData: AudioBottomSheetFragmentSubmitData?,
            initialInputText: String,
            replyData: ReplyData?
        )
    }

    /**
     * Serializable so that newInstance can place it in the argument Bundle. Its buttonData is
     * patched in place in onViewCreated.
     */
    data class AudioBottomSheetFragmentData(
        val parentMessageId: String?,
        val titleData: TextData?,
        val subtitleData: TextData?,
        val exampleTextData: TextData?,
        val buttonData: ButtonData?
    ) : Serializable

    /**
     * Payload handed to onAudioSubmit, pairing the reply target with the recorded media location
     * and its metadata.
     */
    data class AudioBottomSheetFragmentSubmitData(
        val parentMessageId: String?,
        val mediaUri: String,
        val metaData: MediaMetaData
    ) : Serializable

    companion object {
        fun newInstance(
            inputData: AudioBottomSheetFragmentData,
            initialInputText: String,
            data: ReplyData?
        ):
            AudioInputBottomSheetChatSDKFragment {
            val audioInputBottomSheetChatSDKFragment = AudioInputBottomSheetChatSDKFragment()
            // Despite its name, this is just the argument Bundle.
            val networkClient = Bundle()
            networkClient.putSerializable("DATA", inputData)
            networkClient.putSerializable("REPLY_DATA", data)
            networkClient.putString("INITIAL_INPUT_TEXT", initialInputText)
            audioInputBottomSheetChatSDKFragment.arguments = networkClient
            // With isCancelable false, back presses and outside taps do not dismiss the sheet,
            // which leaves the close button listener as the exit.
            audioInputBottomSheetChatSDKFragment.isCancelable = false
            return audioInputBottomSheetChatSDKFragment
        }

        // Shifts the mic icon and stretches the record layout while recording
        @JvmStatic
        fun setRecordingState(frag: AudioInputBottomSheetChatSDKFragment, isRecording: Boolean) {
            // The constraints are cloned from the current record layout, only the mic icon's
            // horizontal bias is changed (0 pins it to the start, 0.5 centres it), and they are
            // applied back. This must run while the fragment's view exists.
            ConstraintSet().run {
                clone(frag.recordLayout)
                setHorizontalBias(R.id.recordLayout_mic_icon, if (isRecording) 0f else 0.5f)
                applyTo(frag.recordLayout)
            }
            // Reassigning layoutParams makes the layout measure again, so the width switch from
            // WRAP_CONTENT to MATCH_PARENT and back takes effect.
            frag.recordLayout.layoutParams = frag.recordLayout.layoutParams.apply {
                width = if (isRecording) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
