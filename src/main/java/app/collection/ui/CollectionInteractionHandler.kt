/*
 * Defines the contract between the collection views and the component behind them. It hands out
 * the CollectionDataSource, along with LiveData for the response and for per-item update events.
 * It also accepts paging start points and toggle taps, and decides which items to refresh after a
 * click.
 */
package app.collection.ui

import androidx.lifecycle.LiveData
import app.collection.model.CollectionApiResponseV2
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

interface CollectionInteractionHandler {

    fun getInteractionSource(): CollectionDataSource

    fun shouldUpdateItem(updateDatum: UniversalRvData, clickDatum: Any): Boolean

    fun shouldfetchMoreData(): Boolean

    fun setStartPoint(nextStartPoint: Int)

    fun getNextStartPoint(): Int

    fun getNetworkRequestType(): RequestType

    fun getUpdateItemEvent(): LiveData<Any>

    fun getResponse(): LiveData<Resource<CollectionApiResponseV2>>

    fun onToggleInteracted(toggleButtonData: ToggleButtonData, collectionId: String)


}
