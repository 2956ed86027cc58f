/*
 * Reports a view's bounds and center in window coordinates, read fresh from the view on every
 * property access. rect and center take the view's location in its window and add its size. top,
 * bottom and right each come from a newly computed rect. With a null view, every value is zero.
 */
package app.ui.geometry

import android.graphics.Point
import android.graphics.Rect
import android.view.View

class ViewInfoImpl2(view: View?) : ViewInfo {

    override val view: View?

    init
    {
        this.view = view;
    }

    override val rect: Rect
        get()
        {
            val ivToLocation = IntArray(2);
            if (view != null)
            {
                view!!.getLocationInWindow(ivToLocation);
                return Rect(ivToLocation[0], ivToLocation[1], ivToLocation[0] + view!!.width, ivToLocation[1] + view!!.height);
            }
            else
            {
                return Rect(0, 0, 0, 0);
            }
        }
    override val top: Int
        get()
        {
            return rect.top;
        }

    override val bottom: Int
        get()
        {
            return rect.bottom;
        }

    override val right: Int
        get()
        {
            return rect.right;
        }

    override val width: Int
        get()
        {
            return view?.width ?: 0;
        }

    override val height: Int
        get()
        {
            return view?.height ?: 0;
        }

    override val center: Point
        get()
        {
            val ivToLocation = IntArray(2);
            if (view != null)
            {
                view!!.getLocationInWindow(ivToLocation);
                // The halving uses integer division, so a view at (10, 20) sized 101 by 50 gives
                // the center (60, 45).
                return Point(ivToLocation[0] + view!!.width / 2, ivToLocation[1] + view!!.height / 2);
            }
            else
            {
                return Point(0, 0);
            }
        }


}
