/*
 * Click handler for the gold history screen that acts on the GoldHistoryActivity held as an
 * Object. The mode fixed at construction chooses between going back and running the click action
 * attached to the toolbar's right button.
 */
package unnamed;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gold.newgold.history.GoldHistoryActivity;
import com.application.zomato.lorneVio.LorneVioTrackingHelper;
import com.application.zomato.lorneVio.TrackHistoryPageChatTap;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class GoldHistoryClickListener implements View.OnClickListener {
    public final Object activity;
    // 0 goes back, 1 runs the toolbar button's click action
    public final int mode;

    public GoldHistoryClickListener(int i, Object obj) {
        mode = i;
        activity = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                // Modes other than 0 and 1 throw a NullPointerException through throw null.
                throw null;
            }
            ButtonData currentData = ((ZButton) ((GoldHistoryActivity) activity).findCachedView(R.id.toolbarRightButton)).getCurrentData();
            // Nothing happens, not even tracking, unless the button has data and that data carries
            // a click action.
            if (currentData != null) {
                ActionItemData clickAction = currentData.getClickAction();
                if (clickAction != null) {
                    LorneVioTrackingHelper lorneVioTrackingHelper = LorneVioTrackingHelper.INSTANCE;
                    TrackHistoryPageChatTap lorneVioTrackingHelper$trackHistoryPageChatTap$1 = TrackHistoryPageChatTap.INSTANCE;
                    // The tracking task is queued asynchronously before the action is handled, so
                    // it is issued ahead of whatever the action does.
                    lorneVioTrackingHelper.executeAsync(lorneVioTrackingHelper$trackHistoryPageChatTap$1);
                    q8.b0.a.handleActionItemData((GoldHistoryActivity) activity, clickAction, null, 4);
                }
            }
        } else {
            ((GoldHistoryActivity) activity).onBackPressed();
        }
    }
}
