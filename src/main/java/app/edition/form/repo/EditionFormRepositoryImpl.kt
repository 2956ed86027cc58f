/*
 * Loads and submits an edition form through Retrofit, reporting each request's progress as
 * Resource values in LiveData held by a FormRepository. getForm and postForm each post loading,
 * then enqueue a call whose callback posts success or error into the matching LiveData.
 * formResult() follows the fetch and additionalResult() follows the submit, so observers read only
 * those two LiveData.
 */
package app.edition.form.repo

import androidx.lifecycle.MutableLiveData
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.form.repo.contract.EditionFormRepository
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.form.additional.models.EditionFormAdditionalPostResponse
import com.zomato.library.edition.form.base.repo.FormRepository
import com.zomato.library.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel

class EditionFormRepositoryImpl : EditionFormRepository<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse> {
    /**
     * Built once per repository from the EditionApi interface; both requests go through it.
     */
    private val apiService : EditionApi = RetrofitHelper.createService(EditionApi::class.java)
    private val formRepository:
            FormRepository<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse> =
        FormRepository()

    override fun formResult(): MutableLiveData<Resource<EditionFormGetResponseModel>> {
        return formRepository.formResult()
    }

    override fun additionalResult(): MutableLiveData<Resource<EditionFormAdditionalPostResponse>> {
        return formRepository.additionalResult()
    }

    override fun getForm(formRequestModel: EditionFormGetRequestModel) {
        // Loading is posted before the call is enqueued so it comes first, though with postValue a
        // later post that arrives before the main thread runs replaces it.
        formResult().postValue(Resource.loading())
        apiService.getForm(EditionDeeplinkRouter.getCkycPagePath()).enqueue(FormGetCallback(this))
    }

    override fun postForm(postFormModel: EditionFormPostRequestModel) {
        additionalResult().postValue(Resource.loading())
        // The submit outcome lands in additionalResult(), not formResult(), so a submit never
        // replaces the loaded form.
        apiService.postForm(EditionDeeplinkRouter.getCkycSubmitPath(), postFormModel).enqueue(FormPostCallback(this))
    }
}
