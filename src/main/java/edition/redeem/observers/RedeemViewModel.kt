/*
 * Turns the redeem repository's two streams into UI state for the redeem page and submits its
 * form. Page loads in redeemResult feed the items, footer, submit button and a full-page loading
 * or error overlay; submit results in postResult feed the polling flag, alert dialog, a loading
 * overlay and an error message. Each LiveData is a map of one stream, so it updates only while
 * observed. submit() validates the current items and either flags the invalid field or posts the
 * form, whose reply returns through postResult.
 */
package edition.redeem.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.resources3.ResourceUtils
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.overlay.EditionOverlayUtils
import edition.ui.contract.EditionItemsMapper
import app.edition.interaction.EditionActionHandler
import edition.ui.model.EditionFormValidationModel
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status.ERROR
import com.zomato.commons.network.Resource.Status.LOADING
import com.zomato.commons.network.Resource.Status.SUCCESS
import com.zomato.library.edition.R
import com.zomato.library.edition.form.basic.models.EditionFormBasicPollerModel
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.redeem.EditionRedeemPostResponse
import com.zomato.library.edition.redeem.EditionRedeemResponse
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import okhttp3.RequestBody
import java.util.HashMap

open class RedeemViewModel(val repository: RedeemRepository) : ViewModel(), EditionItemsMapper {

    /**
     * Form validation and serialisation are delegated to this handler through the
     * EditionItemsMapper methods at the end.
     */
    private val mapper = EditionActionHandler()

    val items: LiveData<List<UniversalRvData>?>
    /**
     * Set only when validation fails at a known position, so the UI can point at the invalid
     * field.
     */
    val validationResult = MutableLiveData<EditionFormValidationModel?>()
    val overlay: LiveData<NitroOverlayData?>
    val footerText: LiveData<TextData?>
    val submitButton: LiveData<ButtonData?>
    val pollingActive: LiveData<Boolean?>
    val alertDialog: LiveData<EditionAlertDialogData?>
    val loadingOverlay: LiveData<NitroOverlayData?>
    val errorMessage: LiveData<String?>

    init {
        items = repository.redeemResult.map(ItemsMapper::apply)
        overlay = repository.redeemResult.map { data: Resource<EditionRedeemResponse> ->
            when (data.status) {
                SUCCESS -> EditionOverlayUtils.buildLoadingOverlayData(false)
                LOADING -> EditionOverlayUtils.buildLoadingOverlayData(true)
                // The message falls back from the Resource's own message to the body's message to
                // a generic string; the retry re-runs redeem(), which posts loading again and so
                // turns this overlay back into the loading one.
                ERROR -> {
                    val message = data.message ?: data.data?.message
                        ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
                    EditionOverlayUtils.buildErrorOverlayData(
                        -1,
                        message,
                        "",
                        { repository.redeem() }
                    )
                }
            }
        }
        footerText = repository.redeemResult.map(FooterTitleMapper::apply)
        submitButton = repository.redeemResult.map(SubmitButtonMapper::apply)
        pollingActive = repository.postResult.map(PendingStatusMapper::apply)
        alertDialog = repository.postResult.map(AlertDialogMapper::apply)
        loadingOverlay = repository.postResult.map(ErrorFlagMapper::apply)
        errorMessage = repository.postResult.map(ErrorMessageMapper::apply)
    }

    /**
     * Submit from the redeem sheet: the page's current items are validated and posted like
     * [submit]; the action only tells that the submit button was tapped.
     */
    fun onActionClicked(actionData: Any?) {
        // items is null before a successful load, or while nothing observes it, and then the tap
        // does nothing.
        items.value?.let { submit(it) }
    }

    fun submit(data: List<UniversalRvData>) {
        val mapped = EditionFormPostRequestModel()
        val validationModel = mapToFormValidation(data)
        val hashMap = validationModel.hashMapValues
        // No map but a position: a field failed, so only validationResult is set; a map: the form
        // is valid and is assigned for posting; neither: only a log line is written.
        if (hashMap == null && validationModel.position!=null) {
            validationResult.postValue(validationModel)
        } else if (hashMap != null) {
            mapped.mapPostData = hashMap
        } else {
            ZCrashLogger.d("Validation Illegal State: Redeem -> Position: " + validationModel.position)
        }

        // Copies the entries into a HashMap<String, Any> for the JSON body, posts loading so the
        // submit overlay shows, and sends the request only when a body could be built.
        mapped.mapPostData?.apply {
            val map = HashMap<String, Any>()
            entries.forEach {
                map[it.key] = it.value
            }
            repository.apply {
                postResult.postValue(Resource.loading())
                val requestBody: RequestBody? = EditionOverlayUtils.buildJsonRequestBody(map)
                requestBody?.let {
                    // RedeemPostCallback writes the reply into this same repository's postResult.
                    service.post(EditionDeeplinkRouter.getRewardsRedeemSubmitPath(), it)
                        .enqueue(RedeemPostCallback(this@apply))
                }
            }
        }
    }

    object ItemsMapper {
        /**
         * Any status but SUCCESS yields null, so the list is cleared while loading and on error;
         * on success the raw items go through EditionGenericListCurator.
         */
        fun apply(response: Resource<EditionRedeemResponse>): List<UniversalRvData>? {
            var items: List<UniversalRvData>? = null
            if (response.status == SUCCESS) {
                val rawItems = response.data.let { it?.items }
                items = EditionGenericListCurator.curate(rawItems)
            }
            return items
        }
    }

    object SubmitButtonMapper {
        /**
         * As in ItemsMapper, the button exists only after a successful load; otherwise null.
         */
        fun apply(response: Resource<EditionRedeemResponse>): ButtonData? {
            var data: EditionButtonData? = null
            if (response.status == SUCCESS) {
                data = response.data.let { it?.submitButtonData }
            }
            return data
        }
    }

    object FooterTitleMapper {
        /**
         * Takes the title of the footer text data; null when not loaded or when the response has
         * no footer.
         */
        fun apply(response: Resource<EditionRedeemResponse>): TextData? {
            var data: TextData? = null
            if (response.status == SUCCESS) {
                data = response.data.let { it?.footerTextData }?.title
            }
            return data
        }
    }

    // A successful post counts as active while the transaction is successful or still pending
    object PendingStatusMapper {
        /**
         * Example: SUCCESS with transactionStatus "failed" or null gives false, as do LOADING and
         * ERROR; the nullable equals treats a null status as unequal.
         */
        fun apply(response: Resource<EditionRedeemPostResponse>): Boolean {
            return when {
                response.status != SUCCESS -> false
                response.data.let { it?.transactionStatus }.equals("success") -> true
                response.data.let { it?.transactionStatus }
                    .equals(EditionFormBasicPollerModel.FormStatus.PENDING.value()) -> true
                else -> false
            }
        }
    }

    object AlertDialogMapper {
        /**
         * The dialog comes only from a successful post response; loading and error give null.
         */
        fun apply(response: Resource<EditionRedeemPostResponse>): EditionAlertDialogData? {
            var message: EditionAlertDialogData? = null
            if (response.status == SUCCESS) {
                message = response.data.let { it?.alertDialog }
            }
            return message
        }
    }

    object ErrorFlagMapper {
        /**
         * Shows the loading overlay only while a submit is in flight; success and error both hide
         * it.
         */
        fun apply(response: Resource<EditionRedeemPostResponse>): NitroOverlayData? =
            when (response.status) {
                LOADING -> EditionOverlayUtils.buildLoadingOverlayData(true)
                else -> EditionOverlayUtils.buildLoadingOverlayData(false)
            }
    }

    object ErrorMessageMapper {
        /**
         * Example: an ERROR with no message and a body message "x" yields "x"; with neither, the
         * generic string; any non-error status gives null so no message shows.
         */
        fun apply(response: Resource<EditionRedeemPostResponse>): String? {
            if (response.status == Resource.Status.ERROR) {
                return if (response.message != null) {
                    response.message
                } else if (response.data.let { it?.message } != null) {
                    response.data.let { it?.message }
                } else
                    ResourceUtils.getString(R.string.something_went_wrong_generic)
            }
            return null
        }
    }

    companion object {
        /**
         * Injects the shared repository, since NewInstanceFactory alone builds only classes with a
         * no-argument constructor.
         */
        class ViewModelFactory(private val repository: RedeemRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RedeemViewModel(repository) as? T ?: super.create(modelClass)
            }
        }
    }

    override fun mapToFormValidation(list: List<UniversalRvData>): EditionFormValidationModel {
        return mapper.mapToFormValidation(list)
    }

    override fun serializeFormData(hashMap: HashMap<String, Any?>): String {
        return mapper.serializeFormData(hashMap)
    }
}
