/*
 * Click listener for a ZStoryFragmentType1 that records a tap direction and stops the progress
 * animation. Kind 0 marks previous, kind 1 marks next, and any other kind throws a
 * NullPointerException. The two flags are always set as a pair, one true and one false, before the
 * animator is cancelled.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.library.zomato.ordering.aldaNor.ZStoryFragmentType1;

public final class ZStoryToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ZStoryFragmentType1 zStoryFragmentType1 = (ZStoryFragmentType1) this.target;
                zStoryFragmentType1.nextTapped = true;
                zStoryFragmentType1.previousTapped = false;
                ObjectAnimator objectAnimator = zStoryFragmentType1.progressAnimator;
                if (objectAnimator != null) {
                    // The flags are set before cancel, so anything cancel triggers on the
                    // animator's listeners already sees the new direction. A null animator leaves
                    // the flags set without cancelling anything.
                    objectAnimator.cancel();
                }
            } else {
                throw null;
            }
        } else {
            ZStoryFragmentType1 zStoryFragmentType12 = (ZStoryFragmentType1) this.target;
            zStoryFragmentType12.previousTapped = true;
            zStoryFragmentType12.nextTapped = false;
            ObjectAnimator objectAnimator2 = zStoryFragmentType12.progressAnimator;
            if (objectAnimator2 != null) {
                objectAnimator2.cancel();
            }
        }
    }

    public ZStoryToggleClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
