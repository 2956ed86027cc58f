package app.zalvorix

import app.auth.token.NetworkUtils
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.zalvorix.ZalvorixApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the bars from the API (ZalvorixApi) and puts them in [ZalvorixRepository]. Each refresh
 * names its source, sent as the "source" query value.
 */
object ZalvorixRefresher {

    /** The server time of the last answer that refreshed the bars; null before the first one. */
    @JvmField
    var lastRefreshTime: Long? = null

    @JvmStatic
    fun refresh(source: String) {
        val params = HashMap<String, String?>(NetworkUtils.getVersionMap())
        params["source"] = source
        RetrofitHelper.createService(ZalvorixApi::class.java).fetchZalvorix(params)?.enqueue(object : Callback<ZalvorixApiResponse?> {
            override fun onResponse(call: Call<ZalvorixApiResponse?>, response: Response<ZalvorixApiResponse?>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) return
                val repository = ZalvorixRepository.instance
                repository.items.clear()
                body.zalvoRixList.forEach { group -> group.items?.let { repository.items.addAll(it) } }
                lastRefreshTime = body.serverTimestamp
            }

            override fun onFailure(call: Call<ZalvorixApiResponse?>, t: Throwable) {
                ZCrashLogger.logException(t)
            }
        })
    }
}
