package app.payment.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the payment kit's Retrofit callbacks: subclasses get onResponse and onFailure, either
 * directly or through handleResponse / handleFailure. Java, so that Kotlin subclasses may
 * override onResponse/onFailure with nullable or non-null parameters alike.
 */
public abstract class ApiCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        handleResponse(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handleFailure(call, t);
    }

    public void handleResponse(Call<T> call, Response<T> response) {
    }

    public void handleFailure(Call<T> call, Throwable t) {
    }
}
