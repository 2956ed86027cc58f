/*
 * Shows an alert dialog for each observed AlertData value and sends the click action of whichever
 * button is pressed to the fragment's view model.
 */
package app.poc.listeners

import androidx.lifecycle.Observer
import app.ui.kit.atoms.utils.DialogUtils
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.data.AlertData

class PocAlertObserver<T>(val fragment: POCFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val alertData = t as AlertData?
        DialogUtils.showAlertDialog(
            alertData,
            fragment.requireContext(),
            { buttonData -> fragment.viewModel.handleAction(buttonData?.clickAction) },
            null
        )
    }
}
