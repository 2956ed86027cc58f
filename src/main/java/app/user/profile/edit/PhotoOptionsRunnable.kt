/*
 * Runs as a Runnable so the dialog can be shown later; its single item opens the media picker,
 * whose result returns to EditProfileActivity's onActivityResult under code 850.
 */
package app.user.profile.edit

import android.app.AlertDialog
import android.content.Intent
import com.application.zomato.R
import com.application.zomato.user.EditProfileActivity
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity

/** The profile photo's options: change it (the media picker, request 850). */
class PhotoOptionsRunnable(private val activity: EditProfileActivity) : Runnable {
    override fun run() {
        // Showing a dialog on a finishing or destroyed activity fails, so a late run does nothing.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setItems(arrayOf(activity.getString(R.string.edit_photo))) { _, _ ->
                val intent = Intent(activity, SelectMediaActivity::class.java)
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                activity.startActivityForResult(intent, 850)
            }
            .show()
    }
}
