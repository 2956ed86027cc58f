/*
 * Holds the EditionApi service and two LiveData streams. AcceptResponseCallback and
 * OnboardingResponseCallback post success or error Resources into these streams, so observers read
 * results here rather than from the calls.
 */
package app.edition.onboarding.network

import androidx.lifecycle.MutableLiveData
import app.edition.deeplink.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import retrofit2.Call

class EditionOnboardingRepository {
    val api = RetrofitHelper.createService(EditionApi::class.java)

    val onboardingLiveData = MutableLiveData<Resource<EditionOnboardingResponse>>()
    val acceptLiveData = MutableLiveData<Resource<EditionOnboardingAcceptResponse>>()

    var pendingCall: Call<EditionOnboardingResponse>? = null
}
