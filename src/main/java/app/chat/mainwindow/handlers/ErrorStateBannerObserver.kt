/*
 * Passes the latest ErrorStateBannerData to the error banner view and shows the banner only when
 * that data is non-null. A null emission gives the view null and hides the banner.
 */
package app.chat.mainwindow.handlers

import androidx.lifecycle.Observer
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.views.ErrorStateBannerView

class ErrorStateBannerObserver(private val fragment: ChatMainWindowFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val data = o as ErrorStateBannerData?
        (fragment.view?.findViewById<android.view.View>(R.id.error_state_banner) as ErrorStateBannerView)
            .setData(data)
        fragment.setErrorStateBannerVisible(data != null)
    }
}
