package app.edition.onboarding.network

import com.zomato.commons.network.Resource
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse
import retrofit2.Call
import retrofit2.Response
import f.b.g.g.livedata.ApiCallback

class AcceptResponseCallback(val repository: EditionOnboardingRepository) : ApiCallback<EditionOnboardingAcceptResponse>() {
    override fun onFailureImpl(call: Call<EditionOnboardingAcceptResponse?>?, t: Throwable?) {
        // Unlike the onboarding callback, every failure posts an error, with no isCanceled() check.
        repository.acceptLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
            call: Call<EditionOnboardingAcceptResponse?>,
            response: Response<EditionOnboardingAcceptResponse?>
    ) {
        // Without a usable body message, fall back to the raw response's message
        val msg = (if (response.body()?.status == "success") response.body() else null)?.run {
            // Only an exact "success" status posts success. The return prevents a second post.
            repository.acceptLiveData.postValue(Resource.success(this))
            return
        } ?: response.body()?.message
        .let { if(it.isNullOrBlank()) response.raw().message else it }

        repository.acceptLiveData.postValue(Resource.error(msg))
    }
}
