/*
 * Feeds the accept footer from onboarding responses into the mediator it is added to. Loading and
 * error states leave the last footer in place.
 */
package app.edition.onboarding.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource
import app.edition.onboarding.models.EditionButtonAcceptFooterModel
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse

// Observer for MediatorLiveData: posts the accept button only when the response is SUCCESS
class ButtonAcceptObserver<T>(
    val liveData: MediatorLiveData<EditionButtonAcceptFooterModel?>
) : Observer<Resource<EditionOnboardingResponse>> {
    override fun onChanged(response: Resource<EditionOnboardingResponse>) {
        if (response.status == Resource.Status.SUCCESS) {
            // A success without data, or without a footer, posts null, which clears the footer.
            liveData.postValue(response.data?.buttonAccept)
        }
    }
}
