/*
 * Declares the snippet-facing half of the crystal view model's contract. It covers commands that
 * snippets trigger (actions, tracking, selection, loader, map toggling) and the streams that
 * supply header, footer, map and delivery background data.
 */
package app.crystal.viewmodel

import androidx.lifecycle.LiveData
import app.analytics2.Resource2
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33

interface CrystalSnippetActions {
    fun getSwipeRefreshState(): LiveData<Boolean>

    val cartVisibility: LiveData<Resource2<Boolean>>

    fun getScrollOffset(): Int

    val deliveryTipVisibility: LiveData<Boolean>

    fun getSnippetClickLiveData(): LiveData<Resource2<Boolean>>

    fun getItemCount(): Int

    /**
     * This signature is also declared in CrystalFragmentActions, so the two interfaces share one
     * implementation.
     */
    fun setLoaderVisible(visible: Boolean)

    /**
     * Lets the view model decide, per CTA and item, whether to handle the action itself.
     */
    fun shouldHandleAction(ctaItem: ActionItemData, item: UniversalRvData): Boolean

    fun trackEvent(category: String, eventType: String)

    fun onActionClicked(itemData: ActionItemData?)

    /**
     * Receives the selected items as a primitive int array.
     */
    fun updateSelectedItems(selectedItems: IntArray)

    fun addImageTextSnippet(snippetData: ImageTextSnippetDataType33)

    fun resetState()

    fun getMapDataLiveData(): LiveData<MapData>

    fun getFooterItems(): LiveData<List<UniversalRvData>>

    fun getDeliveryBgLiveData(): LiveData<DeliveryBgData>

    fun getHeaderItem(): LiveData<UniversalRvData>

    fun getMapActionLiveData(): LiveData<Resource2<MapActionData?>>

    fun getMapAndIndicesLiveData(): LiveData<Pair<MapData, ArrayList<Int>>>

    fun getLocationEvent(): LiveData<Resource2<Boolean>>

    fun setMapEnabled(enabled: Boolean)
}
