/*
 * Handles a click by calling onDismiss on the listener held by the holder object. The listener is
 * read at click time, so one set after construction is used. Kinds 0 and 1 do the same.
 */
package unnamed;

import android.view.View;

import app.ui.bottomsheet.DismissListenerHolder;
import app.ui.messageaction.SheetDismissListener;

public final class ElementClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object holder;

    public ElementClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.holder = obj3;
    }

    @Override
    public final void onClick(View clickedView) {
        int i = this.kind;
        if (i == 0) {
            // A null listener makes the click do nothing.
            SheetDismissListener sheetDismissListener = ((DismissListenerHolder) this.holder).listenerRef.element;
            if (sheetDismissListener != null) {
                sheetDismissListener.onDismiss();
            }
        } else if (i != 1) {
            // Any other kind throws a NullPointerException.
            throw null;
        } else {
            SheetDismissListener sheetDismissListener2 = ((DismissListenerHolder) this.holder).listenerRef.element;
            if (sheetDismissListener2 != null) {
                sheetDismissListener2.onDismiss();
            }
        }
    }
}
