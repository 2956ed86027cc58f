package app.edition.form.repo.contract

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/**
 * A form's data source: loads the page ([getForm]) and submits it ([postForm]); each answer
 * arrives in its result.
 */
interface EditionFormRepository<GET_REQUEST, GET_RESPONSE, POST_REQUEST, POST_RESPONSE> {
    fun formResult(): MutableLiveData<Resource<GET_RESPONSE>>
    fun additionalResult(): MutableLiveData<Resource<POST_RESPONSE>>
    fun getForm(formRequestModel: GET_REQUEST)
    fun postForm(postFormModel: POST_REQUEST)
}
