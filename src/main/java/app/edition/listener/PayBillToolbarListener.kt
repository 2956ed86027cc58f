/*
 * Handles clicks on the pay-bill toolbar for the pay-bill activity: the left icon closes the
 * activity, and button clicks keep the interface's default behaviour.
 */
package app.edition.listener

import androidx.fragment.app.FragmentActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.paybill.EditionPayBillActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import java.lang.ref.WeakReference

class PayBillToolbarListener(val activity: EditionPayBillActivity) : EditionToolbar.Interaction {

    /**
     * Only forwards to the interface's default implementation.
     */
    override fun onButtonClicked(context: WeakReference<FragmentActivity>?, data: ButtonData?) {
        super.onButtonClicked(context, data)
    }

    override fun onLeftIconClicked(data: ZIconData?) {
        activity.finish()
    }
}
