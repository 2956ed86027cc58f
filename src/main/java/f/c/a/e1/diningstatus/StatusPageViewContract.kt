/*
 * Declares what a dining status page screen observes and calls. It observes one-shot events for
 * post-order review and action item clicks, and LiveData for the header, bottom container, list
 * items and overlay. It can also read the page data directly and trigger retry, action clicks and
 * header actions.
 */
package f.c.a.e1.diningstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.SingleLiveEvent
import app.core.ui.atoms.tracking.TrackingProvider
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageData
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import kotlin.Pair

interface StatusPageViewContract {

    /**
     * The pair carries the review action data and an extra untyped value, and the whole pair may
     * be null.
     */
    fun getPostReviewAction(): SingleLiveEvent<Pair<PostOrderReviewActionData, Any?>?>
    fun getBottomContainer(): LiveData<ZPayDiningStatusPageBottomContainer?>
    /**
     * Unlike the others, this returns the current page data directly instead of as observable
     * data, and it may be null.
     */
    fun getPageData(): ZPayDiningStatusPageData?
    fun getHeaderData(): LiveData<ZPayDiningStatusPageHeader?>

    fun getRvItems(): LiveData<List<UniversalRvData>?>
    /**
     * The overlay is exposed as MutableLiveData, so callers can also set its value.
     */
    fun getOverlayData(): MutableLiveData<NitroOverlayData>

    fun retry()

    fun onActionItemClicked(actionItemData: ActionItemData?, orderLevelCta: Any?)

    fun onHeaderAction(trackingData: TrackingProvider?)

    fun getActionItemClick(): SingleLiveEvent<ActionItemData?>
}
