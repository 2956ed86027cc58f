/*
 * Shared, stateless drag listener whose onDrag only reads MAP_TOUCH_FLAG into a local, so it has
 * no effect.
 */
package app.map.drag;

import android.view.MotionEvent;

public final class NoOpTouchListener implements DragAwareLayout.OnDragListener
{
    public static final NoOpTouchListener instance = new NoOpTouchListener();

    @Override
    public final void onDrag(MotionEvent motionEvent)
    {
        int touchFlag = MapDragFragment.MAP_TOUCH_FLAG;
    }
}
