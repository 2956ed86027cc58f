/*
 * Result callback for a login request. onStart shows a please-wait progress dialog. On success it
 * logs the response, dismisses the dialog and calls finishAndNavigateHome with the activity's
 * fromSplash, check and triggerIdentifier fields. On error it dismisses the dialog and shows a
 * toast.
 */
package app.login2;

import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;

import app.auth.token.NetworkUtils;
import app.resources3.ResourceUtils;
import app.actions.api.OrderUtils;

public class LoginRequestCallback implements StringResultCallback {
    public final ZomatoActivity activity;

    public LoginRequestCallback(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Results that arrive after the activity is destroyed are dropped, so no dialog or
        // navigation touches a dead activity.
        if (activity.isActivityDestroyed()) {
            return;
        }

        OrderUtils.logMessage(response);
        activity.dismissProgressDialog();
        // Handle screen navigation
        activity.getAnalytics().finishAndNavigateHome(activity.fromSplash
                , activity.checkZomatoActivity
                , activity.triggerIdentifier);
    }

    @Override
    public void onStart() {
        activity.showProgressDialog(ResourceUtils.getString(R.string.please_wait));
    }

    @Override
    public void onNetworkError(String errorMessage, String errorCode) {
        if (activity.isActivityDestroyed()) {
            return;
        }
        activity.dismissProgressDialog();

        // the given error message is not shown, only the generic one
        String errorMsg = ResourceUtils.getString(NetworkUtils.isNetworkAvailable(activity) ? R.string.something_went_wrong_generic : R.string.no_internet_connection);

        // The toast text depends on connectivity at the time of the error: a generic error when
        // online, a no-internet message when offline.
        activity.showToastMessage(errorMsg);
    }
}
