/*
 * Binds each emitted ButtonData to the fragment's bottom button: it forces the solid style, sets
 * whether the button is enabled, binds the data and attaches a ButtonClickListener.
 */
package app.valdalor.binding

import com.application.zomato.R
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.lifecycle.Observer

class ButtonObserver<T>(private val fragment: GenericListingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val buttonData = t as ButtonData?
        buttonData?.type = "solid"
        // The !! throws when the fragment's view does not exist, so values may only be emitted
        // while the view is created.
        fragment.view!!.findViewById<ZButton>(R.id.bottom_button).apply {
            // Only an explicit value of 1 disables the button; null data, or any other value such
            // as 0, leaves it enabled.
            this.isEnabled = buttonData?.isActionDisabled != 1
            findViewById<ZButton>(R.id.bottom_button).setButtonData(buttonData)
            // With null data no new listener is set, so whatever click listener the button already
            // had stays attached.
            buttonData?.let {
                findViewById<ZButton>(R.id.bottom_button).setOnClickListener(
                    ButtonClickListener(fragment, it)
                )
            }
        }
    }
}
