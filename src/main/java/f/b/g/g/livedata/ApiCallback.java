/*
 * Retrofit callback base that sorts each result before subclasses see it. Successful responses
 * with a body go to onResponseImpl; transport errors and unsuccessful statuses all reach
 * onFailureImpl with the call URL added to the message. A 401 while the user is not logged in is
 * dropped after an analytics event, so neither hook runs. Status codes of 500 and above are
 * reported after a delay on the main thread.
 */
package f.b.g.g.livedata;

import android.os.Handler;
import android.os.Looper;

import app.analytics2.AnalyticsBridge;
import app.analytics2.AnalyticsManager;
import app.analytics2.AnalyticsTracker;
import app.http.NetworkHeadersKt;

import com.zomato.commons.logging.ZCrashLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Request;
import okio.Buffer;

public abstract class ApiCallback<T> implements Callback<T> {

    /**
     * Reads the request body into a UTF-8 string through an okio Buffer; an IOException gives an
     * empty string. The request must have a body.
     */
    private static String bodyToString(Request request) {
        try {
            Objects.requireNonNull(request);
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

    /**
     * Shortens the URL for error messages: URLs longer than 100 characters are cut to their first
     * 99.
     */
    private String getCallName(
            Call<T> call) {
        String callUrl = call.request().url().toString();

        return callUrl.length() > 100 ? callUrl.substring(0, 99) : callUrl;
    }

    /**
     * Builds a Throwable carrying only the status code, e.g. API Failure with code 404, and routes
     * it through onFailure so it gets the same call-name prefix.
     */
    private void handleFailure(
            Call<T> call, Response<T> response) {
        onFailure(call, new Throwable(
                new StringBuilder("API Failure with code ").append(response.code()).toString()));
    }

    /**
     * Wraps the error with the call name before passing it to onFailureImpl.
     */
    @Override
    public void onFailure(Call<T> call, Throwable error) {
        // The message becomes Call: plus the URL, then , Error: plus the original message. The
        // original error is kept as the cause and its stack trace copied, so logs point at where
        // it failed and not here.
        Throwable t = new Throwable(new StringBuilder("Call:")
                .append(getCallName(call))
                .append(", Error:")
                .append(error.getMessage()).toString(),
                error);
        t.setStackTrace(error.getStackTrace());
        onFailureImpl(call, t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == 401) {
            AnalyticsManager instance = AnalyticsManager.getInstance();
            AnalyticsBridge bridge = instance.bridge;
            boolean loggedIn = true;
            // A missing bridge counts as logged out.
            if (bridge == null || !bridge.isLoggedIn()) {
                loggedIn = false;
            }
            if (!loggedIn) {
                try {
                    AnalyticsTracker tracker = NetworkHeadersKt.appProvider;
                    // The event is sent only when a tracker is set; either way the response ends
                    // here without reaching onResponseImpl or onFailureImpl.
                    if (tracker != null) {
                        tracker.onEvent("API_Authentication_failed");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                    return;
                }
            }
        }

        // A 2xx response with no body, such as a 204, takes the failure path.
        boolean success = response.isSuccessful() && (response.body() != null);
        if (success) {

            onResponseImpl(call, response);
        } else {

            // Server errors are reported only after a short delay.
            boolean serverError = response.code() >= 500;

            if (serverError) {

                // Posting to the main looper runs the failure callback on the main thread after
                // 2500 ms, whichever thread delivered the response.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        handleFailure(call, response);
                    }
                }, 2500);

            } else {

                handleFailure(call, response);
            }
        }
    }

    public abstract void onFailureImpl(Call<T> call, Throwable error);

    public abstract void onResponseImpl(Call<T> call, Response<T> response);
}
