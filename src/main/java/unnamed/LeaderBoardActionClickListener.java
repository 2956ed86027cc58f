/*
 * Handles taps on the left or right icon of a leaderboard top header, with $t 0 for the left icon
 * and 1 for the right. For either side it reads the icon's click action from the LBTopHeaderData
 * in f$1 and tracks the icon click. When the action data is an ApiCallActionData with a URL, it
 * sets the LeaderBoardFragment view model in f$0 to an INITIAL request and reloads from that
 * endpoint with the action's post params. Any other $t throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.home.RequestType;
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment;
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.action.ApiCallActionData;

import app.tracking.analytics.AnalyticsTracker;
import app.auth.social.ListUtils;

public final class LeaderBoardActionClickListener implements View.OnClickListener {
    public final int $t;
    public final Object f$0;
    public final Object f$1;

    public LeaderBoardActionClickListener(int i, Object obj, Object obj2) {
        this.$t = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Despite its name, this holds whichever icon the branch reads, left or right.
        IconData rightIcon;
        int i = this.$t;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (((LBTopHeaderData) this.f$1) != null && (rightIcon = ((LBTopHeaderData) this.f$1).getRightIcon()) != null) {
                ActionItemData clickAction = rightIcon.getClickAction();
                if (clickAction != null) {
                    Object actionData = clickAction.getActionData();
                    if (actionData != null) {
                        // Tracking runs for any non-null action data and comes before the type
                        // check, so the click is logged even when no request follows.
                        ListUtils.trackIconClick(AnalyticsTracker.instance, ((LBTopHeaderData) this.f$1).getRightIcon());
                        if (actionData instanceof ApiCallActionData) {
                            ApiCallActionData apiCallActionData = (ApiCallActionData) actionData;
                            String str = apiCallActionData.getUrl();
                            if (str != null) {
                                LeaderBoardFragment leaderBoardFragment = (LeaderBoardFragment) this.f$0;
                                LeaderBoardFragment.Companion companion = LeaderBoardFragment.Companion;
                                // The request type is set before requestFromStartWithEndpoint, so
                                // the view model already holds INITIAL when the reload starts.
                                leaderBoardFragment.getViewModel().setRequestType(RequestType.INITIAL);
                                ((LeaderBoardFragment) this.f$0).getViewModel().requestFromStartWithEndpoint(str, apiCallActionData.getPostParams());
                            }
                        }
                    }
                }
            }
        } else if (((LBTopHeaderData) this.f$1) != null && (rightIcon = ((LBTopHeaderData) this.f$1).getLeftIcon()) != null) {
            ActionItemData clickAction = rightIcon.getClickAction();
            if (clickAction != null) {
                Object actionData = clickAction.getActionData();
                if (actionData != null) {
                    // Tracking passes the icon fetched again from f$1 rather than the local
                    // variable; both come from getLeftIcon.
                    ListUtils.trackIconClick(AnalyticsTracker.instance, ((LBTopHeaderData) this.f$1).getLeftIcon());
                    if (actionData instanceof ApiCallActionData) {
                        ApiCallActionData apiCallActionData2 = (ApiCallActionData) actionData;
                        String str2 = apiCallActionData2.getUrl();
                        if (str2 != null) {
                            LeaderBoardFragment leaderBoardFragment2 = (LeaderBoardFragment) this.f$0;
                            LeaderBoardFragment.Companion companion2 = LeaderBoardFragment.Companion;
                            leaderBoardFragment2.getViewModel().setRequestType(RequestType.INITIAL);
                            ((LeaderBoardFragment) this.f$0).getViewModel().requestFromStartWithEndpoint(str2, apiCallActionData2.getPostParams());
                        }
                    }
                }
            }
        }
    }
}
