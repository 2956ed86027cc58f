/*
 * Backs the KYC options form with two LiveData streams, one for loading the form and one for
 * submitting it. loadForm and submitForm each post a loading state, enqueue a Retrofit call and
 * then post success or error, while handlePreloadedData can fill the load stream with no call at
 * all. The accessor methods read parts of a loaded response, and each of them answers only for an
 * EditionGenericListResponse. Callers observe getFormGetResult or getFormPostResult to receive
 * these states.
 */
package edition.kyc.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import f.b.g.g.livedata.ApiCallback
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.options.EditionKYCOptionsGetResponseModel
import com.zomato.library.edition.options.EditionKYCOptionsPostResponseModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import app.edition.deeplink.EditionApi
import app.edition.overlay.EditionOverlayUtils
import edition.ui.contract.EditionFormDataSource
import edition.ui.model.EditionGenericBottomSectionModel
import retrofit2.Call
import retrofit2.Response

class KycOptionsRepository : EditionFormDataSource{
    /**
     * One service instance per repository, shared by both network calls.
     */
    val api: EditionApi = RetrofitHelper.createService(EditionApi::class.java)
    /**
     * Latest state of form loading; written by loadForm and handlePreloadedData.
     */
    val responseLiveData = MutableLiveData<Resource<EditionBaseResponse>>()
    /**
     * Latest state of form submission; written only by submitForm.
     */
    val formPostLiveData = MutableLiveData<Resource<EditionGenericFormPostResponse>>()

    override fun getFormGetResult(): LiveData<Resource<EditionBaseResponse>> {
        return responseLiveData
    }

    override fun getFormPostResult(): LiveData<Resource<EditionGenericFormPostResponse>> {
        return formPostLiveData
    }

    /**
     * Any other response type, or null, gives null here and in each sibling accessor that casts
     * the same way.
     */
    override fun getFormFieldList(response: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>? {
        return (response as? EditionGenericListResponse)?.items
    }

    override fun getAlertDialogData(response: EditionBaseResponse?): EditionAlertDialogData? {
        return (response as? EditionGenericListResponse)?.popupDialog
    }

    /**
     * Always null, so this source supplies no separate submit action.
     */
    override fun getSubmitAction(response: EditionBaseResponse?): EditionAPIData? {
        return null
    }

    override fun getSubmitButton(response: EditionBaseResponse?): ButtonData? {
        return (response as? EditionGenericListResponse)?.submitButtonData
    }

    /**
     * Always null, so this source supplies no close button.
     */
    override fun getCloseButton(response: EditionBaseResponse?): ButtonData? {
        return null
    }

    override fun getSubmitFooterData(response: EditionBaseResponse?): TextData? {
        return (response as? EditionGenericListResponse)?.submitFooterData
    }

    override fun getLocationPopupModel(response: EditionBaseResponse?): EditionGenericBottomSectionModel? {
        // run builds the model only after the cast succeeds, so a response of another type gives
        // null rather than a model full of nulls.
        return (response as? EditionGenericListResponse)?.run {
            EditionGenericBottomSectionModel(
                footerTextData,
                submitButtonData,
                skipButtonData,
                locationModel
            )
        }
    }

    override fun handlePreloadedData(preloadedData: EditionBaseResponse) {
        (preloadedData as? EditionGenericListResponse)?.apply {
            // A matching preloaded response is published as success with no network call; any
            // other type becomes an error with no message.
            responseLiveData.postValue(Resource.success(this))
        } ?: responseLiveData.postValue(Resource.error())
    }

    override fun submitForm(
        url: String,
        requestType: APIRequestType,
        postBody: String
    ) {
        // Loading is posted before the call is enqueued so observers see it first; requestType is
        // not read and the call always goes through postRequest.
        formPostLiveData.postValue(
            Resource.loading()
        )
        api.postRequest(url, EditionOverlayUtils.buildRequestBody(postBody))
            .enqueue(object : ApiCallback<EditionKYCOptionsPostResponseModel> (){
                // The failure callback posts an error without a message.
                override fun onFailureImpl(
                    call: Call<EditionKYCOptionsPostResponseModel>?,
                    t: Throwable?
                ) {
                    formPostLiveData.postValue(Resource.error())
                }

                override fun onResponseImpl(call: Call<EditionKYCOptionsPostResponseModel>, response: Response<EditionKYCOptionsPostResponseModel>) {
                    // only a "success" status counts as a successful submission
                    val responseData: EditionGenericFormPostResponse? =
                        response.body().let {
                            // A null body or any status other than "success" leaves responseData
                            // null.
                            if (it?.status == "success") it else null
                        }
                    if (responseData != null) {
                        formPostLiveData.postValue(
                            Resource.success(
                                responseData
                            )
                        )
                    } else {
                        // Example: a body with status "failed" and message "Try again" posts
                        // error("Try again"); with no body, the HTTP response message is used.
                        formPostLiveData.postValue(
                            Resource.error(
                                response.body()?.message ?: response.message()
                            )
                        )
                    }
                }
            })
    }

    override fun loadForm(
        url: String,
        requestType: APIRequestType,
        jsonData: String?
    ) {
        // Same loading-first order as submitForm; requestType is ignored and the call always goes
        // through getRequest with jsonData as its body.
        responseLiveData.postValue(
            Resource.loading()
        )

        api.getRequest(url, EditionOverlayUtils.buildRequestBody(jsonData))
            .enqueue(object : ApiCallback<EditionKYCOptionsGetResponseModel>(){
                override fun onFailureImpl(
                    call: Call<EditionKYCOptionsGetResponseModel>?,
                    t: Throwable?
                ) {
                    responseLiveData.postValue(Resource.error())
                }

                override fun onResponseImpl(
                    call: Call<EditionKYCOptionsGetResponseModel>,
                    response: Response<EditionKYCOptionsGetResponseModel>
                ) {
                    val responseData: EditionGenericListResponse? =
                        response.body().let {
                            // Same rule as submission: only status "success" counts, and a null
                            // body also fails.
                            if (it?.status == "success") it else null
                        }
                    if (responseData != null) {
                        responseLiveData.postValue(
                            Resource.success(
                                responseData
                            )
                        )
                    } else {
                        // The error message comes from the body when present, otherwise from the
                        // HTTP response.
                        responseLiveData.postValue(
                            Resource.error(
                                response.body()?.message ?: response.message()
                            )
                        )
                    }
                }

            })

    }
}
