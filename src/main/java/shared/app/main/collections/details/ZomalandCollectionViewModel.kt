/*
 * Loads a festival collection through the shared paging loader under the festival collection type.
 */
package shared.app.main.collections.details

import app.collection.model.CollectionApiResponseV2
import app.collection.network.CollectionApi
import com.application.zomato.collections.v14.models.CollectionType
import retrofit2.Call

/** A festival's restaurant collection, fetched whole by its id. */
class ZomalandCollectionViewModel(private val api: CollectionApi, private val collectionId: String?) :
    CollectionLoader(collectionId, CollectionType.TYPE_ZOMALAND.name) {

    /**
     * The start is not sent, so every load fetches the same whole collection; a null id goes as an
     * empty string.
     */
    override fun request(start: Int): Call<CollectionApiResponseV2> = api.fetchCollection(collectionId ?: "")
}
