package f.b.g.g.livedata;

import android.os.Handler;
import android.os.Looper;

import app.analytics2.AnalyticsBridge;
import app.analytics2.AnalyticsManager;
import app.analytics2.AnalyticsTracker;
import app.http.NetworkHeadersKt;

import com.zomato.commons.logging.ZCrashLogger;

import eb.y;

import java.io.IOException;
import java.util.Objects;

import wa.d0;

public abstract class ApiCallback<T> implements eb.f_2<T> {

    private static String bodyToString(d0 request) {
        try {
            Objects.requireNonNull(request);
            final d0 copy = new d0.a(request).a();
            final xa.f_2 buffer = new xa.f_2();
            copy.d.e(buffer);
            return buffer.r();
        } catch (final IOException e) {
            return "";
        }
    }

    private String getCallName(
            eb.d<T> call) {
        String callUrl = call.W().a_4.i;

        return callUrl.length() > 100 ? callUrl.substring(0, 99) : callUrl;
    }

    private void handleFailure(
            eb.d<T> call, y<T> response) {
        onFailure(call, new Throwable(
                new StringBuilder("API Failure with code ").append(response.a.e).toString()));
    }

    /**
     * Wraps the error with the call name before passing it to onFailureImpl.
     */
    @Override
    public void onFailure(eb.d<T> call, Throwable error) {
        Throwable t = new Throwable(new StringBuilder("Call:")
                .append(getCallName(call))
                .append(", Error:")
                .append(error.getMessage()).toString(),
                error);
        t.setStackTrace(error.getStackTrace());
        onFailureImpl(call, t);
    }

    @Override
    public void onResponse(eb.d<T> call, y<T> response) {
        if (response.a.e == 401) {
            AnalyticsManager instance = AnalyticsManager.getInstance();
            AnalyticsBridge bridge = instance.bridge;
            boolean loggedIn = true;
            if (bridge == null || !bridge.isLoggedIn()) {
                loggedIn = false;
            }
            if (!loggedIn) {
                try {
                    AnalyticsTracker tracker = NetworkHeadersKt.appProvider;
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

        boolean success = response.c() && (response.b != null);
        if (success) {

            onResponseImpl(call, response);
        } else {

            // Server errors are reported only after a short delay.
            boolean serverError = response.a.e >= 500;

            if (serverError) {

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

    public abstract void onFailureImpl(eb.d<T> call, Throwable error);

    public abstract void onResponseImpl(eb.d<T> call, y<T> response);
}
