package app.tabbed.home

import app.http.Callback
import com.application.zomato.tabbed.data.HomeData

abstract class HomeDataCallback : Callback<HomeData> {

    /**
     * Failures reach onRequestFinished with null data.
     */
    override fun onFailure(t: Throwable?) {
        onRequestFinished(null)
    }

    /** The failure path: the home call ended without usable data (the body, if any, is passed). */
    abstract fun onRequestFinished(homeData: HomeData?)

}
