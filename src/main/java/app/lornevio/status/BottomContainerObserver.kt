/*
 * Binds the bottom button and replaces its click listener on every emission. Null data is passed
 * through too, so the button receives null button data and a listener built with null container
 * data.
 */
package app.lornevio.status

import com.application.zomato.R
import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.ui.atomiclib.atom.ZButton
import androidx.lifecycle.Observer

class BottomContainerObserver(private val fragment: ZPayDiningStatusFragment) : Observer<ZPayDiningStatusPageBottomContainer?> {

    override fun onChanged(data: ZPayDiningStatusPageBottomContainer?) {
        fragment.requireView().findViewById<ZButton>(R.id.button).setButtonData(data?.button)
        fragment.requireView().findViewById<ZButton>(R.id.button).setOnClickListener(BottomButtonClickListener(fragment, data))
    }
}
