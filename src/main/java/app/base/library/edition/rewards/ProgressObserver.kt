/*
 * Turns the view model's loading flag into the fragment's overlay state.
 */
package app.base.library.edition.rewards

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.reward.EditionRewardFragment

/** The rewards page's loader: shown while the page loads. */
class ProgressObserver(private val fragment: EditionRewardFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // A null value counts as false, so the overlay is built as for not loading.
        EditionOverlayUtils.showOverlayWithDefaultSize(fragment.overlay, EditionOverlayUtils.getProgressOverlay(value == true))
    }
}
