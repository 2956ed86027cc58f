package ab.a.j.holder;

import app.payment.network.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the success or error response to confirming the otp
 */
public class ConfirmOtpCallback extends ApiCallback<Void> {
    public final LinkWalletOtpFragment fragment;
    public ConfirmOtpCallback(LinkWalletOtpFragment linkWalletOtpFragment) {
        fragment = linkWalletOtpFragment;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // Any call failure ends the activity with result code 997.
        fragment.activity.setResult(997);
        fragment.activity.finish();
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // When response.isSuccessful() is false nothing happens and the screen stays open.
        if (response.isSuccessful()) {
            fragment.activity.setResult(999);
            fragment.activity.finish();
        }
    }
}
