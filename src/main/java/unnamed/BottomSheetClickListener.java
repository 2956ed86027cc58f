/*
 * Click listener that dismisses the sheet of a bottom-sheet helper activity; kinds 0 and 1 behave
 * the same, and any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.menucart.views.BottomSheetHelperActivity;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The activity whose sheet gets dismissed.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((BottomSheetHelperActivity) this.target).dismissSheet();
        } else if (i == 1) {
            ((BottomSheetHelperActivity) this.target).dismissSheet();
        } else {
            throw null;
        }
    }

    public BottomSheetClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
