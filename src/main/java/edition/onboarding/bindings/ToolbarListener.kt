/*
 * Handles taps on the onboarding toolbar. The left icon closes the activity, and button clicks
 * fall back to the interface's default handling.
 */
package edition.onboarding.bindings

import androidx.fragment.app.FragmentActivity
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.library.edition.onboarding.views.EditionOnboardingActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import java.lang.ref.WeakReference

class ToolbarListener(private val activity: EditionOnboardingActivity) : EditionToolbar.Interaction {
    override fun onButtonClicked(activityRef: WeakReference<FragmentActivity>?, buttonData: ButtonData?) {
        super.onButtonClicked(activityRef, buttonData)
    }

    override fun onLeftIconClicked(navigation: ZIconData?) {
        // Finishes the activity whatever navigation icon data is passed in.
        activity.finish()
    }

}
