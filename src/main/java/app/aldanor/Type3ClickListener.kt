/*
 * Handles a tap on a type 3 story's bottom container, but only while the fragment's activity is
 * neither finishing nor destroyed. It records an analytics event, then either closes the parent
 * fragment's activity or hands the click action to the fragment's snippet provider. Last, it
 * pauses the progress animator if it is running.
 */
package app.aldanor

import android.view.View
import app.auth.social.ListUtils
import app.common.StringUtils
import app.tracking.analytics.AnalyticsTracker
import app.tracking.analytics.trackBottomContainerClick
import com.library.zomato.ordering.aldaNor.ZStoryFragmentType3
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data

class Type3ClickListener(private val fragment: ZStoryFragmentType3, private val storyData: ZStoryType3Data?): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getActivity()?.let { activity ->
            activity.takeUnless { it.isFinishing || it.isDestroyed }
                    ?.let {
                        AnalyticsTracker.trackBottomContainerClick(storyData?.bottomContainer)
                        // Only the exact "dismiss_page" type closes the screen, and only if that
                        // activity is still alive; any other type, including null, goes to the
                        // snippet provider, and nothing is handled when that provider is null.
                        if(storyData?.bottomContainer?.clickAction?.actionType == "dismiss_page") {
                            fragment.getParentFragment()
                                    ?.getActivity()
                                    ?.let {  activity ->
                                        activity.takeUnless { it.isFinishing || it.isDestroyed }?.finish()
                                    }

                        }else{
                            fragment?.snippetProvider?.let {
                                it.handleClickActionEvent(storyData?.bottomContainer?.clickAction, null, null)
                            }

                        }
                        fragment?.progressAnimator?.takeIf { it.isRunning }?.pause()
                    }
        }
    }
}
