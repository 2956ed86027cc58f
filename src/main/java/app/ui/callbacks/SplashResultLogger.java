/*
 * Result callback that only logs a success string through OrderUtils; start and network-error
 * events are ignored, and the splash argument is not kept.
 */
package app.ui.callbacks;

import com.application.zomato.activities.Splash;

import app.actions.api.OrderUtils;
import app.login2.StringResultCallback;

public class SplashResultLogger implements StringResultCallback {
    @Override
    public void onStart() {
    }

    public SplashResultLogger(Splash splash) {
    }

    @Override
    public void onSuccess(String str) {
        OrderUtils.logMessage(str);
    }

    @Override
    public void onNetworkError(String str, String str2) {
    }
}
