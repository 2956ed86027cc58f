package edition.transactions.viewmodel

import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.transactions.EditionTransactionsActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import q8.b0.a
import q8.o.a.k
import java.lang.ref.WeakReference

class ToolbarListener(private val activity: EditionTransactionsActivity) : EditionToolbar.Interaction {
    override fun onButtonClicked(activityReference: WeakReference<k>?, buttonData: ButtonData?) {
        a.l3(activityReference, buttonData)
    }

    /**
     * Finishes the activity whatever icon data is passed, so the toolbar back icon always closes
     * this screen.
     */
    override fun onBackPressed(zIconData: ZIconData?) {
        activity.finish()
    }
}
