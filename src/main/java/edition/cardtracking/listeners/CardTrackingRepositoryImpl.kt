/*
 * Supplies data to the card tracking form through EditionFormDataSource, partly by its own network
 * calls and partly by delegating to an EditionListRepository built on the same service. Two
 * LiveData live here. pageState is filled by loadForm with the page fetch, and formPostState is
 * filled by ActivationSubmitCallback when the action button triggers an OTP request. Submitting
 * the form, and reading fields, buttons, dialogs and footer out of a response, are all passed to
 * the inner repository, so their results and the form post outcome come from its state, not from
 * this class.
 */
package edition.cardtracking.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import f.b.g.g.livedata.ApiCallback
import app.edition.deeplink.EditionApi as EditionApiService
import edition.data.repository.EditionListRepository
import edition.ui.contract.EditionFormDataSource
import edition.ui.model.EditionGenericBottomSectionModel
import app.edition.overlay.EditionOverlayUtils
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.edition.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.edition.cardtracking.EditionCardTrackingPageResponse
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import retrofit2.Call
import retrofit2.Response

class CardTrackingRepositoryImpl(val service: EditionApiService) : EditionFormDataSource {
    val repository = EditionListRepository(service)
    val pageState: MutableLiveData<Resource<EditionBaseResponse>> = MutableLiveData()
    /**
     * Only code outside this class posts here, through ActivationSubmitCallback. No method below
     * writes to it, and submitForm results never pass through it.
     */
    val formPostState: MutableLiveData<Resource<EditionCardActivationSubmitResponse>> = MutableLiveData()
    override fun getFormGetResult(): LiveData<Resource<EditionBaseResponse>> = pageState
    override fun getFormPostResult(): LiveData<Resource<EditionGenericFormPostResponse>> =
        repository.formPostResult

    override fun loadForm(
        url: String,
        requestType: APIRequestType,
        postBody: String?
    ) {
        // postValue lets the callbacks below post from any thread. Values posted before the main
        // thread dispatches them can be merged, so an observer may see only the latest one.
        pageState.postValue(Resource.loading())
        // requestType is not used. The page is always fetched with fetchCardTrackingPage, with
        // postBody turned into a JSON request body.
        service.fetchCardTrackingPage(
            url,
            EditionOverlayUtils.toJsonRequestBody(postBody)
        ).enqueue(object: ApiCallback<EditionCardTrackingPageResponse>() {
            override fun onFailureImpl(
                call: Call<EditionCardTrackingPageResponse>?,
                error: Throwable?
            ) {
                pageState.postValue(Resource.error())
            }

            override fun onResponseImpl(
                call: Call<EditionCardTrackingPageResponse>,
                response: Response<EditionCardTrackingPageResponse>
            ) {
                (response.body()?.takeIf { it.status == "success" })?.let {
                    pageState.postValue(Resource.success(it))
                } ?: run {
                    // A blank body message is replaced by the HTTP reason phrase. For example,
                    // status "failed" with message "" yields an error carrying response.message(),
                    // and a missing body does the same.
                    pageState.postValue(
                        Resource.error(
                            response.body()?.message?.takeIf { it.isNotBlank() } ?: response.message()
                        )
                    )
                }
            }

        })
    }

    override fun submitForm(
        url: String,
        requestType: APIRequestType,
        postBody: String
    ) {
        repository.submitForm(url, requestType, postBody)
    }

    override fun getFormFieldList(response: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>? {
        return repository.getFormFieldList(response)
    }

    override fun getSubmitButton(response: EditionBaseResponse?): ButtonData? {
        return repository.getSubmitButton(response)
    }

    override fun getCloseButton(response: EditionBaseResponse?): ButtonData? {
        return repository.getCloseButton(response)
    }

    override fun getAlertDialogData(response: EditionBaseResponse?): EditionAlertDialogData? {
        return repository.getAlertDialogData(response)
    }

    override fun getSubmitFooterData(response: EditionBaseResponse?): TextData? {
        return repository.getSubmitFooterData(response)
    }

    override fun getSubmitAction(response: EditionBaseResponse?): EditionAPIData? {
        return repository.getSubmitAction(response)
    }

    override fun getLocationPopupModel(response: EditionBaseResponse?): EditionGenericBottomSectionModel? {
        return repository.getLocationPopupModel(response)
    }

    override fun handlePreloadedData(preloadedData: EditionBaseResponse) {
        return repository.handlePreloadedData(preloadedData)
    }
}
