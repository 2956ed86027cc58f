/*
 * Observes LiveData that carries an action, routes the action through the deeplink navigator and
 * then closes the hosting activity.
 */
package app.edition.form.schedule.listener

import androidx.lifecycle.Observer
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ScheduleActionObserver<T>(
    val fragment: EditionScheduleFormFragment,
) : Observer<T> {
    override fun onChanged(t: T) {
        (t as ActionItemData?)?.run {
            val activity = fragment.activity ?: return
            val router = EditionDeeplinkRouter.navigator
            router?.handleAction(activity, this)
            // The activity finishes even when the navigator is null.
            activity.finish()
        }
    }
}
