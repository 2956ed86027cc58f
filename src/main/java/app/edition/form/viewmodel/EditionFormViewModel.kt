/*
 * Exposes an edition form's server state to the UI by mapping the repository's two result
 * LiveData. formResult() feeds the curated field list, the raw template and the phone verification
 * setup. additionalResult() feeds the phone number to verify and the next action after a submit.
 * Mapping formItems also stores childrenSnippets as a side effect, and bundle must be set before a
 * form result arrives for it to reach the curator.
 */
package app.edition.form.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.form.repo.EditionFormRepositoryImpl
import app.edition.form.repo.base.FormRepositoryWrapper
import app.edition.form.repo.contract.EditionFormRepository
import app.edition.interaction.EditionActionHandler
import com.zomato.commons.network.Resource
import com.zomato.library.edition.form.EditionFormCurator
import com.zomato.library.edition.form.EditionFormDeserializer
import com.zomato.library.edition.form.additional.models.EditionFormAdditionalPostResponse
import com.zomato.library.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.basic.models.EditionFormPostRequestModel
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.ui.model.EditionFormValidationModel

class EditionFormViewModel(
    private val editionRepo: EditionFormRepository<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse>
) : ViewModel() {
    /**
     * Filled only when formItems maps a result, and LiveData map does that only while formItems
     * has an active observer.
     */
    var childrenSnippets : HashMap<String, EditionFormDeserializer.TypeData>? = null
    var bundle : Bundle? = null
    val formRepository = FormRepositoryWrapper(editionRepo)
    val actionHandler = EditionActionHandler()
    /**
     * A Resource with no data, such as loading or error, yields an empty list. A success hands the
     * template's fields, its child snippets and bundle to EditionFormCurator.
     */
    val formItems = editionRepo.formResult().map {
        if (it != null) {
            val response = it.data
            childrenSnippets = response?.formTemplate?.mapChildrenSnippets
            if (response != null) {
                EditionFormCurator.curate(response.formTemplate?.formFieldList, childrenSnippets, bundle)
            } else emptyList()
        } else emptyList()
    }

    val formTemplateResponse = editionRepo.formResult().map {
        it.data as? EditionFormGetResponseModel
    }

    val phoneVerificationModel = editionRepo.formResult().map {
        // Null unless the fetch succeeded, so loading and error states emit null in place of an
        // earlier model.
        if (it.status == Resource.Status.SUCCESS) {
            EditionPhoneVerificationModel.fromOnboardingModel(
                (it?.data as? EditionFormGetResponseModel)?.phoneVerificationModel
            )
        } else null
    }

    val phoneVerificationData = editionRepo.additionalResult().map {
        // Needs both countryID and phoneNumber; e.g. countryID 1 becomes countryCode "1".
        if (it.status == Resource.Status.SUCCESS &&
            (it?.data as? EditionFormAdditionalPostResponse)?.countryID != null &&
            (it.data as? EditionFormAdditionalPostResponse)?.phoneNumber != null
        ) {
            EditionPhoneVerificationModel(
                phoneNumber = (it.data as? EditionFormAdditionalPostResponse)?.phoneNumber,
                countryCode = (it.data as? EditionFormAdditionalPostResponse)?.countryID?.toString(),
                pageTitle = TextData((it.data as? EditionFormAdditionalPostResponse)?.title),
                subTitle = TextData((it.data as? EditionFormAdditionalPostResponse)?.subTitle)
            )
        } else null
    }

    /**
     * Not derived from either repository result.
     */
    val toastMessage = MutableLiveData<String>()
    val uiState = MutableLiveData<EditionFormValidationModel>()

    val nextActionData = editionRepo.additionalResult().map {
        // Only a successful submit yields a next action; every other state emits null.
        if (it.status == Resource.Status.SUCCESS) {
            (it?.data as? EditionFormAdditionalPostResponse)?.nextAction
        } else null
    }

    companion object {
        class FormViewModelFactory(
            private val editionFormRepo: EditionFormRepositoryImpl
        ) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Builds the view model around the supplied repository; super.create runs only if
                // the cast yields null.
                val viewModel : T? = EditionFormViewModel(editionFormRepo)  as? T
                return viewModel ?: super.create(modelClass)
            }
        }
    }
}
