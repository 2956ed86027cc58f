/*
 * Loads a list page into the LiveData shared with the form repository, then reads the page's parts
 * from the response. A load first posts loading; the enqueued callback posts the result. Preloaded
 * data skips the network and is posted at once. Each getter casts to EditionGenericListResponse,
 * so any other response type gives null parts rather than a failure.
 */
package edition.data.repository

import app.edition.deeplink.EditionApi
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.ui.model.EditionGenericBottomSectionModel
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Data source for list pages (dynamic sheets, transaction detail, generic pages): the page is an
 * EditionGenericListResponse, loaded into [listResult] by EditionListCallback; submits go through EditionFormRepository.
 */
open class EditionListRepository(service: EditionApi) : EditionFormRepository(service) {

    /** The page result; the same LiveData as the form fetch result, so the view models read it. */
    @JvmField
    val listResult = formGetResult

    /**
     * Preloaded data of any other type is posted as an error, so observers never get a success of
     * the wrong type.
     */
    override fun handlePreloadedData(preloadedData: EditionBaseResponse) {
        if (preloadedData is EditionGenericListResponse) {
            listResult.postValue(Resource.success(preloadedData))
        } else {
            listResult.postValue(Resource.error())
        }
    }

    override fun loadForm(url: String, requestType: APIRequestType, request: String?) {
        // Loading is posted before the request is enqueued, so observers see loading before any
        // result.
        listResult.postValue(Resource.loading())
        // GET is sent without a body and handled by EditionListCallback. Every other request type
        // is sent with a JSON body and handled by EditionListRetryCallback.
        when (requestType) {
            APIRequestType.GET -> service.fetchList(url).enqueue(EditionListCallback(this))
            else -> {
                // A null request becomes "{}". The text is parsed as a JSON object and written out
                // again, so text that is not a JSON object throws here, before any call is made.
                val body = JSONObject(request ?: "{}").toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                service.fetchListWithBody(url, body).enqueue(EditionListRetryCallback(this))
            }
        }
    }

    /**
     * Only an action whose data is an EditionAPIData counts. For any other action type, or a
     * missing button, the result is null.
     */
    override fun getSubmitAction(response: EditionBaseResponse?): EditionAPIData? =
        (response as? EditionGenericListResponse)?.submitButtonData?.editionActionItemData?.actionData as? EditionAPIData

    override fun getFormFieldList(response: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>? =
        (response as? EditionGenericListResponse)?.items

    override fun getCloseButton(response: EditionBaseResponse?): ButtonData? =
        (response as? EditionGenericListResponse)?.closeButton

    override fun getSubmitButton(response: EditionBaseResponse?): ButtonData? =
        (response as? EditionGenericListResponse)?.submitButtonData

    override fun getAlertDialogData(response: EditionBaseResponse?): EditionAlertDialogData? =
        (response as? EditionGenericListResponse)?.popupDialog

    /**
     * A bottom section is built only when there is footer text or a submit button; with both null
     * there is none.
     */
    override fun getLocationPopupModel(response: EditionBaseResponse?): EditionGenericBottomSectionModel? =
        (response as? EditionGenericListResponse)?.let {
            if (it.footerTextData == null && it.submitButtonData == null) null
            else EditionGenericBottomSectionModel(it.footerTextData, it.submitButtonData, null, null)
        }

    override fun getSubmitFooterData(response: EditionBaseResponse?): TextData? =
        (response as? EditionGenericListResponse)?.submitFooterData
}
