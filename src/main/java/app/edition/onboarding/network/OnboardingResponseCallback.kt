package app.edition.onboarding.network

import com.zomato.commons.network.Resource
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import retrofit2.Call as d
import retrofit2.Response as y
import f.b.g.g.livedata.ApiCallback

class OnboardingResponseCallback(val repository: EditionOnboardingRepository) : ApiCallback<EditionOnboardingResponse>() {
    override fun onFailureImpl(call: d<EditionOnboardingResponse?>?, t: Throwable?) {
        // When call?.o0() is true, the failure is dropped and no error is posted.
        if (call?.o0() == true) return
        repository.onboardingLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: d<EditionOnboardingResponse?>,
        response: y<EditionOnboardingResponse?>
    ) {
        // Without a usable body message, fall back to the raw response's message
        val message = (if (response.b?.status == "success") response.b else null)?.run {
            // Only a status of exactly "success" reaches here. The return skips the error post
            // below.
            repository.onboardingLiveData.postValue(Resource.success(this))
            return
        } ?: response.b?.message
        .let { if(it.isNullOrBlank()) response.a.k else it }

        // Any other status, or a null b, ends up posting an error.
        repository.onboardingLiveData.postValue(Resource.error(message))
    }
}
