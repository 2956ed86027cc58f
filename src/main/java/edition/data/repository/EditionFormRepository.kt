/*
 * Holds the two LiveData streams that the form callbacks write to: formGetResult for loading a
 * form and formPostResult for submitting one. loadForm and submitForm first post loading, then
 * enqueue a Retrofit call on service; its callback posts the success or error later.
 * handlePreloadedData posts straight to formGetResult with no network call. The getters read parts
 * of a loaded response only when it is an EditionGenericFormGetResponse.
 */
package edition.data.repository

import app.edition.deeplink.EditionApi
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericFormGetResponse
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.ui.contract.EditionFormDataSource
import edition.ui.model.EditionGenericBottomSectionModel
import androidx.lifecycle.LiveData
import org.json.JSONObject
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

open class EditionFormRepository(val service: EditionApi) : EditionFormDataSource {
    @JvmField
    val formGetResult = MutableLiveData<Resource<EditionBaseResponse>>()
    /**
     * The observable view is the same object the callbacks post to.
     */
    override fun getFormGetResult(): LiveData<Resource<EditionBaseResponse>> = formGetResult

    @JvmField
    val formPostResult = MutableLiveData<Resource<EditionGenericFormPostResponse>>()
    override fun getFormPostResult(): LiveData<Resource<EditionGenericFormPostResponse>> = formPostResult

    /**
     * Any response type other than EditionGenericFormGetResponse posts an error, so a success on
     * formGetResult always holds a form.
     */
    override fun handlePreloadedData(preloadedData: EditionBaseResponse) {
        if (preloadedData is EditionGenericFormGetResponse) {
            formGetResult.postValue(Resource.success(preloadedData))
        } else {
            formGetResult.postValue(Resource.error())
        }
    }

    /**
     * For GET, both loading and the result land on formGetResult, not formPostResult. Observers of
     * submission results see nothing for a GET submit.
     */
    override fun submitForm(url: String, requestType: APIRequestType, postBody: String) {
        // Loading goes to the same LiveData that receives the result.
        when (requestType) {
            APIRequestType.GET -> {
                formGetResult.postValue(Resource.loading())
                // A GET submit is delivered through the form fetch result
                service.fetchForm(url).enqueue(EditionFormGetCallback(this))
            }
            else -> {
                formPostResult?.postValue(Resource.loading())
                // postBody must be valid JSON: JSONObject throws JSONException to the caller
                // before any call is enqueued. The round trip re-serializes the text, so { "a" : 1
                // } is sent as {"a":1}.
                val requestString: String = JSONObject(postBody).toString()
                val requestBody =
                    requestString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                // enqueue returns at once, and EditionFormPostCallback posts the outcome when the
                // call completes.
                service.submitForm(url, requestBody).enqueue(EditionFormPostCallback(this))
            }
        }
    }

    /**
     * Loading is posted before either branch, so GET and body-carrying loads report the same way
     * on formGetResult.
     */
    override fun loadForm(url: String, requestType: APIRequestType, request: String?) {
        formGetResult.postValue(Resource.loading())

        when (requestType) {
            APIRequestType.GET -> {
                service.fetchForm(url).enqueue(EditionFormGetCallback(this))
            }
            else -> {
                // A null request is sent as an empty JSON object "{}". The result goes through
                // EditionFormGetAltCallback, which posts to the same formGetResult under the same
                // status rules.
                val postBody: String = JSONObject(request ?: "{}").toString()
                val requestBody =
                    postBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                service.fetchFormWithBody(url, requestBody).enqueue(EditionFormGetAltCallback(this))
            }
        }
    }

    /**
     * The safe cast gives null for a null response or any other response type. The getters below
     * do the same.
     */
    override fun getSubmitAction(response: EditionBaseResponse?): EditionAPIData? {
        return (response as? EditionGenericFormGetResponse)?.submitAction
    }

    override fun getFormFieldList(response: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>? {
        return (response as? EditionGenericFormGetResponse)?.form?.formFieldList
    }

    override fun getCloseButton(response: EditionBaseResponse?): ButtonData? {
        return (response as? EditionGenericFormGetResponse)?.closeButton
    }

    override fun getSubmitButton(response: EditionBaseResponse?): ButtonData? {
        return (response as? EditionGenericFormGetResponse)?.submitButton
    }

    /**
     * Always null here. The class is open, so a subclass can supply dialog data.
     */
    override fun getAlertDialogData(response: EditionBaseResponse?): EditionAlertDialogData? {
        return null
    }

    /**
     * Always null here, like getAlertDialogData.
     */
    override fun getLocationPopupModel(response: EditionBaseResponse?): EditionGenericBottomSectionModel? {
        return null
    }

    override fun getSubmitFooterData(response: EditionBaseResponse?): TextData? {
        return (response as? EditionGenericFormGetResponse)?.submitFooterData
    }
}
