package app.tabbed.home

import androidx.lifecycle.MutableLiveData
import app.zalvorix.ZalvorixApi
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.zalvorix.ZalvorixApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The home's cart refresh: fetches the floating cart bar's data (saved carts and running orders)
 * of a city again. The last answer stays in [cartData]; a failed fetch keeps it.
 */
class HomeCartRepository {

    val cartData = MutableLiveData<ZalvorixApiResponse?>()

    fun temporarilyFetchCart(cityId: Int) {
        val call = RetrofitHelper.createService(ZalvorixApi::class.java)
            .fetchZalvorix(mapOf("city_id" to cityId.toString())) ?: return
        call.enqueue(object : Callback<ZalvorixApiResponse?> {
            override fun onResponse(call: Call<ZalvorixApiResponse?>, response: Response<ZalvorixApiResponse?>) {
                if (response.isSuccessful) cartData.postValue(response.body())
            }

            override fun onFailure(call: Call<ZalvorixApiResponse?>, t: Throwable) {}
        })
    }
}
