/*
 * Sends toolbar back clicks to the activity's back handling, ignoring them once the activity is
 * finishing.
 */
package app.restaurant.menu.listeners

import android.view.View

class BackButtonClickListener(
    private val activity: RestaurantMenuActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!activity
                .isFinishing
        ) {
            activity.onBackPressed()
        }
    }
}
