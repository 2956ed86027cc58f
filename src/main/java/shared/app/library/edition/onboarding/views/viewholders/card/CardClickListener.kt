package shared.app.library.edition.onboarding.views.viewholders.card

import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel

/** The card shown on the onboarding page tapped. */
interface CardClickListener {
    fun onCardClicked(data: EditionCardDisplayModel)
}
