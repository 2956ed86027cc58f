/*
 * Exposes a collection's loaded response as LiveData wrapped in Resource. It also carries the
 * paging start point, collection id, collection type and request type that the next fetch uses.
 */
package app.collection.ui

import androidx.lifecycle.LiveData
import app.collection.model.CollectionApiResponseV2
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource

interface CollectionDataSource {

    fun getCollectionResource(): LiveData<Resource<CollectionApiResponseV2>>

    fun setNextStartPoint(nextStartPoint: Int)

    fun getNextStartPoint(): Int

    fun getCollectionId(): String?

    fun getNetworkRequestType(): RequestType

    fun getCollectionType(): String?

    fun hasMoreData(): Boolean

}
