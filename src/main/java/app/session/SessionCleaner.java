/*
 * Signs the user out in two layers. logout signs out of Branch, Facebook and voice push and
 * captures the stored access token. It then either routes through the shared login helper, when
 * OAuth is on and a refresh token exists, or runs LogoutTask and clearUserSession at once.
 * clearUserSession resets session preferences, cancels notifications, wipes location, order and UI
 * state, and schedules device re-registration; each of its two try blocks logs and swallows its
 * own failures. LogoutTask optionally posts the server logout on a pool thread, unregisters the
 * push token, then notifies the LogoutCallback.
 */
package app.session;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import app.cache.ResponseCache;
import app.cleanup.ZAppCleanup;
import app.login2.AuthListenerHolder;
import base.api.data.session.state.SessionStore;
import com.application.zomato.R;
import login.flow.LoginAction;
import login.flow.LoginHelper;
import app.auth.listeners.AuthCallbacks;
import app.activity.ActivityTracker;
import app.analytics2.EventTracker;
import app.http.NetworkConfig;
import app.http.utils.NetworkUtils;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.notifications.config.NotificationConfig;
import app.notifications.data.store.DeviceSourceStore;
import base.ui.views.aerobar.stack.AeroBarStackHolder;
import app.voice.push.VoiceMessageHandler;
import app.actions.api.GiftingContextHolder;
import ordering.network.OrderNetworkHelper;
import ordering.restaurant.RestaurantContextHolder;

import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.db.ZLocationDB;
import com.application.zomato.user.usermanager.UserManager;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessaging;
import com.library.zomato.chat.UnifiedChatHelper;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.notifications.workers.AddDeviceWorker;

import com.facebook.login.LoginManager;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;


import kotlin.jvm.internal.Intrinsics;

import okhttp3.FormBody;

public class SessionCleaner {

    /**
     * The activity may be null; the application context then supplies the notification service. An
     * exception in the first block skips that block's remaining steps but is logged, and the
     * second block still runs.
     */
    public static void clearUserSession(final Activity activity) {

        try {
            // Tokens and profile values are blanked before any step that can throw. A failure
            // further down still leaves no credentials in these preference keys.
            PrefsHelper.putInt("uid", 0);

            PrefsHelper.putString("thumbUrl", "");
            PrefsHelper.putString("access_token", "");
            PrefsHelper.putString("zomato_access_token", "");
            PrefsHelper.putString("zomato_refresh_token", "");
            PrefsHelper.putString("token_expires_at", "");
            PrefsHelper.putString("access_token_type", "");
            PrefsHelper.putLong("token_last_updated_at", 0);
            PrefsHelper.putString("email", "");
            PrefsHelper.putString("access_uuid", "");

            NetworkConfig.setPrimaryName("");
            PrefsHelper.remove("access_uuid");
            PrefsHelper.putString("vanity_url", "");

            PrefsHelper.putLong("last_speeddial_call", 0);

            PrefsHelper.remove("vanity_url");
            PrefsHelper.remove("username");
            PrefsHelper.remove("zCreditBalance");
            PrefsHelper.remove("zCreditBalanceAmount");

            PrefsHelper.putBoolean("facebook_post_permission", false);
            PrefsHelper.putBoolean("post_to_facebook_flag", false);
            PrefsHelper.putBoolean("facebook_connect_flag", false);
            PrefsHelper.putBoolean("CURRENTLY_CHECKED_IN", false);
            PrefsHelper.remove("CURRENTLY_CHECKED_IN");
            PrefsHelper.remove("LAST_CHECKIN_TIMESTAMP");

            PrefsHelper.putBoolean("onlineOrderingEnabled", false);
            PrefsHelper.remove("onlineOrderingEnabled");

            PrefsHelper.putBoolean("mezzo_exist", false);
            PrefsHelper.remove("mezzo_exist");
            PrefsHelper.remove("user_updated_entity_time");
            PrefsHelper.remove("user_updated_city_time");
            PrefsHelper.remove("CHECKIN_TIMESTAMP");
            PrefsHelper.remove("CHECKIN_RESNAME");
            PrefsHelper.remove("CHECKIN_RESID");
            PrefsHelper.remove("CHECKIN_RESIMAGE");
            PrefsHelper.remove("delivery_alias");
            PrefsHelper.remove("isFoodAtWorkLinkedKey");
            PrefsHelper.putBoolean("gold_mode_status", false);
            PrefsHelper.remove("menu_filter_config");
            PrefsHelper.remove("o2_history_page_type");
            OrderNetworkHelper.clearOrders();


            NotificationManager notificationManager = null;
            if (activity != null) {
                notificationManager = (NotificationManager) activity
                        .getSystemService(Context.NOTIFICATION_SERVICE);
            } else {
                notificationManager = (NotificationManager) ZomatoApp.instance
                        .getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
            }

            // If getSystemService returns null, this call throws. The catch below then skips every
            // later step of the block, including worker scheduling and ZAppCleanup.
            notificationManager.cancelAll();

            ResponseCache.clearExpired();

            ZLocationDB.database.getLocationDao().clearAll();
            PrefsHelper.putString("book_user_name", "");
            PrefsHelper.putString("book_user_phone", "");
            PrefsHelper.putBoolean("book_user_phone_verified", false);
            PrefsHelper.putString("book_user_email", "");

            // Schedule AddDeviceWorker to run once the network is connected
            if (activity == null) {
                // Both branches build the same request. Without an activity, scheduling is skipped
                // when the application context is null.
                Context applicationContext = ZomatoApp.instance.getApplicationContext();
                String source = NotificationConfig.deviceSource;
                if (applicationContext != null) {
                    DeviceSourceStore.saveSource(source);
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();
                    // A worker that asks to retry waits 30 000 ms first, and each further wait
                    // doubles: about 30 s, 60 s, 120 s, within WorkManager's backoff limit.
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(AddDeviceWorker.class)
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                            .setConstraints(constraints)
                            .build();
                    // The cast to WorkManagerImpl lets the code build a WorkContinuationImpl
                    // directly, instead of going through the public enqueue calls.
                    WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance();
                    List<OneTimeWorkRequest> workRequests = Collections.singletonList(workRequest);
                    // The work is enqueued as unique work with REPLACE, so a pending
                    // AddDeviceWorker under the same name is cancelled and replaced. Repeated
                    // logouts never stack registrations.
                    new WorkContinuationImpl(workManager, AddDeviceWorker.uniqueWorkName,
                            ExistingWorkPolicy.REPLACE, workRequests).enqueue();
                }
            } else {
                String source = NotificationConfig.deviceSource;
                DeviceSourceStore.saveSource(source);
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(AddDeviceWorker.class)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                        .setConstraints(constraints)
                        .build();
                WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance();
                List<OneTimeWorkRequest> workRequests = Collections.singletonList(workRequest);
                new WorkContinuationImpl(workManager, AddDeviceWorker.uniqueWorkName,
                        ExistingWorkPolicy.REPLACE, workRequests).enqueue();
            }

            // Clear stack when user logs out
            if (AeroBarStackHolder.stack != null) {
                AeroBarStackHolder.stack.clear();
            }
            // This runs last in the block, so it is skipped whenever any earlier step throws.
            ZAppCleanup.cleanup();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }

        try {
            // A separate try block lets these in-memory resets and the token wipe happen even
            // after a failure above.
            RestaurantContextHolder.currentContext = null;
            // areEqual(null, x) is true only when x is null. The gifting params are therefore
            // cleared only when the GIFTING source value is non-null.
            if (!Intrinsics.areEqual(
                    null,
                    LocationSearchSource.GIFTING.getSource()
            )) {
                GiftingContextHolder.contextualParams = null;
            }
            UserManager userManager = UserManager.instance;
            // LiveData.setValue must be called on the main thread. From any other thread it
            // throws, the catch logs it, and SessionStore keeps its token.
            UserManager.goldUserLiveData.setValue(null);

            SessionStore.setAccessToken("");
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * The callback may be null; when given, it runs only after LogoutTask finishes. In the OAuth
     * path the callback object below starts that task only from onNetworkError.
     */
    public static void logout(final Activity activity, final LogoutCallback callback) {
        PrefsHelper.putInt("uid", 0);

        // Remove listeners
        ActivityTracker.listener = null;

        // Logout from branch
        // The SDK's logout checks its own state; with no listener a failed check is dropped.
        Branch branch = Branch.getAutoInstance(ZomatoApp.instance, true);
        branch.logout();

        LoginManager.getInstance().logOut();

        final UnifiedChatHelper chatHelper = UnifiedChatHelper.INSTANCE;
        // The chat user and client ids are removed so that a later sign-in does not reuse them.
        PrefsHelper.remove("unified-chat-user-id");
        PrefsHelper.remove("unified-chat-client-id");

        // The voice handler is unregistered with its own access token and the stored VoIP FCM
        // token, or an empty string when none is stored.
        VoiceMessageHandler voiceMessageHandler = new VoiceMessageHandler();
        voiceMessageHandler.unregisterDevice(voiceMessageHandler.getAccessToken(),
                PrefsHelper.getString("voip_fcm_token", ""));

        // The token is read before clearUserSession blanks it, so the task posts the real token.
        // Reading it after clearUserSession would send an empty string.
        String accessToken = PrefsHelper.getString("access_token", "");

        try {
            // The OAuth path needs both the flag and a non-empty refresh token. A missing or empty
            // refresh token falls to the plain path.
            if (PrefsHelper.getBoolean("oauth_enabled", false)
                    && !TextUtils.isEmpty(PrefsHelper
                            .getString("zomato_refresh_token",
                                    ""))) // OAUTH ENABLED
            {
                // The shared login helper is created on first use and stored back so that later
                // calls reuse it.
                LoginHelper authClient = AuthListenerHolder.listener;
                if (authClient == null) {
                    authClient = new LoginHelper();
                    AuthListenerHolder.listener = authClient;
                }
                authClient.onAction(new LoginAction.Logout(new AuthCallbacks() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onNetworkError(String errorMessage, String statusCode) {
                        // isLogoutOnly true makes the task skip posting the server logout; it only
                        // resets the user-search cache and unregisters the push token.
                        new LogoutTask(callback, true).executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, accessToken);
                        clearUserSession(activity);
                    }

                }));
            } else // OAUTH DIABLED
            {
                // isLogoutOnly false makes the task also post the token to the logout endpoint.
                // The task is started first, and clearUserSession then runs on this thread while
                // the task is in flight.
                new LogoutTask(callback, false).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, accessToken);
                clearUserSession(activity);
            }

        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }

    }

    /**
     * Runs the network and push-token side of logout off the main thread; params[0] must be the
     * access token. Its result is built, but onPostExecute ignores it and only notifies the
     * listener.
     */
    public static class LogoutTask extends AsyncTask<String, Void, Object[]> {
        public LogoutCallback listener;
        public boolean isLogoutOnly;

        public LogoutTask(LogoutCallback listener, boolean isLogoutOnly) {
            this.listener = listener;
            this.isLogoutOnly = isLogoutOnly;
        }

        @Override
        public Object[] doInBackground(String... params) {
            Object[] result = null;
            try {

                // The cached friends-only user search for the current language is overwritten with
                // an empty list under the TAG_USERS tag, with 3600 as the last argument.
                ResponseCache.saveToCache(NetworkConfig.getServer() + "usersearch.json?q=&friends_only=1"
                                + NetworkUtils.getLangQuery(), new ArrayList<>(),
                        "TAG_USERS",
                        3600);

                FormBody.Builder p = new FormBody.Builder();
                String token = params[0];

                p.add("access_token", token);
                p.add("client_id", NetworkConfig.getClientId());

                // The task returns this preset status and message pair when isLogoutOnly is true,
                // or when the server call throws before replacing it.
                result = new String[]{"failed", ResourceUtils.getString(R.string.could_not_logout)};
                try {
                    if (!isLogoutOnly) {
                        result = PostWrapper
                                .dispatchAction(NetworkConfig.getServer() + "logout.json",
                                        p.build(), "logout");
                    }

                    // Tasks.await blocks this pool thread until Firebase returns the token. If it
                    // fails, the error is logged and the already-set result is still returned.
                    String fcmRegId = com.google.android.gms.tasks.Tasks.await(FirebaseMessaging.getInstance().getToken());
                    // Unregister the FCM token from CleverTap push when logout happens
                    CleverTapAPI cleverTapAPI = EventTracker.getCleverTapApi();
                    if (cleverTapAPI != null) {
                        // Passing false marks this FCM token as unregistered for CleverTap push.
                        cleverTapAPI.pushFcmRegistrationId(fcmRegId, false);
                    }

                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
                return result;
            } catch (Exception e) {
                // Only failures before the preset pair is assigned land here, such as an empty
                // params array. The task then returns null.
                ZCrashLogger.logException(e);
            }
            return result;
        }

        @Override
        public void onPostExecute(Object[] result) {
            // Runs on the main thread. The result is not passed on, so callers learn only that
            // logout finished, not whether the server accepted it.
            if (listener != null) {
                listener.onLogoutFinished();
            }
        }
    }
}
