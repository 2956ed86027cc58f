/*
 * A DataFetcher that also exposes the home list response, wrapped in a network Resource, as
 * observable LiveData.
 */
package app.home.header

import androidx.lifecycle.LiveData
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.Resource

interface HomeListSource : DataFetcher {
    fun getHomeListLiveData(): LiveData<Resource<HomeListGenericResponse>>
}
