/*
 * Timeout fallback for the splash: if nothing has initialized it yet, it marks the splash
 * initialized and routes it to start, so routing happens only once.
 */
package app.ui.callbacks;

import com.application.zomato.activities.Splash;

public class SplashTimeoutRunnable implements Runnable {
    public final Splash splash;

    public SplashTimeoutRunnable(Splash splash2) {
        this.splash = splash2;
    }

    @Override
    public void run() {
        if (!this.splash.initialized) {
            this.splash.initialized = true;
            Splash.routeToStart(this.splash);
        }
    }
}
