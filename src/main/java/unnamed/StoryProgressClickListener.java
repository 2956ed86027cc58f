/*
 * Handles taps on a ZStoryFragmentType3 story screen, with $t selecting the action. Code 0 either
 * interrupts a running progress animation as a rewind or, when nothing is running, restarts the
 * last story's bar. Code 1 cancels the animator with auto-advance on and rewinding off. Code 2
 * finishes the activity hosting the parent fragment, and any other code throws a
 * NullPointerException.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType3;
import com.library.zomato.ordering.aldaNor.ZStoryTypePiggybackData;
import com.library.zomato.ordering.aldaNor.data.AldaNorNetworkData;

import java.util.List;

public final class StoryProgressClickListener implements View.OnClickListener {
    public final int $t;
    public final Object f$0;

    public StoryProgressClickListener(int i, Object obj) {
        this.$t = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$t;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                // Close the hosting activity only while it is still alive
                Fragment parentFragment = ((ZStoryFragmentType3) this.f$0).getParentFragment();
                if (parentFragment != null) {
                    FragmentActivity activity = parentFragment.getActivity();
                    if (activity != null) {
                        FragmentActivity aliveActivity = null;
                        // The non-short-circuit & evaluates both checks. The activity is finished
                        // only when it is neither finishing nor destroyed.
                        if (!activity.isFinishing() & !activity.isDestroyed()) {
                            aliveActivity = activity;
                        }
                        if (aliveActivity != null) {
                            aliveActivity.finish();
                        }
                    }
                }
                return;
            }
            ZStoryFragmentType3 fragment = (ZStoryFragmentType3) this.f$0;
            fragment.autoAdvance = true;
            fragment.isRewinding = false;
            ObjectAnimator animator = fragment.progressAnimator;
            if (animator != null) {
                animator.cancel();
            }
            return;
        }
        ZStoryFragmentType3 fragment = (ZStoryFragmentType3) this.f$0;
        ObjectAnimator animator = fragment.progressAnimator;
        // A tap during playback becomes a rewind, with the flags set before cancel. A tap when no
        // animator is running falls through to the restart branch.
        if (animator != null && animator.isRunning()) {
            fragment.isRewinding = true;
            fragment.autoAdvance = false;
            ObjectAnimator runningAnimator = fragment.progressAnimator;
            if (runningAnimator != null) {
                runningAnimator.cancel();
            }
        } else {
            LinearLayout progressContainer = (LinearLayout) fragment._$_findCachedViewById(R.id.progressContainer);
            if (progressContainer != null) {
                // For example, with three stories and currentIndex 2, nextIndex is 3 and equals
                // the list size, so this is the last story; at currentIndex 1 nothing happens.
                // Missing story data or a missing story list counts as not last.
                int nextIndex = fragment.currentIndex + 1;
                ZStoryTypePiggybackData storyData = fragment.storyData;
                List<AldaNorNetworkData> stories;
                boolean isLastStory = storyData != null && (stories = storyData.getStories()) != null
                        && nextIndex == stories.size();
                // On the last story, restart its progress from the beginning
                if (isLastStory) {
                    View childAt = progressContainer.getChildAt(fragment.currentIndex);
                    if (childAt != null) {
                        // The child at currentIndex is reset only if it is a ProgressBar, but
                        // startProgressAnimation runs for any non-null child.
                        ProgressBar progressBar = childAt instanceof ProgressBar ? (ProgressBar) childAt : null;
                        if (progressBar != null) {
                            progressBar.setProgress(0);
                        }
                        fragment.startProgressAnimation();
                    }
                }
            }
        }
    }
}
