package edition.transactions.viewmodel

import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver<T>(private val fragment: EditionTransactionsFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Only for streams of NitroOverlayData; a null (a loaded list) fades the overlay out.
        EditionOverlayUtils.showOverlayWithDefaultSize(
            fragment.overlayLayout,
            value as NitroOverlayData?
        )
    }
}
