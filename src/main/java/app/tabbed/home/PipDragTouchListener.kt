/*
 * Lets the user drag a view while keeping the finger's offset from the view's corner in the
 * activity's offsetX and offsetY, which the other PiP touch listeners also write.
 */
package app.tabbed.home

import android.view.MotionEvent
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity

internal class PipDragTouchListener(private val activity: HomeActivity): View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // For example, view.y 100 with rawY 300 gives -200, so a move to rawY 350 places
                // the view at 150.
                activity.offsetX = view.x - motionEvent.rawX
                activity.offsetY = view.y - motionEvent.rawY
            }
            // Each axis moves only if the whole view stays inside the display. A step that would
            // cross an edge is dropped, not clamped, so the view can stop short of the edge.
            MotionEvent.ACTION_MOVE -> {
                // Handle cases for out of screen bounds
                if ((motionEvent.rawY + activity.offsetY) < 0 || (motionEvent.rawY + activity.offsetY + view.height) > activity.resources.displayMetrics.heightPixels) {
                    // No need to do anything
                } else {
                    view.y = motionEvent.rawY + activity.offsetY
                }

                if ((motionEvent.rawX + activity.offsetX) < 0 || (motionEvent.rawX + activity.offsetX + view.width) > activity.resources.displayMetrics.widthPixels) {
                } else {
                    view.x = motionEvent.rawX + activity.offsetX
                }
            }
        }
        return true
    }

}
