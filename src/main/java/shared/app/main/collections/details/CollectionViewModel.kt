/*
 * Puts a CollectionLoader in front of the collection screen. Loading and the paging getters pass
 * straight to the loader, and the view model owns only the toggle update event. A toggle tap flips
 * the toggle's selection in place, fires its API call action if it has one, and posts the toggle
 * so that rows matched by shouldUpdateItem can be redrawn.
 */
package shared.app.main.collections.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.api.ApiCallActionHandler
import app.collection.model.CollectionApiResponseV2
import app.collection.ui.CollectionDataSource
import app.collection.ui.CollectionInteractionHandler
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The collection page's state over its [source]: loading pages, paging on, and the cards' toggles
 * (a bookmark flips at once, its call goes out, and the card is redrawn).
 */
class CollectionViewModel(private val source: CollectionLoader) : CollectionInteractionHandler {

    /**
     * Carries the last toggle tapped. It is set through value, so onToggleInteracted must run on
     * the main thread.
     */
    private val updateItemEvent = MutableLiveData<Any>()

    fun start(startPoint: Int) = source.load(startPoint)

    fun getCollectionResource(): LiveData<Resource<CollectionApiResponseV2>> = source.getCollectionResource()

    override fun getInteractionSource(): CollectionDataSource = source

    /** An item is redrawn for a toggle when it is the toggled item or holds that toggle. */
    override fun shouldUpdateItem(updateDatum: UniversalRvData, clickDatum: Any): Boolean =
        updateDatum == clickDatum || (clickDatum is ToggleButtonData && holdsToggle(updateDatum, clickDatum))

    /**
     * Finds the toggle by reflection. Any public no-argument method of the item that returns
     * ToggleButtonData counts if its result is this very instance (identity, not equals). A method
     * that throws counts as no match.
     */
    private fun holdsToggle(item: UniversalRvData, toggle: ToggleButtonData): Boolean =
        item.javaClass.methods.any { method ->
            method.parameterCount == 0 && method.returnType == ToggleButtonData::class.java &&
                runCatching { method.invoke(item) }.getOrNull() === toggle
        }

    /**
     * A further page is refused while one is loading, because load marks the resource loading at
     * once. A second scroll to the end during a load therefore starts no second request.
     */
    override fun shouldfetchMoreData(): Boolean =
        source.hasMoreData() && source.getCollectionResource().value?.status != Resource.Status.LOADING

    override fun setStartPoint(nextStartPoint: Int) = source.setNextStartPoint(nextStartPoint)

    override fun getNextStartPoint(): Int = source.getNextStartPoint()

    override fun getNetworkRequestType(): RequestType = source.getNetworkRequestType()

    override fun getUpdateItemEvent(): LiveData<Any> = updateItemEvent

    override fun getResponse(): LiveData<Resource<CollectionApiResponseV2>> = source.getCollectionResource()

    override fun onToggleInteracted(toggleButtonData: ToggleButtonData, collectionId: String) {
        // A disabled toggle is left unchanged and posts no update.
        if (!toggleButtonData.isEnabled) return
        toggleButtonData.isSelected = !toggleButtonData.isSelected
        (toggleButtonData.clickAction?.actionData as? ApiCallActionData)?.let { ApiCallActionHandler.callApi(it) }
        updateItemEvent.value = toggleButtonData
    }
}
