package app.tabbed.home

import app.home.menu.data.SideMenuData
import app.http.Callback

abstract class TabCallback : Callback<SideMenuData?> {

    /**
     * Failures reach onSuccess with null, so implementations must treat null as failure.
     */
    override fun onFailure(t: Throwable?) {
        onSuccess(null)
    }

    abstract override fun onSuccess(data: SideMenuData?)
}
