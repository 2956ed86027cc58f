/*
 * Touch listener that consumes every touch for kinds 0, 1 and 2 by returning true, so the event is
 * not handled further; the three shared instances cover exactly those kinds.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener CONSUMER_ZERO = new ConsumeTouchListener(0);
    public static final ConsumeTouchListener CONSUMER_ONE = new ConsumeTouchListener(1);
    public static final ConsumeTouchListener CONSUMER_TWO = new ConsumeTouchListener(2);
    public final int kind;

    public ConsumeTouchListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        // A kind outside 0 to 2 throws a NullPointerException instead of returning.
        if (i != 0 && i != 1) {
            if (i != 2) {
                throw null;
            }
            return true;
        }
        return true;
    }
}
