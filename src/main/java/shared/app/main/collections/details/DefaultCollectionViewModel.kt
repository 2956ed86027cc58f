package shared.app.main.collections.details

import app.collection.model.CollectionApiResponseV2
import app.collection.network.CollectionApi
import app.resources3.PrefsHelper
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import retrofit2.Call

/**
 * A collection opened by its id (or a shared one by its share hash), for the bundle's place, page
 * by page ([PAGE_SIZE] restaurants each); the link's query goes along.
 */
class DefaultCollectionViewModel(private val api: CollectionApi, private val bundle: CollectionBundleDataClass?) :
    CollectionLoader(bundle?.collectionId, bundle?.type?.name) {

    companion object {
        const val PAGE_SIZE = 20
    }

    override fun request(start: Int): Call<CollectionApiResponseV2> = api.fetchUserCollectionDetails(
        bundle?.collectionId ?: "",
        bundle?.cityId?.takeIf { it > 0 },
        bundle?.entityId?.takeIf { it > 0 },
        bundle?.entityType,
        null,
        null,
        emptyMap(),
        null,
        null,
        PrefsHelper.getInt("uid", 0).takeIf { it > 0 },
        start,
        PAGE_SIZE,
        null,
        null,
        null,
        bundle?.ucShareHash,
        bundle?.deeplinkQuery,
        bundle?.source
    )
}
