/*
 * Handles taps on the payment-failure overlay of LorneVioV3CartFragment: mode 0 asks the
 * fragment's view model to retry, mode 1 tells it to dismiss the failure, and either way the
 * pgFailure overlay is then hidden.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.lorneVioV3.LorneVioV3CartFragment;

public final class PaymentFailureClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds the cart fragment; it is cast to LorneVioV3CartFragment on each click, so any other
     * type fails there with a ClassCastException.
     */
    public final Object fragment;
    public final Object host;

    public PaymentFailureClickListener(int mode, Object fragment, Object host) {
        this.mode = mode;
        this.fragment = fragment;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                LorneVioV3CartFragment cartFragment = (LorneVioV3CartFragment) this.fragment;
                cartFragment.getViewModel().dismissPaymentFailure();
                FrameLayout frameLayout = ((LorneVioV3CartFragment) this.fragment).getBinding().pgFailure;
                // In both modes the overlay is hidden only after the view model
                // has been told.
                frameLayout.setVisibility(View.GONE);
                return;
            }
            // Modes other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        LorneVioV3CartFragment cartFragment2 = (LorneVioV3CartFragment) this.fragment;
        cartFragment2.getViewModel().onRetry();
        FrameLayout frameLayout2 = ((LorneVioV3CartFragment) this.fragment).getBinding().pgFailure;
        frameLayout2.setVisibility(View.GONE);
    }
}
