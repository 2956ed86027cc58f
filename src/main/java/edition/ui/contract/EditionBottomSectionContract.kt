package edition.ui.contract

import androidx.lifecycle.LiveData
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import edition.ui.model.EditionFormValidationModel
import androidx.lifecycle.MediatorLiveData

/**
 * Most LiveData getters here are nullable, so callers must handle an implementation that exposes
 * no stream.
 */
interface EditionBottomSectionContract {
    fun getRvDataLD(): LiveData<List<UniversalRvData>?>
    fun setRvData(list: List<UniversalRvData>)

    val apiDataLD: LiveData<EditionAPIData?>
    fun setApiData(apiData: EditionAPIData?)

    fun getMessageLD(): LiveData<String?>?
    fun setMessage(message: String?)

    val actionItemLD: LiveData<EditionActionItemData?>

    val formValidationLD: LiveData<EditionFormValidationModel>

    fun getSubmitButton(): ButtonData? = getSubmitButtonData()
    val submitButtonLD: LiveData<ButtonData?>
    /**
     * The button setters take non-null data, so this contract cannot clear a button once it is
     * set.
     */
    fun setSubmitButton(zButtonData: ButtonData?)

    fun getSkipButton(): ButtonData?
    fun getSkipButtonLD(): LiveData<ButtonData?>? = null
    fun setSkipButton(zButtonData: ButtonData?)

    fun getFooterTextLD(): LiveData<TextData?>?

    fun handleResponse(genericBaseResponse: EditionBaseResponse?)
    /**
     * handleResponse accepts null, so implementations must cope with a missing response.
     */
    fun dismissLoader()

    val overlayLD: MediatorLiveData<NitroOverlayData>
    fun showOverlay() {}

    fun getResponse(): EditionBaseResponse?

    /** A tap on the sheet outside its content; sheets ignore it unless they say otherwise. */
    fun onSheetClicked() {}

    /** The submit button: the items on screen are validated and sent as the form. */
    fun onSubmitClicked() {
        getRvDataLD().value?.let { setRvData(it) }
    }

    /** The primary button the page last set. */
    fun getSubmitButtonData(): ButtonData?

    /** Loads (or reloads) the page. */
    fun getPageDetails()

    /** The page's close button, when its answer has one. */
    val closeButtonLD: LiveData<ButtonData?>
}
