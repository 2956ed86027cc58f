/*
 * On a true refresh signal, triggers a redeem call on the fragment's view-model repository, asks
 * the rewards page to refresh through the event bus, and clears the navigator session.
 */
package edition.redeem.observers

import app.events.Event
import app.events.EventBus
import com.zomato.library.edition.misc.helpers.EditionPageType
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.redeem.EditionRedeemFragment
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.interaction.ClassNameKey
import androidx.lifecycle.Observer

class RedeemFragmentRefreshObserver<T>(private val fragment: EditionRedeemFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as? Boolean)?.let { refresh ->
            if (refresh) {
                // These steps run without checking isAdded or the activity, so they still happen
                // after the fragment detaches.
                fragment.viewModel.repository.redeem()
                EventBus.post(
                    Event(
                        ClassNameKey,
                        EditionRefreshPagesModel(EditionPageType.REWARDS.value, null)
                    )
                )
                EditionDeeplinkRouter
                    .navigator
                    ?.clearSession()
            }
        }
    }
}
