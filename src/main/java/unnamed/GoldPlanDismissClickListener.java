/*
 * Dismisses the GoldPlanBottomSheetFragment held in f$0 on any click. Codes 0 and 1 do the same
 * thing, and any other code throws a NullPointerException when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment;

public final class GoldPlanDismissClickListener implements View.OnClickListener {
    public final int $t;
    public final Object f$0;

    public GoldPlanDismissClickListener(int i, Object obj) {
        this.$t = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$t;
        if (i != 0) {
            if (i == 1) {
                ((GoldPlanBottomSheetFragment) this.f$0).dismiss();
                return;
            }
            throw null;
        }
        ((GoldPlanBottomSheetFragment) this.f$0).dismiss();
    }
}
