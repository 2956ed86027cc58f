package app.order.network

import android.os.AsyncTask
import app.auth.token.NetworkUtils
import com.library.zomato.ordering.data.ZTab
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** Cart network actions and the listeners told when each starts and finishes. */
object CartNetwork {
    @JvmField
    val listeners: MutableList<CartActionListener> = java.util.concurrent.CopyOnWriteArrayList()

    @JvmStatic
    fun addListener(listener: CartActionListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    interface FavoriteApi {
        @FormUrlEncoded
        @POST("order/favorite.json")
        fun markFavorite(
            @Field("tab_id") tabId: String?,
            @Field("favorite") favorite: Int,
            @HeaderMap headers: Map<String, String>
        ): Call<Any>
    }

    /**
     * Marks (1) or unmarks (0) an order tab as favourite; params are tab id, flag and the tab.
     * On success the tab's flag follows; every listener is told the result (1701 add, 1702 remove).
     */
    class MarkFavoriteTask(private val tag: Any?) : AsyncTask<Any?, Void, Boolean>() {
        private var tabId: String? = null
        private var favorite = 0
        private var tab: ZTab? = null

        override fun doInBackground(vararg params: Any?): Boolean {
            tabId = params.getOrNull(0) as? String
            favorite = (params.getOrNull(1) as? Int) ?: 0
            tab = params.getOrNull(2) as? ZTab
            return try {
                RetrofitHelper.createService(FavoriteApi::class.java)
                    .markFavorite(tabId, favorite, NetworkUtils.getCommonParams()).execute().isSuccessful
            } catch (e: Exception) {
                false
            }
        }

        override fun onPostExecute(result: Boolean) {
            if (result) tab?.isFavorite = favorite == 1
            val code = if (favorite == 1) 1701 else 1702
            for (listener in listeners) {
                listener.onActionFinished(code, 0, 0, tab, 0, result, null, tabId)
            }
        }
    }
}
