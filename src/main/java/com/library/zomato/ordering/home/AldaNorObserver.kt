/*
 * Observes a Resource stream and republishes it into a view-model-owned MediatorLiveData, pairing
 * successful AldaNor responses with the clicked story id.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import kotlin.Pair
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class AldaNorObserver<T>(
    private val liveData: MediatorLiveData<Resource<Pair<String?, AldaNorResponseData>>>,
    private val model: HomeListViewModel
) : Observer<T> {

    /**
     * Maps each Resource status onto liveData. A success without AldaNorResponseData is posted as
     * an error.
     */
    override fun onChanged(response: T) {
        // The unchecked cast means any emitted value that is not a Resource throws a
        // ClassCastException.
        when ((response as Resource<*>).status) {
            Resource.Status.SUCCESS -> {
                val data = response.data as? AldaNorResponseData
                if (data != null) {
                    // The id is read when the value is emitted, so it is whichever story was
                    // clicked last. Stories are passed to saveZStoryInDb only after liveData is
                    // set.
                    liveData.value = Resource.success(Pair(model.clickedZStoryId, data))
                    model.saveZStoryInDb(data.storyCollections)
                } else liveData.value = Resource.error()
            }

            Resource.Status.ERROR -> liveData.value = Resource.error()

            Resource.Status.LOADING -> liveData.value = Resource.loading()
        }
    }
}
