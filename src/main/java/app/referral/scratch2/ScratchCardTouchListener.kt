/*
 * Feeds every touch on the snippet to the activity's gesture detector. When the detector is null
 * or does not consume the event, the result of the activity's dispatchSuperTouch is returned
 * instead.
 */
package app.referral.scratch2

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity

class ScratchCardTouchListener(val activity: DetailedScratchCardActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return if (activity.gestureDetector?.onTouchEvent(event) == true) {
            true
        } else {
            activity.dispatchSuperTouch(event)
        }
    }
}
