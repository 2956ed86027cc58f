/*
 * Supplies the card-success screen to the generic form view model through polling. loadForm posts
 * a loading state, stops any poller still running and starts a new one that is handed
 * responseLiveData, then posts an error whenever a response lacks a "success" status or the poll
 * fails. Preloaded data skips the network and is posted directly. The bottom section and the list
 * items are both read from the same EditionCardSuccessResponseModel, while close, submit, footer,
 * submit action and alert data all come back null.
 */
package app.edition.cardsuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.edition.deeplink.EditionApi
import edition.ui.contract.EditionFormDataSource
import edition.ui.model.EditionGenericBottomSectionModel
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.cardsuccess.EditionCardSuccessPoller
import com.zomato.library.edition.cardsuccess.EditionCardSuccessResponseModel
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class CardSuccessRepository(
    private val service: EditionApi
) : EditionFormDataSource {
    /**
     * Posted to by this class and also handed to each poller it creates, so both write into the
     * one stream observers read.
     */
    private val responseLiveData = MutableLiveData<Resource<EditionBaseResponse>>()
    private val formPostLiveData: LiveData<Resource<EditionGenericFormPostResponse>> = MutableLiveData()
    /**
     * Public and mutable so CardSuccessViewModel can stop and clear it when the view model is
     * cleared; at most one poller is kept at a time.
     */
    var poller: EditionCardSuccessPoller? = null

    override fun getFormGetResult() = responseLiveData
    override fun getFormPostResult() = formPostLiveData

    /**
     * Any other response type, or null, gives no bottom section; footer text and bottom button
     * fill the first two slots and the other two stay null.
     */
    override fun getLocationPopupModel(response: EditionBaseResponse?): EditionGenericBottomSectionModel? {
        return (response as? EditionCardSuccessResponseModel)?.let {
            EditionGenericBottomSectionModel(it.footerData, it.buttonBottom, null, null)
        }
    }

    override fun getCloseButton(response: EditionBaseResponse?): ButtonData? {
        return null
    }

    override fun getSubmitButton(response: EditionBaseResponse?): ButtonData? {
        return null
    }

    override fun getSubmitFooterData(response: EditionBaseResponse?): TextData? {
        return null
    }

    /**
     * Items come straight from the response model; any other type gives null.
     */
    override fun getFormFieldList(response: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>? {
        return (response as? EditionCardSuccessResponseModel)?.items
    }

    /**
     * postValue lets this be called from any thread; a preloaded object of the wrong type posts an
     * error with no message.
     */
    override fun handlePreloadedData(preloadedData: EditionBaseResponse) {
        (preloadedData as? EditionCardSuccessResponseModel)?.let {
            responseLiveData.postValue(Resource.success(it))
        } ?: responseLiveData.postValue(Resource.error())
    }

    override fun loadForm(formUrl: String, apiRequestType: APIRequestType, postBody: String?) {
        // Loading is posted before polling starts, so observers see it ahead of any result.
        responseLiveData.postValue(Resource.loading())
        // A poll still running from an earlier load stops first.
        poller?.explicitStop()
        // A missing body is sent as an empty JSON object
        poller = EditionCardSuccessPoller(service, formUrl, postBody ?: "{}", responseLiveData)
        // Only non-success responses post here; a response with status "success" posts nothing in
        // this callback.
        poller?.explicitStart(null, object : LifecycleAwarePoller.Callback<Any?> {
            override fun onResponse(response: Any?) {
                // The cast is to a nullable type, so a null response gives a null model, which
                // fails the status check and posts an error with a null message.
                val model = response as EditionCardSuccessResponseModel?
                if (model?.status != "success")
                    responseLiveData.postValue(Resource.error(model?.message))
            }

            // Any failure posts a plain error with no message.
            override fun onFailure(exception: Exception?) {
                responseLiveData.postValue(Resource.error())
            }
        })
    }

    override fun submitForm(formUrl: String, apiRequestType: APIRequestType, postBody: String) {
    }

    override fun getSubmitAction(response: EditionBaseResponse?): EditionAPIData? {
        return null
    }

    override fun getAlertDialogData(response: EditionBaseResponse?): EditionAlertDialogData? {
        return null
    }
}
