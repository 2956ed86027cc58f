/*
 * Shows the string half of each emitted pair as a toast through the menu view model.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import app.menucart.offers.snackbar.MenuViewModel

class CartPairObserver(val viewModel: MenuViewModel) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as Pair<BottomButtonType, String>).apply {
            viewModel.showToast(second)
        }
    }
}
