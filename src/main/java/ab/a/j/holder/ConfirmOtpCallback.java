package ab.a.j.holder;

import app.payment.network.ApiCallback;
import eb.d;
import eb.y;

/**
 * Handles the success or error response to confirming the otp
 */
public class ConfirmOtpCallback extends ApiCallback<Void> {
    public final LinkWalletOtpFragment fragment;
    public ConfirmOtpCallback(LinkWalletOtpFragment linkWalletOtpFragment) {
        fragment = linkWalletOtpFragment;
    }

    @Override
    public void onFailure(d<Void> call, Throwable t) {
        // Any call failure ends the activity with result code 997.
        fragment.activity.setResult(997);
        fragment.activity.finish();
    }

    @Override
    public void onResponse(d<Void> call, y<Void> response) {
        // When response.c() is false nothing happens and the screen stays open.
        if (response.c()) {
            fragment.activity.setResult(999);
            fragment.activity.finish();
        }
    }
}
