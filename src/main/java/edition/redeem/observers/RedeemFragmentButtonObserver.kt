/*
 * Applies emitted ButtonData to the redeem fragment: its click action is stored in the page data
 * and the submit button is updated, passing the dimen_0 resource.
 */
package edition.redeem.observers

import com.zomato.library.edition.redeem.EditionRedeemFragment
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.lifecycle.Observer

class RedeemFragmentButtonObserver<T>(private val fragment: EditionRedeemFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val buttonData = t as ButtonData?
        if (!fragment.isAdded || fragment.activity?.isFinishing != false || fragment.activity?.isDestroyed != false) {
            return
        }
        // A null value sets pageData.actionData to null, since the safe call yields null.
        fragment.pageData.actionData = buttonData?.clickAction
        fragment.submitButton?.setButtonData(buttonData, R.dimen.dimen_0)
    }
}
