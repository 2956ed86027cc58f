package app.proplan.model

import com.application.zomato.pro.common.snippets.evriLor.EvriLorData
import com.application.zomato.pro.planPage.v1.data.RalteVioHeaderData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One state of the plan page (v1). Each should* flag says whether the screen applies its section
 * from this state; a section whose flag is false keeps what it showed before.
 */
data class RalteVioModel(
    val shouldAlwaysApplyTip: Boolean = false,
    val overlayData: NitroOverlayData? = null,
    val shouldShowHeader: Boolean = false,
    val headerData: RalteVioHeaderData? = null,
    val shouldUpdateItems: Boolean = false,
    val universalItems: List<UniversalRvData>? = null,
    val shouldUpdateLoadMore: Boolean = false,
    val loadMoreState: UniversalAdapter.LoadMoreRequestState? = null,
    val loadMoreItems: List<UniversalRvData>? = null,
    val shouldShowEvriLor: Boolean = false,
    val evriLorData: EvriLorData? = null
)
