/*
 * Passes each new overlay state, including null, to the activity's overlay view when that view
 * exists.
 */
package app.edition.poller.ui

import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver<T>(
    private val activity: EditionPollerActivity
) : Observer<T> {

    override fun onChanged(data: T) {
        activity.overlay?.setItem(data as NitroOverlayData?) }
}
