/*
 * Contract the dashboard observers rely on: they cast emitted values to the types of these
 * LiveData fields, covering tabs, list items, action items, alerts, overlay state and refresh
 * completion. It also extends several snippet interaction interfaces, so the same object handles
 * those callbacks.
 */
package wallet.dashboard.api

import app.alert.ui.ActionInteraction
import app.rv.snippets.RvSnippetInteraction
import app.snippet.imagetext43.ImageTextInteraction
import app.ui.imagetext.snippets.SnippetInteraction
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTabsData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import imagetext.v2.V2ImageTextType30Interaction
import androidx.lifecycle.MutableLiveData

interface DashboardViewModel:
    ActionInteraction,
    ImageTextInteraction,
    SnippetInteraction,
    V2ImageTextType30Interaction,
    RvSnippetInteraction {

    /**
     * Tabs are exposed through a getter rather than a property; a null value makes TabsObserver
     * show the non-tab layout.
     */
    fun getTabsLD(): MutableLiveData<EvlaVikTabsData>

    val actionItemDataLD: MutableLiveData<ActionItemData>

    val universalRvDataLD: MutableLiveData<List<UniversalRvData>>

    val alertLD: MutableLiveData<AlertData?>

    val overlayLD: MutableLiveData<NitroOverlayData>

    /**
     * Carries no data; an emission only signals that a refresh finished, since RefreshObserver
     * stops the indicator on any value.
     */
    val refreshStateLD: MutableLiveData<Unit>

    fun showActionItem(item: ActionItemData?)

    fun onPullToRefresh()

}
