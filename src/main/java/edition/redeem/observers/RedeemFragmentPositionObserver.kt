/*
 * Passes form validation results to the redeem fragment so it can react at the reported recycler
 * position with the error message, once the fragment is attached and its activity is alive.
 */
package edition.redeem.observers

import com.zomato.library.edition.redeem.EditionRedeemFragment
import edition.ui.model.EditionFormValidationModel
import androidx.lifecycle.Observer

class RedeemFragmentPositionObserver<T>(private val fragment: EditionRedeemFragment) : Observer<T> {
    override fun onChanged(t: T) {
        (t as? EditionFormValidationModel)?.let { data ->
            if (!fragment.isAdded) {
                return
            }
            if (fragment.activity?.isFinishing != false || fragment.activity?.isDestroyed != false) {
                return
            }
            data.position?.let { position ->
                fragment.recyclerView?.let { fragment.onRecyclerItemChanged(position, data.errorMessage, it) }
            }
        }
    }
}
