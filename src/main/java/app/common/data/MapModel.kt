package app.common.data

import androidx.lifecycle.LiveData
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.zomato.commons.network.Resource

/**
 * Source of a FAQ page: [fetchData] loads the page and publishes loading, success or error on
 * [getLiveData].
 */
interface MapModel {
    fun getLiveData(): LiveData<Resource<GoldFaqResponse>>
    fun fetchData()
}
