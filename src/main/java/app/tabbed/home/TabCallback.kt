package app.tabbed.home

import app.home.menu.data.SideMenuData
import app.http.Callback

abstract class TabCallback : Callback<SideMenuData> {

    /**
     * Failures reach onRequestFinished with null data.
     */
    override fun onFailure(t: Throwable?) {
        onRequestFinished(null)
    }

    /** The failure path: the side-menu call ended without side-menu data. */
    abstract fun onRequestFinished(data: SideMenuData?)
}
