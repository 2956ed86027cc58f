package app.consumer.core.settings.generic.listeners

import android.view.View
import com.application.zomato.settings.generic.fragments.LoaderListNoContentViewFragment
import userlogin.events.ClickListener

/** The no-content view's retry: the list loads again. */
class RetryClickListener(private val fragment: LoaderListNoContentViewFragment) : ClickListener {
    override fun onClick(view: View) {
        fragment.showEmptyState()
    }
}
