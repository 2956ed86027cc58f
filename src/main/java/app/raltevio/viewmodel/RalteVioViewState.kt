/*
 * Declares what the plan page view model exposes to the fragment: LiveData streams whose types
 * match the observers in the listeners package, plus commands such as refresh, retry, back press
 * and action clicks.
 */
package app.raltevio.viewmodel

import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.core.ui.atoms.tracking.TrackingProvider as InteractionEvent
import com.application.zomato.pro.common.snippets.evriLor.EvriLorData
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.RalteVioBottomContainer
import com.application.zomato.pro.planPage.v1.data.RalteVioHeaderData
import com.application.zomato.pro.planPage.v1.data.TabData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface RalteVioViewState {
    val snippetList: LiveData<List<UniversalRvData>>
    /**
     * The payload type is Void?, so a toast event can only carry null and signals just that it
     * happened.
     */
    val toastEvent: SingleLiveEvent<Void?>
    val bottomSheetData: LiveData<GenericBottomSheetData?>
    val overlayData: LiveData<NitroOverlayData?>

    /**
     * tabData is a plain value, not LiveData, so changes to it are never pushed to observers.
     */
    val tabData: List<TabData?>?

    val planHeaderData: LiveData<RalteVioHeaderData?>

    fun canGoBack(): Boolean

    fun onActionClicked(button: ActionItemData?)

    fun onInteraction(interaction: InteractionEvent?)

    fun onRetry()

    fun setLoading(loading: Boolean)

    fun refresh()

    /**
     * Several streams, this one included, are nullable themselves, so callers must null-check the
     * LiveData before observing it.
     */
    val homePageInitModel: LiveData<ProHomePageInitModel?>?

    fun onBackPressed()

    val goldPlanResult: LiveData<GoldPlanResult>?

    val loadMoreState: LiveData<Pair<UniversalAdapter.LoadMoreRequestState, List<UniversalRvData>?>?>
    val actionItemData: LiveData<ActionItemData?>

    /**
     * As with toastEvent, the Void? payload means a close event carries no data beyond its
     * arrival.
     */
    val closeEvent: LiveData<Void?>?

    val bottomContainer: LiveData<RalteVioBottomContainer?>?

    val evriLorData: LiveData<EvriLorData?>?
}
