package shared.base.login.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.utils.ActivityUtils;
import shared.base.login.model.AuthAction;

/** Sign-in helpers of the screens. */
public final class LoginUtils {
    private LoginUtils() {
    }

    /** Opens the action's link from the screen, unless the screen is already going. */
    public static void handleAuthAction(Activity activity, AuthAction action) {
        if (action == null || TextUtils.isEmpty(action.deeplink) || isFinishingOrDestroyed(activity)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.deeplink));
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return ActivityUtils.isFinishingOrDestroyed(activity);
    }
}
