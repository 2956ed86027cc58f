/*
 * Passes every value observed from LiveData to the fragment's handleResource, after an unchecked
 * cast to a Resource holding nullable list items.
 */
package com.library.zomato.ordering.feed.ui.fragment.base

import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ResourceObserver<T>(private val fragment: BaseApiFragment<*>) : Observer<T> {
    override fun onChanged(response: T) {
        fragment.handleResource(response as Resource<out List<UniversalRvData?>>)
    }
}
