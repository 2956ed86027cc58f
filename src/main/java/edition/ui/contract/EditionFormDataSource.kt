/*
 * Contract between a form screen and its data source. The screen starts with loadForm or
 * handlePreloadedData, observes getFormGetResult, then calls submitForm and observes the result.
 * The getX methods pull the submit action, fields, buttons and footer out of a loaded response.
 */
package edition.ui.contract

import androidx.lifecycle.LiveData
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionAlertDialogData
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import edition.ui.model.EditionGenericBottomSectionModel

interface EditionFormDataSource {
    fun getFormGetResult(): LiveData<Resource<EditionBaseResponse>>

    fun getFormPostResult(): LiveData<Resource<EditionGenericFormPostResponse>>

    /**
     * request is optional; EditionFormRepository sends "{}" for non-GET loads when it is null.
     */
    fun loadForm(formUrl: String, requestType: APIRequestType, request: String?)

    fun getSubmitAction(response: EditionBaseResponse?): EditionAPIData?

    fun getFormFieldList(response: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>?

    fun getCloseButton(response: EditionBaseResponse?): ButtonData?

    fun getSubmitButton(response: EditionBaseResponse?): ButtonData?

    fun getAlertDialogData(response: EditionBaseResponse?): EditionAlertDialogData?

    fun getLocationPopupModel(response: EditionBaseResponse?): EditionGenericBottomSectionModel?

    fun getSubmitFooterData(response: EditionBaseResponse?): TextData?

    fun handlePreloadedData(preloadedData: EditionBaseResponse)

    /**
     * In EditionFormRepository, a GET submission reports on getFormGetResult, not
     * getFormPostResult.
     */
    fun submitForm(url: String, requestType: APIRequestType, postBody: String)
}
