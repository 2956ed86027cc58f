/*
 * Once logout finishes, schedules a SplashFinishRunnable on the main looper after 100 ms, storing
 * both the handler and the runnable in the splash activity's fields.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.application.zomato.activities.Splash;

import app.session.LogoutCallback;

public final class SplashDelayedCallback implements LogoutCallback {
    public final Splash splash;

    public SplashDelayedCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onLogoutFinished() {
        splash.handler = new Handler(Looper.getMainLooper());
        splash.delayedRunnable = new SplashFinishRunnable(splash);
        splash.handler.postDelayed(splash.delayedRunnable, 100L);
    }
}
