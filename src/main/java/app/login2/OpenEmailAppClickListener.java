/*
 * Opens an email app when tapped. It first tries a launcher-style selector for the email category,
 * then falls back to a mailto: view intent. Each ActivityNotFoundException is logged, and a toast
 * saying the device cannot open mail is shown where the validity checks allow. The tap is tracked
 * with the activity's email whatever the outcome of the launch.
 */
package app.login2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.resources3.ResourceUtils;
import app.utils.ActivityUtils;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.commons.logging.ZCrashLogger;

public class OpenEmailAppClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public OpenEmailAppClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity context = activity;
        try {
            // makeMainSelectorActivity builds a MAIN intent whose selector requires the APP_EMAIL
            // category, so it opens an email app's main screen rather than a compose screen.
            // NEW_TASK starts that app in its own task.
            Intent emailIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            ZCrashLogger.logException(e);
            if (!ActivityUtils.isActivityValid(context)) {
                Toast.makeText(context, ResourceUtils.getString(R.string.device_does_not_support_open_mail), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // An empty mailto: URI asks any handler of mail links to open. This covers
                    // devices where no app declares the email category.
                    Intent mailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));
                    context.startActivity(mailIntent);
                } catch (ActivityNotFoundException e1) {
                    ZCrashLogger.logException(e1);
                    if (ActivityUtils.isActivityValid(context)) {
                        Toast.makeText(context, ResourceUtils.getString(R.string.device_does_not_support_open_mail), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        // This runs after either branch, so a failed launch is still counted as a tap.
        activity.getAnalytics().
                trackEventWithDetails("OpenEmailAppTapped", "email",
                        activity.email, "");

    }

}
