/*
 * Loads a listing and deletes documents over Retrofit, publishing results to LiveData.
 * fetchListing sends a POST with the JSON body when one was given, or a GET with requestPath
 * otherwise, and publishes success or error to the response stream. deleteDocument sends the
 * document id and publishes either the server's action item or a generic error toast to the action
 * stream. Each kind of request keeps its last call, so starting a new one cancels the one still
 * running.
 */
package app.valdalor.data

import androidx.lifecycle.LiveData
import app.client.core.user.genericlisting.api.GenericListingApi
import app.client.core.user.genericlisting.model.DeleteDocumentRequest
import app.client.core.user.genericlisting.model.DeleteDocumentResponse
import app.client.core.user.genericlisting.model.GenericListingResponse
import app.http.NetworkConfig
import com.application.zomato.R
import f.b.g.g.livedata.ApiCallback
import app.resources3.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.ToastActionData
import retrofit2.Call
import retrofit2.Response
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ValdaLorRepositoryImpl(
    var baseUrl: String?,
    private val requestPath: String?,
    private val postBody: String?,
    private val valdaLorApi: GenericListingApi
) : ValdaLorRepository {
    /**
     * The listing and delete calls in flight are kept only so the next request of the same kind
     * can cancel them.
     */
    private var listingCall: Call<GenericListingResponse>? = null
    private var deleteCall: Call<DeleteDocumentResponse>? = null
    /**
     * Both streams are mutable only here; the getters hand out the same objects typed as read-only
     * LiveData.
     */
    private val responseData = MutableLiveData<Resource<GenericListingResponse>>()
    private val actionData = MutableLiveData<ActionItemData>()

    override fun getResponseLiveData(): LiveData<Resource<GenericListingResponse>> {
        return responseData
    }

    override fun fetchListing() {
        // Cancelling first stops an older response from overwriting a newer one; on the first
        // fetch the safe call skips the cancel.
        listingCall?.cancel()
        // baseUrl is a var, so a change made before the next fetchListing redirects that request.
        val requestUrl = NetworkConfig.getServerWithoutVersion() + baseUrl
        // Whether a body is present chooses the method: a non-null postBody sends a POST with a
        // JSON media type, and null sends a GET with requestPath, which is used only on that
        // branch.
        listingCall = if (postBody != null) {
            val requestBody = postBody.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            valdaLorApi.postListing(requestUrl, requestBody)
        } else {
            valdaLorApi.getListing(requestUrl, requestPath)
        }
        listingCall?.enqueue(object : ApiCallback<GenericListingResponse>() {
            override fun onFailureImpl(
                call: Call<GenericListingResponse>,
                t: Throwable
            ) {
                // A failed request publishes an error Resource created with no arguments.
                responseData.value = Resource.error()
            }

            override fun onResponseImpl(
                call: Call<GenericListingResponse>,
                response: Response<GenericListingResponse>?
            ) {
                // Success needs both a body and a non-null snippets field. An empty snippet list
                // still counts as success, while a response with no body, or a body whose snippets
                // are null, publishes error.
                if (response?.body()?.snippets != null && response.body() != null) {
                    responseData.value = Resource.success(response.body()!!) // non nullable dcoz already checked
                } else {
                    responseData.value = Resource.error()
                }
            }
        })
    }

    override fun getActionData(): LiveData<ActionItemData> {
        return actionData
    }

    override fun deleteDocument(documentId: String?) {
        // As in fetchListing, a new delete cancels the pending one, so only the latest request's
        // result is published.
        deleteCall?.cancel()
        val requestUrl = NetworkConfig.getServerWithoutVersion() +
            "gw/user/documents/delete"

        // The id is wrapped in a DeleteDocumentRequest and sent even when it is null.
        deleteCall = valdaLorApi.deleteDocument(requestUrl, DeleteDocumentRequest(documentId))
        deleteCall?.enqueue(object : ApiCallback<DeleteDocumentResponse>() {
            override fun onFailureImpl(
                call: Call<DeleteDocumentResponse>,
                t: Throwable
            ) {
                // On failure the action stream receives a show_toast action carrying the generic
                // error string, so it reaches observers in the same form as a server action.
                actionData.value = ActionItemData(
                    "show_toast",
                    ToastActionData(
                        title = TextData(ResourceUtils.getString(R.string.something_went_wrong_generic))
                    )
                )
            }

            override fun onResponseImpl(
                call: Call<DeleteDocumentResponse>,
                response: Response<DeleteDocumentResponse>?
            ) {
                // A server action item is published as it is, and the labelled this reaches the
                // outer class's field from inside run. A missing response, body or action item
                // falls through the elvis operator to the same error toast that a failure
                // produces.
                response?.body()?.actionItemData?.run { this@ValdaLorRepositoryImpl.actionData.value = this }
                    ?: run {
                        actionData.value = ActionItemData(
                            "show_toast",
                            ToastActionData(
                                title = TextData(ResourceUtils.getString(R.string.something_went_wrong_generic))
                            )
                        )
                    }
            }
        })
    }

    companion object
}
