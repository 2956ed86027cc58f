package core.modules.features.edition.form.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.edition.overlay.EditionOverlayUtils
import app.resources3.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.form.EditionFormCurator
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import core.modules.features.edition.form.schedule.repository.FeedbackRepoImplForm

/**
 * The appointment form's screen state. The first load ([formDataHandler]) fills
 * [curatedListLiveData] behind a full-screen overlay; picking an address or a date reloads the
 * form ([fetchScheduleForm]) into [scheduleListLiveData]. A successful submit gives the next
 * screen's action in [actionLiveData].
 */
class EditionFormPresenter(val scheduleRepository: FeedbackRepoImplForm) : ViewModel() {

    /** Id of the address radio picked last; a date pick is sent with it. */
    var shouldAlwaysApplyTip: String? = null

    val formDataHandler = FormDataHandler()

    /** The rows of the first load (empty while loading or after an error). */
    val curatedListLiveData: LiveData<List<UniversalRvData>> = scheduleRepository.formResult().map { curate(it) }

    /** The page answer of the first load: toolbar, footer text and submit button. */
    val viewSectionLiveData: LiveData<APIResponseInterface?> = scheduleRepository.formResult().map {
        if (it.status == Resource.Status.SUCCESS) it.data as? APIResponseInterface else null
    }

    /** The rows of a reload; a failed reload leaves the list as it is (null). */
    val scheduleListLiveData: LiveData<List<UniversalRvData>?> = scheduleRepository.scheduleResult().map {
        if (it.status == Resource.Status.SUCCESS) curate(it) else null
    }

    /** Next step after a successful submit. */
    val actionLiveData: LiveData<ActionItemData?> = scheduleRepository.additionalResult().map {
        if (it.status == Resource.Status.SUCCESS) it.data?.nextAction?.toActionItemData() else null
    }

    fun fetchScheduleForm(model: EditionFormScheduleGetRequestModel) {
        scheduleRepository.refreshForm(model)
    }

    private fun curate(resource: Resource<EditionFormGetResponseModel>?): List<UniversalRvData> {
        val response = resource?.data ?: return emptyList()
        return EditionFormCurator.curate(response.formTemplate?.formFieldList, response.formTemplate?.mapChildrenSnippets, null)
    }

    /** The first load and its overlay: a loader while it runs, an error with retry when it fails. */
    inner class FormDataHandler {
        private val errorMessage = MutableLiveData<String?>()

        fun getOverlayLiveData(retry: () -> Unit): LiveData<NitroOverlayData?> = scheduleRepository.formResult().map {
            when (it.status) {
                Resource.Status.LOADING -> EditionOverlayUtils.getProgressOverlay(true)
                Resource.Status.ERROR -> {
                    errorMessage.postValue(it.message)
                    EditionOverlayUtils.buildErrorOverlayData(
                        -1,
                        ResourceUtils.getString(R.string.something_went_wrong_generic),
                        it.message ?: "",
                        retry
                    )
                }
                else -> EditionOverlayUtils.getProgressOverlay(false)
            }
        }

        /** The message of a failed load, for a toast. */
        fun getErrorMessageLiveData(): LiveData<String?> = errorMessage

        fun fetchCurationCall(model: EditionFormScheduleGetRequestModel) {
            scheduleRepository.getForm(model)
        }
    }

    object Providers {
        /** Builds the presenter on its repository, which the no-argument factory cannot. */
        class EditionFormPresenterFactory(private val repository: FeedbackRepoImplForm) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EditionFormPresenter(repository) as T
        }
    }
}
