package unnamed

import android.view.View
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment

/**
 * Clicks on the onboarding screen: [kind] 0 is the accept button (accepts the card), 1 the
 * floating button (follows its click action through the edition navigator).
 */
class ClickListener(private val kind: Int, private val fragment: EditionOnboardingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.viewModel.acceptCard()
            1 -> {
                val activity = fragment.activity ?: return
                val action = fragment.viewModel.floatingButtonClickAction ?: return
                EditionDeeplinkRouter.navigator?.handleAction(activity, action)
            }
        }
    }
}
