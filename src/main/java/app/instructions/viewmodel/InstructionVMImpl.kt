/*
 * Holds the state of the delivery instructions screen. On creation it runs
 * FetchDeliveryInstructionsAction. The repository's response, error, loading and progress streams
 * are fanned out through MediatorLiveData into the title, header, rows, footer button, overlay and
 * refresh states the screen observes. User input (a chosen option, typed text, a finished
 * recording) is written into instructionsData, so the next request carries it. Action clicks raise
 * an alert, reload the page, or go to the app's action handler. Only one MediaRecorder exists at a
 * time, and recordingStateLD moves from idle to recording to recorded.
 */
package app.instructions.viewmodel

import android.app.Application
import android.media.MediaRecorder
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.Resource2
import app.instructions.mapper.DefaultInstructionsResponseMapper
import app.navigation.ActionHandlers
import com.library.zomato.ordering.instructions.repository.InstructionsRepository
import com.library.zomato.ordering.instructions.viewmodel.FetchDeliveryInstructionsAction
import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data
import com.library.zomato.ordering.menucart.models.ChooseSnippetItemData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.File

/**
 * The delivery instructions page: loads it through [service] with [instructionsData] as the
 * request's form fields (address, tab, source, postback params, and the user's choices), maps its
 * sections to rows, and records voice instructions.
 */
class InstructionVMImpl(
    application: Application,
    @JvmField val instructionsData: HashMap<String, String>
) : AndroidViewModel(application), InstructionsViewModel {

    /**
     * The repository gets viewModelScope, which is cancelled when this view model is cleared.
     */
    val service = InstructionsRepository(viewModelScope)

    /** Read by [FetchDeliveryInstructionsAction] on each run. */
    var updateOnNetwork = true
    /**
     * Both flags start at their first-load values. reloadInstructions changes them before it runs
     * the fetch again.
     */
    var shouldCleanOnUpdate = true
    var showProgressBar = false

    /**
     * Must be declared before the init block that invokes it, since property initializers and init
     * run in declaration order.
     */
    private val fetchAction = FetchDeliveryInstructionsAction(this)

    /**
     * A MediatorLiveData follows its sources only while it has active observers. Unobserved values
     * here stay stale.
     */
    private val titleLD = MediatorLiveData<String>().apply {
        addSource(service.responseLD) { value = it.title }
    }
    private val headerImageLD = MediatorLiveData<ImageData>().apply {
        addSource(service.responseLD) { value = it.headerImage }
    }
    private val billboardVisibilityLD = MediatorLiveData<Boolean>().apply {
        addSource(service.responseLD) { value = it.headerImage != null }
    }
    /**
     * A new mapper runs on every response, and the row list is replaced as a whole.
     */
    private val snippetItemsLD = MediatorLiveData<List<UniversalRvData>>().apply {
        addSource(service.responseLD) { response ->
            value = DefaultInstructionsResponseMapper().map(response)
        }
    }
    private val buttonDataLD = MediatorLiveData<Resource2<ButtonData>>().apply {
        // A response without footer data leaves the previous button in place.
        addSource(service.responseLD) { response -> response.footerData?.let { value = Resource2(it) } }
    }
    private val refreshStateLD = MediatorLiveData<Resource2<Boolean>>().apply {
        // A page arriving (or failing) ends a pull-to-refresh.
        addSource(service.responseLD) { value = Resource2(false) }
        addSource(service.errorLD) { value = Resource2(false) }
    }
    private val loadingStateLD = MediatorLiveData<Resource2<Boolean>>().apply {
        addSource(service.loadingLD) { value = Resource2(it) }
    }
    private val progressStateLD = MediatorLiveData<Resource2<Boolean>>().apply {
        addSource(service.progressLD) { value = Resource2(it) }
    }
    private val errorMessageLD = MediatorLiveData<Resource2<String>>().apply {
        addSource(service.errorLD) { value = Resource2(it) }
    }
    private val nitroOverlayLD = MediatorLiveData<NitroOverlayData>().apply {
        // Only loading=true sets the progress overlay. The overlay goes away when a response or an
        // error arrives, not when loading turns false.
        addSource(service.loadingLD) { loading ->
            if (loading) value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS }
        }
        addSource(service.responseLD) { value = NitroOverlayData() }
        // An error with no page shown yet leaves the no-content view (with its retry).
        addSource(service.errorLD) {
            value = NitroOverlayData().apply {
                // If the first load fails with no rows, the no-content view is shown. If a reload
                // fails while rows are on screen, the overlay has no type and the page stays.
                if (snippetItemsLD.value.isNullOrEmpty()) overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
            }
        }
    }
    private val alertFlow = MediatorLiveData<Resource2<Pair<AlertData, Boolean>>>()
    /**
     * Set to the whole group after a selection, so the screen can redraw that group.
     */
    private val chooseOneSnippetLD = MutableLiveData<ChooseOneSnippetType1Data>()

    override val recordedFileLD = MutableLiveData<String>()
    override val recordingStateLD = MutableLiveData<Int>(STATE_IDLE)
    override val recordingTime = MutableLiveData<String>()
    /**
     * Non-null only between a successful start and stop. Both methods use it as their guard.
     */
    private var recorder: MediaRecorder? = null
    private var recordingFile: File? = null
    private var recordingStartedAt = 0L

    init {
        // Runs once at construction with the first-load flags.
        fetchAction.invoke()
    }

    override fun getTitle(): LiveData<String> = titleLD
    override fun getHeaderImage(): LiveData<ImageData> = headerImageLD
    override fun getRefreshState(): LiveData<Resource2<Boolean>> = refreshStateLD
    override fun getErrorMessage(): LiveData<Resource2<String>> = errorMessageLD
    override fun getAlertFlow(): MediatorLiveData<Resource2<Pair<AlertData, Boolean>>> = alertFlow
    override fun getChooseOneSnippetData(): LiveData<ChooseOneSnippetType1Data> = chooseOneSnippetLD
    override fun getNitroOverlayData(): LiveData<NitroOverlayData> = nitroOverlayLD
    override fun getSnippetItems(): LiveData<List<UniversalRvData>> = snippetItemsLD
    override fun getLoadingState(): LiveData<Resource2<Boolean>> = loadingStateLD
    override fun getButtonData(): LiveData<Resource2<ButtonData>> = buttonDataLD
    override fun getProgressState(): LiveData<Resource2<Boolean>> = progressStateLD
    override fun getBillboardVisibility(): LiveData<Boolean> = billboardVisibilityLD

    /** Asks the server again, keeping the current page on screen with the small progress shown. */
    override fun reloadInstructions() {
        updateOnNetwork = true
        shouldCleanOnUpdate = false
        showProgressBar = true
        fetchAction.invoke()
    }

    override fun handleActionClick(actionItem: ActionItemData?, data: UniversalRvData?) {
        actionItem ?: return
        // The alert check comes first, so an action carrying AlertData shows the alert even when
        // its type is "refresh_page".
        val alert = actionItem.actionData as? AlertData
        when {
            alert != null -> alertFlow.value = Resource2(Pair(alert, false))
            actionItem.actionType == "refresh_page" -> reloadInstructions()
            else -> ActionHandlers.handler?.handleAction(getApplication(), actionItem, null)
        }
    }

    /** The footer button's action carries the user's choices on. */
    override fun onProceedClick() {
        // If no footer button has arrived yet, the action is null and the click is ignored.
        handleActionClick(buttonDataLD.value?.content?.clickAction, null)
    }

    /** Only one option of a group stays checked; the choice joins the request's fields. */
    override fun onChooseSnippetSelected(data: ChooseSnippetItemData) {
        // The group is the one whose items contain the tapped item. When no group matches, nothing
        // changes.
        val group = snippetItemsLD.value?.filterIsInstance<ChooseOneSnippetType1Data>()
            ?.firstOrNull { it.items?.contains(data) == true } ?: return
        // With options A, B and C, selecting B leaves only B checked.
        group.items?.forEach { it.isChecked = it == data }
        // Stored under the group's identifier, so a later choice in the same group overwrites the
        // earlier one. It is skipped if either the identifier or the id is null.
        data.groupIdentifer?.let { key -> data.id?.let { instructionsData[key] = it } }
        chooseOneSnippetLD.value = group
    }

    /** A typed instruction joins the request's fields under its field's id. */
    override fun handleFormField(formFieldData: FormFieldData) {
        // Fields without an id are ignored, and only text fields store a value.
        val id = formFieldData.id ?: return
        (formFieldData as? TextFieldData)?.text?.text?.let { instructionsData[id] = it }
    }

    /** The voice-instruction controls: start, stop, or discard a recording. */
    override fun onActionClicked(actionType: String?) {
        // Unknown action types do nothing.
        when (actionType) {
            ACTION_START_RECORDING -> startRecording()
            ACTION_STOP_RECORDING -> stopRecording()
            ACTION_DELETE_RECORDING -> {
                recordingFile?.delete()
                recordingFile = null
                // Removing the key keeps the deleted file out of the next request.
                instructionsData.remove(KEY_AUDIO_FILE)
                recordingTime.value = ""
                recordingStateLD.value = STATE_IDLE
            }
        }
    }

    override fun startRecording() {
        // A second start while a recording is running is ignored.
        if (recorder != null) return
        // A timestamped name in the cache directory gives each recording its own file.
        val file = File(getApplication<Application>().cacheDir, "delivery_instruction_${System.currentTimeMillis()}.m4a")
        try {
            @Suppress("DEPRECATION")
            recorder = MediaRecorder()
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            // Set only after start has succeeded.
            recordingFile = file
            recordingStartedAt = SystemClock.elapsedRealtime()
            recordingTime.value = formatElapsed(0L)
            recordingStateLD.value = STATE_RECORDING
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            // On failure the half-built recorder is released and the state goes back to idle.
            recorder?.release()
            recorder = null
            recordingStateLD.value = STATE_IDLE
        }
    }

    override fun stopRecording() {
        val active = recorder ?: return
        // Cleared before stopping, so a failing stop still leaves no recorder, and a repeated stop
        // returns early.
        recorder = null
        try {
            // MediaRecorder.stop throws when almost nothing was recorded. The file is then
            // discarded.
            active.stop()
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            recordingFile?.delete()
            recordingFile = null
            recordingTime.value = ""
            recordingStateLD.value = STATE_IDLE
            return
        } finally {
            // Runs on both paths, including the early return from the catch.
            active.release()
        }
        recordingTime.value = formatElapsed(SystemClock.elapsedRealtime() - recordingStartedAt)
        recordingStateLD.value = STATE_RECORDED
        // The path is only published here. It joins the request later, in onRecordingFinished.
        recordingFile?.let { recordedFileLD.value = it.absolutePath }
    }

    /** A finished recording is sent with the instructions. */
    override fun onRecordingFinished() {
        // Only this call puts the audio into the request's fields.
        recordingFile?.let { instructionsData[KEY_AUDIO_FILE] = it.absolutePath }
    }

    override fun onCleared() {
        // Frees the microphone if the screen goes away mid-recording.
        recorder?.release()
        recorder = null
        super.onCleared()
    }

    private fun formatElapsed(millis: Long): String {
        // 75,400 ms gives 75 s, shown as "01:15". Minutes are not capped: 3,725 s is shown as
        // "62:05".
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    companion object {
        /**
         * Values of recordingStateLD.
         */
        const val STATE_IDLE = 0
        const val STATE_RECORDING = 1
        const val STATE_RECORDED = 2
        const val ACTION_START_RECORDING = "start_recording"
        const val ACTION_STOP_RECORDING = "stop_recording"
        const val ACTION_DELETE_RECORDING = "delete_recording"
        const val KEY_AUDIO_FILE = "audio_file_path"
    }
}
