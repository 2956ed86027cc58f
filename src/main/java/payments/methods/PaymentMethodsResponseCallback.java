/*
 * Turns the reply to a payment-method preference update into a PaymentMethodsCallback result, and
 * reloads the list through the given fragment when the server reports success.
 */
package payments.methods;

import payments.zomato.paymentkit.models.GSONGenericResponseObject;

import retrofit2.Response;

import f.b.g.g.livedata.ApiCallback;

public class PaymentMethodsResponseCallback extends ApiCallback<GSONGenericResponseObject.GsonGenericResponseContainer> {
    public final PaymentMethodsFragment fragment;
    public final PaymentMethodsFragment.PaymentMethodsCallback callback;

    public PaymentMethodsResponseCallback(PaymentMethodsFragment fragment, PaymentMethodsFragment.PaymentMethodsCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onFailureImpl(retrofit2.Call<GSONGenericResponseObject.GsonGenericResponseContainer> call, Throwable t) {
        callback.onFailure(null);
    }

    @Override
    public void onResponseImpl(retrofit2.Call<GSONGenericResponseObject.GsonGenericResponseContainer> call, Response<GSONGenericResponseObject.GsonGenericResponseContainer> response) {
        if (response.isSuccessful() && response.body() != null) {
            GSONGenericResponseObject genericResponseObj = response.body().getResponseContainer();
            if (genericResponseObj == null) {
                callback.onFailure(null);
                return;
            }
            if ("success".equals(genericResponseObj.getStatus())) {
                callback.onSuccess(genericResponseObj.getMessage());
                fragment.reload();
            } else {
                callback.onFailure(genericResponseObj.getMessage());
            }
        } else
            callback.onFailure(null);
    }
}
