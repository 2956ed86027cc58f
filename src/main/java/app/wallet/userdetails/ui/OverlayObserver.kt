/*
 * Forwards each observed overlay state to the view with id overlay. Nothing happens when the
 * fragment has no view or that view is not a NitroOverlay, and a null value is passed on as it is.
 */
package app.wallet.userdetails.ui

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(private val fragment: EvlaVikUserDetailsFragment) : Observer<T> {

    override fun onChanged(t: T) {
        (fragment.view?.findViewById<View>(R.id.overlay) as? NitroOverlay<NitroOverlayData>)?.setItem(t as NitroOverlayData?)
    }


}
