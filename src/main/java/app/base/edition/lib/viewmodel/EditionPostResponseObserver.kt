package app.base.edition.lib.viewmodel

import android.widget.Toast
import androidx.lifecycle.Observer
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse

/**
 * Answer to saving the card settings: on "success" its next action runs and the screen closes;
 * otherwise the message is shown and the screen stays.
 */
class EditionPostResponseObserver(private val fragment: EditionCardSettingsFragment) : Observer<EditionGenericFormPostResponse?> {
    override fun onChanged(value: EditionGenericFormPostResponse?) {
        val response = value ?: return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (response.status == "success") {
            response.nextAction?.let { EditionOverlayUtils.handleActionItem(activity, it) }
            activity.finish()
        } else if (!response.message.isNullOrEmpty()) {
            Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
        }
    }
}
