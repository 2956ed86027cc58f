/*
 * On tap, logs the continue-with-more feature tap and shows the activity's more-login sheet as a
 * fragment tagged MoreLoginBottomSheet. The sheet is added at most once.
 */
package app.login2;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.application.zomato.login.ZomatoActivity;

public final class MoreLoginClickListener implements View.OnClickListener {

    public final ZomatoActivity activity;

    public MoreLoginClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ZomatoActivity currentActivity = activity;
        LoginAnalytics.INSTANCE.trackFeatureTapped("continue_with_more", currentActivity.sourceKey);

        // The tap is logged even here, but no fragment is added to an activity that is finishing
        // or destroyed.
        if (currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            return;
        }

        // Pending transactions are run first so that a sheet added by an earlier, still-pending
        // tap is seen by the tag lookup and is not added twice.
        currentActivity.getSupportFragmentManager().executePendingTransactions();
        if (currentActivity.moreLoginSheet != null && currentActivity.getSupportFragmentManager().findFragmentByTag("MoreLoginBottomSheet") == null) {
            FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(currentActivity.moreLoginSheet, "MoreLoginBottomSheet");
            fragmentTransaction.commit();
        }
    }
}
