/*
 * Click listener for the two buttons of an alert dialog built from AlertActionData: type 0 reads
 * the positive dialog item and type 1 the negative one. When that item exists and is not the
 * default action, it reports the GoldActionData source and the item's type string to the
 * SearchActions listener, if one was given; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import app.quaretix.actions.SearchActions;
import com.library.zomato.ordering.menucart.gold.data.GoldActionData;
import com.zomato.ui.lib.data.action.AlertActionData;
import com.zomato.ui.lib.data.action.DialogActionItem;

public final class GoldDialogClickListener implements View.OnClickListener {
    // 0 handles the positive dialog button, 1 the negative one.
    public final int type;
    public final Object alertActionData;
    /**
     * May be null; it is cast to SearchActions on click, and a null listener gets no callback.
     */
    public final Object actionListener;
    public final Object goldActionData;

    public GoldDialogClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.alertActionData = obj;
        this.actionListener = obj2;
        this.goldActionData = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        // Stays null if the item cannot be read a second time, and is then passed as the action
        // type.
        String str = null;
        if (i != 0) {
            if (i == 1) {
                DialogActionItem negativedialogActionItem = ((AlertActionData) this.alertActionData).getNegativedialogActionItem();
                // Missing items and items flagged as default action are skipped, so no callback
                // fires.
                if (negativedialogActionItem != null && !negativedialogActionItem.isDefaultAction()) {
                    SearchActions actions = (SearchActions) this.actionListener;
                    if (actions != null) {
                        int source = ((GoldActionData) this.goldActionData).getSource();
                        DialogActionItem negativedialogActionItem2 = ((AlertActionData) this.alertActionData).getNegativedialogActionItem();
                        if (negativedialogActionItem2 != null) {
                            str = negativedialogActionItem2.getType();
                        }
                        actions.onGoldDialogActionClicked(source, str);
                    }
                }
            } else {
                throw null;
            }
        } else {
            DialogActionItem postivedialogActionItem = ((AlertActionData) this.alertActionData).getPostivedialogActionItem();
            // Same checks as the negative branch, applied to the positive item.
            if (postivedialogActionItem != null && !postivedialogActionItem.isDefaultAction()) {
                SearchActions actions2 = (SearchActions) this.actionListener;
                if (actions2 != null) {
                    int source2 = ((GoldActionData) this.goldActionData).getSource();
                    DialogActionItem postivedialogActionItem2 = ((AlertActionData) this.alertActionData).getPostivedialogActionItem();
                    if (postivedialogActionItem2 != null) {
                        str = postivedialogActionItem2.getType();
                    }
                    actions2.onGoldDialogActionClicked(source2, str);
                }
            }
        }
    }
}
