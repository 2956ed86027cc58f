/*
 * Click listener for the reward activity: kind 0 closes the activity, kind 1 sends the activity's
 * button click action to the edition deeplink navigator, and other kinds throw a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.edition.deeplink.EditionDeeplinkRouter;
import com.zomato.library.edition.reward.EditionRewardActivity;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class EditionRewardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((EditionRewardActivity) this.target).finish();
        } else if (i == 1) {
            EditionDeeplinkRouter editionDeeplinkRouter = EditionDeeplinkRouter.INSTANCE;
            // Nothing happens unless the navigator is set and the activity's buttonData and its
            // click action are both non-null. buttonData is read at click time, so it may be
            // filled in after the listener is attached.
            EditionDeeplinkRouter.EditionNavigator editionNavigator = EditionDeeplinkRouter.navigator;
            if (editionNavigator != null) {
                EditionRewardActivity editionRewardActivity = (EditionRewardActivity) this.target;
                ButtonData buttonData = editionRewardActivity.buttonData;
                if (buttonData != null) {
                    ActionItemData clickAction = buttonData.getClickAction();
                    if (clickAction != null) {
                        editionNavigator.handleAction(editionRewardActivity, clickAction, false);
                    }
                }
            }
        } else {
            throw null;
        }
    }

    public EditionRewardClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
