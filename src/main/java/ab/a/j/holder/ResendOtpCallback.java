/*
 * Answers the resend request sent in track-id mode: a failed call sets result 997 and finishes the
 * host activity.
 */
package ab.a.j.holder;

import app.payment.network.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback for resending the otp; finishes with an error result on failure.
 */
public class ResendOtpCallback extends ApiCallback<Void> {
    public final LinkWalletOtpFragment fragment;

    public ResendOtpCallback(LinkWalletOtpFragment linkWalletOtpFragment) {
        fragment = linkWalletOtpFragment;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        fragment.activity.setResult(997);
        fragment.activity.finish();
    }

    /**
     * A response of any status changes nothing here.
     */
    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {

    }
}
