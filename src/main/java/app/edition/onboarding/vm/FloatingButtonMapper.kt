package app.edition.onboarding.vm

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.onboarding.models.EditionFloatingButtonModel
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse

// Maps an onboarding Resource to its floating button, only when the request succeeded
object FloatingButtonMapper :
    Function<Resource<EditionOnboardingResponse>, EditionFloatingButtonModel?>
{
    /**
     * Any status other than SUCCESS yields null even if data is present; SUCCESS without data or
     * floatingButton also yields null.
     */
    override fun apply(
        input: Resource<EditionOnboardingResponse>
    ): EditionFloatingButtonModel? =
        (input.status == Resource.Status.SUCCESS)
            .takeIf { it }
            ?.let { input.data?.floatingButton }
}
