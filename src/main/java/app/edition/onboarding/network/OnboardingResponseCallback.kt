package app.edition.onboarding.network

import com.zomato.commons.network.Resource
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import retrofit2.Call
import retrofit2.Response
import f.b.g.g.livedata.ApiCallback

class OnboardingResponseCallback(val repository: EditionOnboardingRepository) : ApiCallback<EditionOnboardingResponse>() {
    override fun onFailureImpl(call: Call<EditionOnboardingResponse?>?, t: Throwable?) {
        // When call?.isCanceled() is true, the failure is dropped and no error is posted.
        if (call?.isCanceled() == true) return
        repository.onboardingLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionOnboardingResponse?>,
        response: Response<EditionOnboardingResponse?>
    ) {
        // Without a usable body message, fall back to the raw response's message
        val message = (if (response.body()?.status == "success") response.body() else null)?.run {
            // Only a status of exactly "success" reaches here. The return skips the error post
            // below.
            repository.onboardingLiveData.postValue(Resource.success(this))
            return
        } ?: response.body()?.message
        .let { if(it.isNullOrBlank()) response.raw().message else it }

        // Any other status, or a null body, ends up posting an error.
        repository.onboardingLiveData.postValue(Resource.error(message))
    }
}
