package com.zomato.library.edition.transaction

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.transactiondetail.EditionTransactionDetailFragment
import com.zomato.ui.android.overlay.NitroOverlayData

/** Shows the loading or error overlay of the transaction detail page (null hides it). */
class OverlayObserver(private val fragment: EditionTransactionDetailFragment) : Observer<NitroOverlayData?> {
    override fun onChanged(value: NitroOverlayData?) {
        EditionOverlayUtils.showOverlayWithDefaultSize(fragment.overlay, value)
    }
}
