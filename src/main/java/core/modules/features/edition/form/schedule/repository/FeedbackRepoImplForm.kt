package core.modules.features.edition.form.schedule.repository

import androidx.lifecycle.MutableLiveData
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.form.repo.contract.EditionFormRepository
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.form.additional.models.EditionFormAdditionalPostResponse
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.form.schedule.models.EditionFormSchedulePostRequestModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The appointment (schedule) form's data source: the page (appointment/page) and its submit
 * (appointment/submit). The first load arrives in [formResult]; a reload after the user picked an
 * address or a date arrives in [scheduleResult], so the screen can keep its overlay hidden.
 */
class FeedbackRepoImplForm : EditionFormRepository<EditionFormScheduleGetRequestModel, EditionFormGetResponseModel,
        EditionFormSchedulePostRequestModel, EditionFormAdditionalPostResponse> {

    private val api: EditionApi by lazy { RetrofitHelper.createService(EditionApi::class.java) }
    private val formLiveData = MutableLiveData<Resource<EditionFormGetResponseModel>>()
    private val scheduleLiveData = MutableLiveData<Resource<EditionFormGetResponseModel>>()
    private val submitLiveData = MutableLiveData<Resource<EditionFormAdditionalPostResponse>>()

    override fun formResult(): MutableLiveData<Resource<EditionFormGetResponseModel>> = formLiveData

    override fun additionalResult(): MutableLiveData<Resource<EditionFormAdditionalPostResponse>> = submitLiveData

    fun scheduleResult(): MutableLiveData<Resource<EditionFormGetResponseModel>> = scheduleLiveData

    override fun getForm(formRequestModel: EditionFormScheduleGetRequestModel) = load(formRequestModel, formLiveData)

    /** Loads the form again for the picked address/date. */
    fun refreshForm(formRequestModel: EditionFormScheduleGetRequestModel) = load(formRequestModel, scheduleLiveData)

    override fun postForm(postFormModel: EditionFormSchedulePostRequestModel) {
        submitLiveData.postValue(Resource.loading())
        api.postScheduleForm(EditionDeeplinkRouter.getAppointmentSubmitPath(), postFormModel)
            .enqueue(ResultCallback(submitLiveData) { (it.status == "success") to it.message })
    }

    /** The submit button's call: sends the picked date, time and address. */
    fun submitSchedule(postFormModel: EditionFormSchedulePostRequestModel) = postForm(postFormModel)

    private fun load(model: EditionFormScheduleGetRequestModel, target: MutableLiveData<Resource<EditionFormGetResponseModel>>) {
        target.postValue(Resource.loading())
        api.getScheduleForm(EditionDeeplinkRouter.getAppointmentPagePath(), model)
            .enqueue(ResultCallback(target) { (it.status == "success") to it.message })
    }

    /** A body whose status check passes is a success; anything else an error with its message. */
    private class ResultCallback<T>(
        private val target: MutableLiveData<Resource<T>>,
        private val check: (T) -> Pair<Boolean, String?>
    ) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            val (ok, message) = body?.let(check) ?: (false to null)
            if (ok && body != null) {
                target.postValue(Resource.success(body))
            } else {
                target.postValue(Resource.error(message ?: response.message()))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            target.postValue(Resource.error())
        }
    }
}
