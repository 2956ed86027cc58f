package app.client.core.editprofile

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import app.user.profile.edit.EditProfileViewModel

/**
 * The edit-profile city field's touch: a tap opens the location search, whose answer
 * (request 17011) EditProfileActivity reads back as the new city.
 */
class EditProfileTouchListener(private val viewModel: EditProfileViewModel) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val activity = viewModel.navigator as? Activity ?: return false
        ConsumerLocationSearchActivity.startForResult(activity, LocationSearchActivityStarterConfig(), 17011)
        return true
    }
}
