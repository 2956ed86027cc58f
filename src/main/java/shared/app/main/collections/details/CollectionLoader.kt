package shared.app.main.collections.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.collection.model.CollectionApiResponseV2
import app.collection.ui.CollectionDataSource
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads a collection page by page: a load from 0 is the first page, any other start a further one.
 * After each page the next start is the items had so far, and there is more while that is below the
 * collection's restaurant count.
 */
abstract class CollectionLoader(private val collectionId: String?, private val collectionType: String?) : CollectionDataSource {

    private val resource = MutableLiveData<Resource<CollectionApiResponseV2>>()
    private var nextStartPoint = 0
    private var requestType = RequestType.NORMAL
    private var hasMore = false
    private var call: Call<CollectionApiResponseV2>? = null

    /** The request of the page starting at [start]. */
    protected abstract fun request(start: Int): Call<CollectionApiResponseV2>

    fun load(start: Int) {
        requestType = if (start == 0) RequestType.NORMAL else RequestType.LOAD_MORE
        resource.value = Resource.loading()
        call?.cancel()
        call = request(start).also {
            it.enqueue(object : Callback<CollectionApiResponseV2> {
                override fun onResponse(call: Call<CollectionApiResponseV2>, response: Response<CollectionApiResponseV2>) {
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        resource.postValue(Resource.error())
                        return
                    }
                    val count = body.collectionItems?.size ?: 0
                    nextStartPoint = start + count
                    hasMore = count > 0 && nextStartPoint < (body.numRestaurants ?: 0)
                    resource.postValue(Resource.success(body))
                }

                override fun onFailure(call: Call<CollectionApiResponseV2>, t: Throwable) {
                    if (!call.isCanceled) resource.postValue(Resource.error(t.message))
                }
            })
        }
    }

    override fun getCollectionResource(): LiveData<Resource<CollectionApiResponseV2>> = resource

    override fun setNextStartPoint(nextStartPoint: Int) {
        this.nextStartPoint = nextStartPoint
    }

    override fun getNextStartPoint(): Int = nextStartPoint

    override fun getCollectionId(): String? = collectionId

    override fun getNetworkRequestType(): RequestType = requestType

    override fun getCollectionType(): String? = collectionType

    override fun hasMoreData(): Boolean = hasMore
}
