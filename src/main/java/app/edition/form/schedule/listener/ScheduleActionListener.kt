/*
 * Handles taps on a generic banner in the schedule form. Both a tap on the item and a tap on its
 * button hand the action to the deeplink navigator, and only a tap on the item also removes the
 * banner from the adapter.
 */
package app.edition.form.schedule.listener

import android.view.View
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.ui.EditionGenericBannerView.GenericBannerListener
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.misc.models.EditionGenericBannerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ScheduleActionListener(
    private val fragment: EditionScheduleFormFragment,
) : GenericBannerListener {
    override fun onItemClicked(view: View?, item: ActionItemData?){
        // Returns at once unless the fragment is added and its activity is neither finishing nor
        // destroyed.
        val activity = fragment?.takeIf { it.isAdded }?.activity?.takeUnless {it.isFinishing || it.isDestroyed} ?: return
        item?.let {
            EditionDeeplinkRouter.navigator?.handleAction(activity, it)
        }

        // The banner is taken out of the list once it has been tapped
        val index = fragment.adapter.items.indexOfFirst { it is EditionGenericBannerData }
        fragment.adapter.removeItem(index,)
    }

    override fun onButtonClicked(item: ActionItemData?) {
        // This has the same guard as onItemClicked, but the banner stays in the list.
        val activity = fragment?.takeIf { it.isAdded }?.activity?.takeUnless {it.isFinishing || it.isDestroyed} ?: return
        item?.let {
            EditionDeeplinkRouter.navigator?.handleAction(activity, it)
        }
    }
}
