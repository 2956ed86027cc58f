/*
 * Handles touches on the small PiP view that the activity's gesture detector does not consume. It
 * drags the view within the screen and tracks the box spanned by every position the view takes. On
 * release, a tap or tiny drag collapses the PiP. The box, the offsets and touchState live on the
 * activity and go back to sentinel extremes after each release.
 */
package app.tabbed.home

import android.view.MotionEvent
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class PipTouchListener(private val activity: HomeActivity): View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Touch states: 0 = down, 1 = up, 2 = move
        if (activity.gestureDetector?.onTouchEvent(motionEvent) != true) {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = view.x
                    val y = view.y

                    // After a release the bounds hold the Int extremes, so these calls shrink the
                    // box to the down position.
                    activity.minX = min(activity.minX, x)
                    activity.minY = min(activity.minY, y)
                    activity.maxX = max(activity.maxX, x)
                    activity.maxY = max(activity.maxY, y)

                    activity.offsetX = x - motionEvent.rawX
                    activity.offsetY = y - motionEvent.rawY
                    activity.touchState = 0

                }
                MotionEvent.ACTION_UP -> {
                    activity.minX = min(activity.minX, view.x)
                    activity.minY = min(activity.minY, view.y)
                    activity.maxX = max(activity.maxX, view.x)
                    activity.maxY = max(activity.maxY, view.y)

                    // A touchState of 0 means no move reached this listener since the down, so the
                    // release counts as a tap.
                    if (activity.touchState == 0 && !activity.isFullPip) {
                        activity.collapsePip(HomeActivity.PIPCollapseStatus.VIDEO_TAP)
                    } else if (!activity.isFullPip) {
                        // A drag whose range is under 5 px on both axes also counts as a tap.
                        if (abs(activity.minX - activity.maxX) < 5 && abs(activity.minY - activity.maxY) < 5) {
                            activity.collapsePip(HomeActivity.PIPCollapseStatus.VIDEO_TAP)
                            activity.touchState = 1
                            // This branch resets state itself because it returns early. For
                            // example, x visiting 40, 42 and 43 gives a range of 3, which is under
                            // 5.
                            activity.maxX = Int.MIN_VALUE.toFloat()
                            activity.maxY = Int.MIN_VALUE.toFloat()
                            activity.minX = Int.MAX_VALUE.toFloat()
                            activity.minY = Int.MAX_VALUE.toFloat()
                            return false
                        }
                    }
                    activity.touchState = 1

                    activity.maxX = Int.MIN_VALUE.toFloat()
                    activity.maxY = Int.MIN_VALUE.toFloat()
                    activity.minX = Int.MAX_VALUE.toFloat()
                    activity.minY = Int.MAX_VALUE.toFloat()
                }
                MotionEvent.ACTION_MOVE -> {
                    if ((motionEvent.rawY + activity.offsetY) < 0 || (motionEvent.rawY + activity.offsetY + view.height) > activity.resources.displayMetrics.heightPixels) {
                        // No need to do anything
                    } else {
                        view.y = motionEvent.rawY + activity.offsetY
                    }

                    if ((motionEvent.rawX + activity.offsetX) < 0 || (motionEvent.rawX + activity.offsetX + view.width) > activity.resources.displayMetrics.widthPixels) {
                    } else {
                        view.x = motionEvent.rawX + activity.offsetX
                    }

                    // The box records the view's resulting position, even when a step was dropped
                    // at a screen edge.
                    activity.minX = min(activity.minX, view.x)
                    activity.minY = min(activity.minY, view.y)
                    activity.maxX = max(activity.maxX, view.x)
                    activity.maxY = max(activity.maxY, view.y)

                    activity.touchState = 2
                }
            }
        }
        return true
    }

}
