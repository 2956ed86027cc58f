/*
 * On every change of the observed flag, whatever its value, reports to the view model that the
 * card page has loaded. It passes the init model's id and source.
 */
package app.referral.scratch2

import androidx.lifecycle.Observer
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity

class InitModelObserver(val activity: DetailedScratchCardActivity) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        // Nothing is reported when the init model, its id or the view model is null.
        activity.initModel?.id?.toInt()?.let {
            activity.viewModel?.onCardPageLoaded(it, activity.initModel?.src)
        }

    }
}
