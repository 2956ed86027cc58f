/*
 * Handles a tap on a type 2 story's bottom container. Only while the fragment's activity is
 * neither finishing nor destroyed, it records an analytics event and hands the container's click
 * action to a new snippet interaction provider tagged with the story page source.
 */
package app.aldanor

import android.view.View
import app.auth.social.ListUtils
import app.common.StringUtils
import app.tracking.analytics.AnalyticsTracker
import app.tracking.analytics.trackBottomContainerClick
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType2
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data

class Type2ClickListener(private val fragment: ZStoryFragmentType2, private val storyData: ZStoryType2Data?): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getActivity()?.let { activity ->
            activity.takeUnless { it.isFinishing || it.isDestroyed }
                    ?.let {
                        AnalyticsTracker.trackBottomContainerClick(storyData?.bottomContainer)
                        SnippetInteractionProvider(activity,
                                "key_interaction_source_aldanor_page").handleClickActionEvent(storyData?.bottomContainer?.clickAction, null, null)
                        // Paused after the action is handled, so the story stops advancing; an
                        // animator that is not running is left alone.
                        fragment?.progressAnimator?.takeIf { it.isRunning }?.pause()
                    }
        }
    }
}
