/*
 * Maps each state of the onboarding response to overlay data. A running request gets the loading
 * overlay with its flag on, and a success gets it with the flag off. A failure gets an error
 * overlay whose retry runs the request again.
 */
package app.edition.onboarding.vm

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.ui.android.overlay.NitroOverlayData
import app.edition.overlay.EditionOverlayUtils

class OverlayDataMapper(
    val viewModel: OnboardingCardViewModel
) : Function<Resource<EditionOnboardingResponse>, NitroOverlayData?> {
    override fun apply(input: Resource<EditionOnboardingResponse>): NitroOverlayData? =
        when (input.status) {
            Resource.Status.SUCCESS -> EditionOverlayUtils.buildLoadingOverlayData(false)
            Resource.Status.LOADING -> EditionOverlayUtils.buildLoadingOverlayData(true)
            // Retry calls getOnboardingCards. With a valid card type, that posts loading again, so
            // this mapper then yields the loading overlay in place of the error.
            Resource.Status.ERROR -> EditionOverlayUtils.buildErrorOverlayData(
                -1,
                input.message ?: "",
                "",
                onRefresh = { viewModel.getOnboardingCards() }
            )
            else -> null
        }
}
