/*
 * Completes the splash flow once a string result arrives. On success it logs the result, saves the
 * device source, queues device registration, refreshes the zalvorix if it already has items,
 * prepares the app for home, and replaces the splash with the home activity. On a network error it
 * falls back to login. Both paths do nothing if the splash is already finishing or destroyed.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.application.zomato.activities.Splash;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.tabbed.home.HomeActivity;
import com.zomato.notifications.workers.AddDeviceWorker;

import app.actions.api.OrderUtils;
import app.zalvorix.ZalvorixRefresher;
import app.zalvorix.ZalvorixRepository;
import app.login2.StringResultCallback;
import app.notifications.config.NotificationConfig;
import app.notifications.data.store.DeviceSourceStore;
import app.resources3.ListUtils;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class SplashNavigationCallback implements StringResultCallback {
    public final Splash splash;

    @Override
    public void onStart() {
    }

    public SplashNavigationCallback(Splash splash2) {
        this.splash = splash2;
    }

    @Override
    public void onSuccess(String str) {
        // The guard keeps a late callback from starting activities from a splash that is closing
        // or already gone.
        if (!this.splash.isFinishing() && !this.splash.isDestroyed()) {
            OrderUtils.logMessage(str);
            Context applicationContext = ZomatoApp.instance.getApplicationContext();
            String source = NotificationConfig.deviceSource;
            if (applicationContext != null) {
                DeviceSourceStore.saveSource(source);
                // Register the device once a network connection is available
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                // Failed runs retry with exponential backoff, starting at 30 seconds.
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AddDeviceWorker.class)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                        .setConstraints(constraints)
                        .build();
                // Unique work with REPLACE means a newer request supersedes any pending one of the
                // same name, so repeated splashes queue only one registration.
                WorkManager.getInstance().enqueueUniqueWork(AddDeviceWorker.WORK_NAME, ExistingWorkPolicy.REPLACE,
                        Collections.singletonList(request));
            }
            // The zalvorix is refreshed only when it already holds items.
            if (!ListUtils.isNullOrEmpty(ZalvorixRepository.instance.items)) {
                ZalvorixRefresher.refresh("zalvorix_api_refresh_source_splash");
            }
            ZomatoApp.instance.prepareForHome();
            Intent intent = new Intent(this.splash, HomeActivity.class);
            intent.addFlags(603979776);
            this.splash.startActivity(intent);
            // Finishing the splash after starting home keeps back navigation from returning to it.
            this.splash.finish();
        }
    }

    @Override
    public void onNetworkError(String str, String str2) {
        if (!this.splash.isFinishing() && !this.splash.isDestroyed()) {
            this.splash.navigated = false;
            this.splash.navigateToLogin();
        }
    }
}
