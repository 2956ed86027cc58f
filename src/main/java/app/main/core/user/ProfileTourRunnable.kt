package app.main.core.user

import android.app.AlertDialog
import com.application.zomato.data.UserProfileTour
import com.application.zomato.user.EditProfileActivity

/** Shows the profile editor's one-time hint (the tour's title and message) once the form is laid out. */
class ProfileTourRunnable(private val activity: EditProfileActivity, private val tour: UserProfileTour) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity).setTitle(tour.title).setMessage(tour.message).setPositiveButton(android.R.string.ok, null).show()
    }
}
