/*
 * Click handler for a FeedSnippetHolder that reports to the holder's listener. Kind 1 reports an
 * item click with the person snippet's click action and its tracking data list. Kind 0 reports a
 * cross click with the person id and the same tracking list, and only when a person id exists.
 * Both branches read the wrapper from the holder at click time, and the action or list may be
 * passed as null. Other kinds throw.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.atomiclib.uitracking.TrackingData;

import java.util.List;

import app.feed.snippet.FeedSnippetHolder;
import app.feed.person.PersonSnippetWrapper;

public final class FeedSnippetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FeedSnippetClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Shared default for the tracking list in both branches; it stays null when the wrapper or
        // its snippet data is missing.
        List<TrackingData> list = null;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            FeedSnippetHolder feedSnippetHolder = (FeedSnippetHolder) this.target;
            FeedSnippetHolder.FeedSnippetListener listener = feedSnippetHolder.listener;
            // Without a listener the click is dropped, and neither the click action nor tracking
            // data is read.
            if (listener != null) {
                PersonSnippetWrapper personWrapper = feedSnippetHolder.personWrapper;
                FeedPersonSnippetData feedPersonSnippetData;
                ActionItemData clickAction;
                if (personWrapper != null && (feedPersonSnippetData = personWrapper.snippetData) != null) {
                    clickAction = feedPersonSnippetData.getClickAction();
                } else {
                    clickAction = null;
                }
                PersonSnippetWrapper personWrapper2 = ((FeedSnippetHolder) this.target).personWrapper;
                if (personWrapper2 != null) {
                    // The snippet data is read through its BaseTrackingData type, so only its
                    // tracking list is used here.
                    BaseTrackingData trackingData = personWrapper2.snippetData;
                    if (trackingData != null) {
                        list = trackingData.getTrackingDataList();
                    }
                }
                // Called even when both arguments are null, for example when the holder has no
                // wrapper.
                listener.onFeedSnippetType1ItemClicked(clickAction, list);
            }
            return;
        }
        PersonSnippetWrapper personWrapper3 = ((FeedSnippetHolder) this.target).personWrapper;
        if (personWrapper3 != null) {
            String personId = personWrapper3.getPersonId();
            // With no person id there is nothing to report, so the click is dropped before the
            // listener is checked.
            if (personId != null) {
                FeedSnippetHolder feedSnippetHolder2 = (FeedSnippetHolder) this.target;
                FeedSnippetHolder.FeedSnippetListener listener2 = feedSnippetHolder2.listener;
                if (listener2 != null) {
                    // The wrapper is read from the holder again instead of reusing personWrapper3;
                    // both reads come from the same field.
                    PersonSnippetWrapper personWrapper4 = feedSnippetHolder2.personWrapper;
                    if (personWrapper4 != null) {
                        BaseTrackingData trackingData2 = personWrapper4.snippetData;
                        if (trackingData2 != null) {
                            list = trackingData2.getTrackingDataList();
                        }
                    }
                    listener2.onFeedSnippetType1CrossClicked(personId, list);
                }
            }
        }
    }
}
