/*
 * An observer that forwards each overlay state to the NitroOverlay with the id overlay in the
 * fragment's view. When the view is gone or holds no such overlay, the update is skipped. A null
 * state is passed on to setItem as it is.
 */
package evlavik.transactionsheet.ui

import com.application.zomato.R
import com.application.zomato.zomatoWallet.transactionBottomSheet.view.EvlaVikTransactionBottomSheetFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver<T>(private val fragment: EvlaVikTransactionBottomSheetFragment) : Observer<NitroOverlayData?> {
    override fun onChanged(nitroOverlayData: NitroOverlayData?) {
        (fragment.view?.findViewById<NitroOverlay<NitroOverlayData>?>(R.id.overlay))?.setItem(nitroOverlayData)
    }
}
