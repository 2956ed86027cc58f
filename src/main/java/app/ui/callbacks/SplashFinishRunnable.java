/*
 * Clears the apply_airport_configs session flag, sends the splash activity to login, then finishes
 * it so it leaves the back stack.
 */
package app.ui.callbacks;

import com.application.zomato.activities.Splash;

import app.session.SessionUtils;

public final class SplashFinishRunnable implements Runnable {
    public final Splash splash;

    public SplashFinishRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        SessionUtils.putBoolean("apply_airport_configs", false);
        splash.navigateToLogin();
        splash.finish();
    }
}
