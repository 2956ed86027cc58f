/*
 * Callbacks for the start, end and settling of a view's scale animation.
 */
package app.ui.animation2;

import android.view.View;

public interface AnimationCallback {
    void onScaleStart(View v, int state);
    void onScaleEnd(View v, int state);
    void onScaleSettled(View v,  int i);
}
