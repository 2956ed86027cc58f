package app.blocker

import app.uikit.presenter.BasePresenter
import com.application.zomato.appblocker.AppBlocker
import java.lang.ref.WeakReference

/** Shows the blocker once the app-start answer is in (held weakly, so it never keeps the blocker). */
class AppStartHandler(blocker: AppBlocker) : BasePresenter.BookingSummaryListener {
    private val blockerRef = WeakReference(blocker)

    /** Nothing is shown while the fetch runs; the last blocker stays up until the answer. */
    override fun onStartCleared() {}

    override fun onStartLoaded() {
        blockerRef.get()?.showBlocker()
    }
}
