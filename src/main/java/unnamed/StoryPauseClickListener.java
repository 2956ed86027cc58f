/*
 * On click, switches a ZStoryFragmentType2 between rewinding and auto-advance and cancels its
 * progress animator. Code 0 turns rewinding on and auto-advance off, code 1 does the reverse, and
 * any other code throws a NullPointerException. The flags are set before cancel, so a cancel
 * callback, if one is registered, sees the new values.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.library.zomato.ordering.aldaNor.ZStoryFragmentType2;

public final class StoryPauseClickListener implements View.OnClickListener {
    public final int $t;
    public final Object f$0;

    public StoryPauseClickListener(int i, Object obj) {
        this.$t = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$t;
        if (i != 0) {
            if (i == 1) {
                ((ZStoryFragmentType2) this.f$0).setAutoAdvance(true);
                ((ZStoryFragmentType2) this.f$0).setRewinding(false);
                ObjectAnimator objectAnimator = ((ZStoryFragmentType2) this.f$0).getProgressAnimator();
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                    return;
                }
                return;
            }
            throw null;
        }
        ((ZStoryFragmentType2) this.f$0).setRewinding(true);
        ((ZStoryFragmentType2) this.f$0).setAutoAdvance(false);
        ObjectAnimator objectAnimator2 = ((ZStoryFragmentType2) this.f$0).getProgressAnimator();
        if (objectAnimator2 != null) {
            objectAnimator2.cancel();
        }
    }
}
