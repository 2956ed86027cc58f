/*
 * On a login-config network failure, logs an analytics event built from the second error string,
 * then routes the splash to its start path unless it is already initialized.
 */
package app.ui.callbacks;

import com.application.zomato.activities.Splash;

import app.analytics.AnalyticsUtils;
import app.login2.LoginCallback;

public class SplashLoginFailureListener implements LoginCallback {
    public final Splash splash;

    public SplashLoginFailureListener(Splash splash2) {
        this.splash = splash2;
    }

    @Override
    public void onNetworkError(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append(", ");
        sb.append((String) null);
        AnalyticsUtils.logEvent("LoginConfigAPIFailure", sb.toString());
        // The initialized flag is shared with SplashTimeoutRunnable, so whichever of the two runs
        // first does the routing.
        if (!this.splash.initialized) {
            this.splash.initialized = true;
            Splash.routeToStart(this.splash);
        }
    }

    @Override
    public void onStart() {
    }
}
