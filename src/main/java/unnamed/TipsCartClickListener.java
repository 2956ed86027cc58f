/*
 * Handles the two buttons on the failure overlay (R.id.pg_failure) of a TipsCartBottomSheet.
 * Variant 0 asks the sheet's TipsCartView to retry and variant 1 asks it to go back. In both cases
 * the overlay is then hidden, even when the view model is null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import app.tips.cart.TipsCartView;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet;

public final class TipsCartClickListener implements View.OnClickListener {
    /** Selects which of the payment failure buttons this listener handles. */
    public final int variant;
    /**
     * The TipsCartBottomSheet whose viewModel and view are used on each click.
     */
    public final Object target;
    public final Object extra;

    public TipsCartClickListener(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i == 0) {
            TipsCartView tipsCartView = ((TipsCartBottomSheet) this.target).viewModel;
            if (tipsCartView != null) {
                tipsCartView.showRetry();
            }
            // requireView throws IllegalStateException when the sheet's view has not been created.
            // The overlay is hidden only after retry has been requested.
            FrameLayout frameLayout = (FrameLayout) ((TipsCartBottomSheet) this.target).requireView().findViewById(R.id.pg_failure);
            frameLayout.setVisibility(View.GONE);
        } else if (i == 1) {
            TipsCartView tipsCartView2 = ((TipsCartBottomSheet) this.target).viewModel;
            if (tipsCartView2 != null) {
                tipsCartView2.goBack();
            }
            // The same hiding step as for retry, run after goBack.
            FrameLayout frameLayout2 = (FrameLayout) ((TipsCartBottomSheet) this.target).requireView().findViewById(R.id.pg_failure);
            frameLayout2.setVisibility(View.GONE);
        } else {
            // Any variant other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
