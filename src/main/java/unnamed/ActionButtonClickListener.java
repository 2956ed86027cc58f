/*
 * Click listener that forwards a button's click action to the listener held by an action button
 * view holder; kinds 0 and 1 do exactly the same thing.
 */
package unnamed;

import android.view.View;

import app.ui.kit.base.snippets.action.button.ActionButtonListener;
import app.ui.kit.base.snippets.action.button.ActionButtonViewHolder;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class ActionButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are handled, and any other value throws a
     * NullPointerException through throw null.
     */
    public final int kind;
    /**
     * Must be a ButtonData and payload an ActionButtonViewHolder, or the casts in onClick throw
     * ClassCastException.
     */
    public final Object target;
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ActionItemData clickAction = ((ButtonData) this.target).getClickAction();
            // Nothing happens when the button has no click action or the holder has no listener;
            // the listener is read at click time, so one set after binding is still used.
            if (clickAction != null) {
                ActionButtonListener actionButtonListener = ((ActionButtonViewHolder) this.payload).listener;
                if (actionButtonListener != null) {
                    actionButtonListener.onActionClicked(clickAction);
                }
            }
        } else if (i == 1) {
            ActionItemData clickAction2 = ((ButtonData) this.target).getClickAction();
            if (clickAction2 != null) {
                ActionButtonListener actionButtonListener2 = ((ActionButtonViewHolder) this.payload).listener;
                if (actionButtonListener2 != null) {
                    actionButtonListener2.onActionClicked(clickAction2);
                }
            }
        } else {
            throw null;
        }
    }

    public ActionButtonClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
