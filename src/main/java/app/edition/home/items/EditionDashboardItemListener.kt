package app.edition.home.items

import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.library.edition.misc.models.ZEditionCardSnippetType1Data

/**
 * Card items of the dashboard: a card shown, a card tapped.
 */
interface EditionDashboardItemListener {
    fun onCardDisplayed(data: EditionCardDisplayModel)
    fun onEditionCardClicked(data: ZEditionCardSnippetType1Data?)
}
