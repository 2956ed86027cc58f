package app.shared.library.edition.paybill

import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.paybill.EditionPayBillFragment

/** Runs an action the bill screen asks for (for example after the payment status poll). */
class ActionItemObserver(private val fragment: EditionPayBillFragment) : Observer<EditionActionItemData?> {
    override fun onChanged(value: EditionActionItemData?) {
        if (!fragment.isAdded) return
        EditionOverlayUtils.handleActionItem(fragment.activity, value)
    }
}
