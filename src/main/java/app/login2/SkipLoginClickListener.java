/*
 * Lets the user leave login without signing in. It hides the keyboard first, calls skipLogin(true)
 * on the activity, and then records the tap with the activity's sourceKey.
 */
package app.login2;

import android.view.View;

import app.resources3.KeyboardPaddingHelper;
import com.application.zomato.login.ZomatoActivity;

public class SkipLoginClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public SkipLoginClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardPaddingHelper.hideKeyboard(activity);
        activity.skipLogin(true);
        LoginAnalytics.INSTANCE.trackFeatureTapped("skip_login", activity.sourceKey);
    }
}
