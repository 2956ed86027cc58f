/*
 * FrameLayout that reports every touch event to an optional drag listener before passing it on to
 * its children as usual.
 */
package app.map.drag;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DragAwareLayout extends FrameLayout {

    public OnDragListener dragListener;

    public DragAwareLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener only observes: the return value still comes from normal dispatch, so the
        // children get the same events.
        if (dragListener != null) dragListener.onDrag(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setOnDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    //
    // Interfaces
    //
    public interface OnDragListener {
        void onDrag(MotionEvent motionEvent);
    }
}
