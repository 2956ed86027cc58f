package app.tabbed.home

import app.http.Callback
import com.application.zomato.tabbed.data.HomeData

abstract class HomeDataCallback : Callback<HomeData> {

    /**
     * Failures reach onSuccess with null, so implementations must treat null as failure.
     */
    override fun onFailure(t: Throwable?) {
        onSuccess(null)
    }

    abstract fun onSuccess(homeData: HomeData?)

}
