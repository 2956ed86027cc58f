/*
 * Runs the launch screen: onCreate starts timing traces, fills the static-string cache in the
 * background, publishes launcher shortcuts, schedules sync, resets an expired session, starts a
 * Branch session, posts a one-second timeout, asks which logins are allowed, applies the saved
 * language and may start a location fetch. Each Branch result is handed to DeeplinkTask, which
 * resolves a deep link off the main thread and then stores and broadcasts it. routeToStart sends a
 * user with id 0 to login and anyone else to the home screen. The navigated flag, the handler and
 * the location observer are shared state that onDestroy clears.
 */
package com.application.zomato.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.language.data.StaticMessageDbWrapperPopulateStaticStringsCache1;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.location.BaseLocationManager;
import com.zomato.appshortcuts.internal.ShortcutImplSetShortcuts1;
import com.zomato.commons.logging.ZCrashLogger;

import app.auth.token.NetworkUtils;
import core.common.session.SessionConfig;
import core.common.session.SessionManager;
import core.common.shortcuts.models.ShortcutModel;
import core.common.shortcuts.api.ShortcutRegistry;
import core.common.shortcuts.impl.ShortcutImpl;
import app.core.ui.common.vernacular.VernacularStrings;
import app.http.NetworkHeadersKt;
import app.resources3.PrefsHelper;
import app.tracing.TraceManager;
import app.session.SessionCleaner;
import app.cache.LoginUtils;
import app.locale.LocaleUtils;
import app.login2.AllowedLoginsCallback;
import app.login2.LoginApi;
import app.login2.LoginRepository;
import app.ui.callbacks.SplashResultLogger;
import app.ui.callbacks.SplashDelayedCallback;
import app.ui.callbacks.SplashLoginFailureListener;
import app.ui.callbacks.SplashTimeoutRunnable;
import app.analytics.AnalyticsUtils;
import app.session.SessionUtils;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;
import app.search.listeners.DeeplinkCache;
import app.location.LocationCacheManager;
import app.location.LocationObserver;
import app.actions.api.OrderUtils;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;


import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public class Splash extends AppCompatActivity implements LocationObserver {
    public static final int defaultValue;
    /**
     * Timeout posted in onCreate, kept in a field so onDestroy can remove that exact instance from
     * the handler.
     */
    public Runnable delayedRunnable;
    /**
     * Wall-clock milliseconds taken just before the timeout is posted.
     */
    public long startTime;
    /**
     * Set by the first navigateToLogin call, so a second call, say from the timeout and from a
     * login callback, starts no second login screen.
     */
    public boolean navigated = false;
    public boolean initialized = false;

    static {
        defaultValue = 0;
    }

    /**
     * A user id of 0 means no signed-in user, so the method stops after navigateToLogin; otherwise
     * the order SDK is set up before the home screen starts. This path does not set navigated.
     */
    public static void routeToStart(Splash splash) {
        if (SessionUtils.getUserId() == 0) {
            splash.navigateToLogin();
            return;
        }
        ZomatoApp.instance.initOrderSdk();
        Intent intent = new Intent(splash, HomeActivity.class);
        intent.addFlags(603979776);
        splash.startActivity(intent);
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        splash.finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        if (VernacularStrings.INSTANCE.isStaticStringsDisabled()) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(VernacularStrings.INSTANCE.wrap(newBase));
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        Double d;
        LocationCacheManager.Companion locationCache = LocationCacheManager.Companion;
        BaseLocationManager baseLocationManager = locationCache.getInstance().locationStore;
        Double d2 = null;
        if (location != null) {
            d = Double.valueOf(location.getLatitude());
        } else {
            d = null;
        }
        if (location != null) {
            d2 = Double.valueOf(location.getLongitude());
        }
        if (!(d == null || d2 == null)) {
            AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
            builder.eventName = "SplashLocationSetEvent";
            builder.var1 = d.toString();
            builder.var2 = d2.toString();
            AnalyticsTracker.track(builder.build(), "");
        }
        baseLocationManager.setLastNetworkLocation(location);
        locationCache.getInstance().removeDeviceLocationObserver(this);
    }

    @Override
    public void onLocationError(String str) {
        LocationCacheManager.Companion locationCache = LocationCacheManager.Companion;
        locationCache.getInstance().reportFetchFailure(getLocalClassName(), str);
        locationCache.getInstance().removeDeviceLocationObserver(this);
    }

    /**
     * Both start traces are stopped before leaving. The fromSplash and freshstart extras tell the
     * login screen it was opened from a fresh launch.
     */
    public final void navigateToLogin() {
        if (!this.navigated) {
            this.navigated = true;
            TraceManager.stopTrace("app_warm_start");
            TraceManager.stopTrace("app_cold_start");
            Intent createIntent = ZomatoActivity.createIntent(this, "SplashScreen");
            createIntent.putExtra("fromSplash", true);
            createIntent.putExtra("freshstart", true);
            startActivity(createIntent);
            finish();
        }
    }

    /**
     * Inner, non-static task that holds a reference to the activity. Resolution runs on a worker
     * thread, and storing plus broadcasting happen in onPostExecute on the main thread.
     */
    public class DeeplinkTask extends AsyncTask<String, Void, String> {
        public BranchError branchError;
        public JSONObject deeplinkData;

        public DeeplinkTask(JSONObject jSONObject, BranchError gVar) {
            this.deeplinkData = jSONObject;
            this.branchError = gVar;
        }

        @Override
        public String doInBackground(String... strArr) {
            JSONObject jSONObject;
            String str = null;
            if (this.branchError == null && (jSONObject = this.deeplinkData) != null) {
                try {
                    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                    builder.eventName = "branch_deeplink_received";
                    builder.var1 = this.deeplinkData.has("jumbo_key_name") ? this.deeplinkData.getString("jumbo_key_name") : "";
                    builder.var2 = this.deeplinkData.has("deeplink_url") ? this.deeplinkData.getString("deeplink_url") : "";
                    builder.var3 = this.deeplinkData.toString();
                    builder.send();
                    if (jSONObject.has("deeplink_url")) {
                        String string = this.deeplinkData.getString("deeplink_url");
                        // getString throws JSONException when ~referring_link is absent, so such a
                        // payload is logged by the catch below and never resolved.
                        PrefsHelper.putString("DEEPLINK_TRACKING_URL_KEY", this.deeplinkData.getString("~referring_link"));
                        if (this.deeplinkData.has("+match_guaranteed")) {
                            boolean z = this.deeplinkData.getBoolean("+match_guaranteed");
                            // Web-view links without a guaranteed match are rejected while the flag is on.
                            if (!NetworkHeadersKt.initialized || z || (!string.contains("foodapp.example/u_wv") && !string.contains("www.foodapp.example%2Fu_wv"))) {
                                // Example: with the flag on and a false match, a URL containing
                                // foodapp.example/u_wv goes to the reject branch. The second
                                // pattern is the same path with the slash percent-encoded as %2F,
                                // so encoded nested links are caught too. Any other URL is
                                // resolved.
                                str = LoginUtils.resolveDeeplink(string, z);
                            } else {
                                AnalyticsEvent.Builder builder2 = AnalyticsEvent.builder();
                                builder2.eventName = "branch_deeplink_received";
                                builder2.var1 = "Rejected due to no match guaranteed";
                                builder2.var2 = this.deeplinkData.toString();
                                builder2.send();
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Any missing or mistyped key ends the attempt before resolveDeeplink, so the
                    // task returns null.
                    ZCrashLogger.logException(e);
                }
            } else if (this.branchError != null) {
                AnalyticsEvent.Builder builder3 = AnalyticsEvent.builder();
                builder3.eventName = "branch_deeplink_error";
                BranchError gVar = this.branchError;
                builder3.var1 = gVar.getMessage();
                builder3.var2 = String.valueOf(gVar.getErrorCode());
                builder3.send();
            }
            return str;
        }

        @Override
        public void onPostExecute(String str) {
            String str2 = str;
            Activity activity = Splash.this;
            int i = Splash.defaultValue;
            if (!TextUtils.isEmpty(str2) && activity.getApplicationContext() != null) {
                PrefsHelper.putString("DEEPLINK_URL_KEY", str2);
                Intent intent = new Intent("deferred-deeplink-local-broadcast");
                intent.putExtra("deeplink_url", str2);
                LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // app_warm_start is stopped in navigateToLogin. splash_oncreate is stopped once the Branch
        // session is started below.
        TraceManager.startTrace("app_warm_start");
        TraceManager.startTrace("splash_oncreate");
        // Launched on the IO dispatcher before super.onCreate, so filling the static-string cache
        // does not block the main thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StaticMessageDbWrapperPopulateStaticStringsCache1(null));
        super.onCreate(savedInstanceState);
        // When this holds, the user is logged out and onCreate returns before any other setup, so
        // handler stays null.
        if ("16.2.3".contains("_") && PrefsHelper.getBoolean("apply_airport_configs", false)) {
            SessionCleaner.logout(this, new SplashDelayedCallback(this));
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Launcher shortcuts need API 25 or newer.
        if (sdkInt >= 25) {
            // Four shortcuts with ranks 3, 2, 1 and Integer.MIN_VALUE. Each one's id and labels
            // come from string resources or literals, and each opens its deeplink.
            ShortcutModel[] shortcuts = new ShortcutModel[4];
            ShortcutModel.Companion.Builder builder = new ShortcutModel.Companion.Builder(this);
            String string = getString(R.string.shortcut_order_id);
            builder.setId(string);
            String string2 = getString(R.string.shortcut_order_label);
            builder.setShortLabel(string2);
            String string3 = getString(R.string.shortcut_order_label);
            builder.setLongLabel(string3);
            builder.iconRes = R.drawable.ic_shortcut_order;
            builder.setRank(3);
            builder.setShortcutType("3dtouch_orderonline");
            builder.setCategory("order");
            builder.setDeeplink("foodapp://home");
            shortcuts[0] = builder.build();
            ShortcutModel.Companion.Builder builder2 = new ShortcutModel.Companion.Builder(this);
            String string4 = getString(R.string.shortcut_nearby_id);
            builder2.setId(string4);
            String string5 = getString(R.string.shortcut_nearby_label);
            builder2.setShortLabel(string5);
            String string6 = getString(R.string.shortcut_nearby_label);
            builder2.setLongLabel(string6);
            builder2.iconRes = R.drawable.ic_shortcut_nearby;
            builder2.setRank(2);
            builder2.setCategory("empty");
            builder2.setShortcutType("3dtouch_nearby");
            // The nearby shortcut's link comes from DeeplinkCache, not from a literal.
            builder2.setDeeplink(DeeplinkCache.getDineoutDeeplink());
            shortcuts[1] = builder2.build();
            ShortcutModel.Companion.Builder builder3 = new ShortcutModel.Companion.Builder(this);
            String string7 = getString(R.string.shortcut_bookmarks_id);
            builder3.setId(string7);
            String string8 = getString(R.string.shortcut_bookmarks_label);
            builder3.setShortLabel(string8);
            String string9 = getString(R.string.shortcut_bookmarks_label);
            builder3.setLongLabel(string9);
            builder3.setCategory("login");
            builder3.iconRes = R.drawable.ic_shortcut_bookmarks;
            builder3.setRank(1);
            builder3.setShortcutType("3dtouch_bookmarks");
            builder3.setDeeplink("foodapp://bookmark");
            shortcuts[2] = builder3.build();
            ShortcutModel.Companion.Builder builder4 = new ShortcutModel.Companion.Builder(this);
            builder4.setId("debug_drawer");
            builder4.setShortLabel("Debug Drawer");
            builder4.setLongLabel("Debug Drawer");
            builder4.setCategory("internal");
            builder4.iconRes = android.R.drawable.ic_dialog_alert;
            // Unlike the other three, this shortcut gets no shortcut type.
            builder4.setRank(Integer.MIN_VALUE);
            builder4.setDeeplink("zdebug://drawer");
            shortcuts[3] = builder4.build();
            // Copies the array into a resizable list independent of the array.
            ArrayList list = new ArrayList<>(java.util.Arrays.asList(shortcuts));
            if (sdkInt >= 25) {
                ShortcutImpl shortcutManager = ShortcutRegistry.manager;
                // With no registered manager, or while rate limiting is active, nothing is
                // published on this launch.
                if (shortcutManager != null) {
                    if (!shortcutManager.getShortcutApi().isRateLimitingActive()) {
                        ShortcutImplSetShortcuts1 setShortcuts = new ShortcutImplSetShortcuts1(shortcutManager, list);
                        // Publishing runs on the IO dispatcher so shortcut calls stay off the main
                        // thread.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                            setShortcuts.invoke();
                            return kotlin.Unit.INSTANCE;
                        });
                    }
                }
            }
        }
        // The static instance is used when set. Otherwise the Application is cast, and either way
        // the same periodic sync is scheduled.
        ZomatoApp zomatoApp = ZomatoApp.instance;
        if (zomatoApp != null) {
            zomatoApp.schedulePeriodicSync();
        } else {
            ((ZomatoApp) getApplication()).schedulePeriodicSync();
        }
        SessionManager sessionManager = SessionManager.manager;
        SessionConfig sessionConfig = SessionConfig.current;
        Integer num;
        if (sessionConfig != null && sessionConfig.token != null) {
            num = 86400000;
        } else {
            num = null;
        }
        // The session is checked against a one-day expiry.
        if (num != null ? sessionManager.isExpired(num.intValue()) : sessionManager.isExpired(86400000)) {
            SessionConfig sessionConfig2 = SessionConfig.current;
            Context context = sessionConfig2 != null ? sessionConfig2.context : null;
            // Without a current config the reset gets a null context.
            sessionManager.reset(context, SessionManager.Defaults.key);
        }
        // A stale guest token triggers a fresh login-config fetch, whose result goes to
        // SplashResultLogger.
        if (OrderUtils.hasStaleGuestToken()) {
            LoginRepository.INSTANCE.fetchLoginConfig(new SplashResultLogger(this));
        }
        // The session uses the launch intent's data, and each result reaches branchListener, which
        // starts a DeeplinkTask.
        Branch.InitSessionBuilder initSession = Branch.sessionBuilder(this);
        initSession.withCallback(this.branchListener);
        initSession.withData(getIntent() != null ? getIntent().getData() : null);
        initSession.init();
        TraceManager.stopTrace("splash_oncreate");
        this.startTime = System.currentTimeMillis();
        // Handler() binds to the main looper because onCreate runs there, so the timeout runs on
        // the main thread after one second unless onDestroy removes it.
        this.handler = new Handler();
        this.delayedRunnable = new SplashTimeoutRunnable(this);
        this.handler.postDelayed(this.delayedRunnable, 1000);
        SplashLoginFailureListener loginListener = new SplashLoginFailureListener(this);
        LoginApi loginApi = LoginRepository.loginApi;
        Map<String, String> versionMap = NetworkUtils.getVersionMap();
        // Asynchronous request carrying the app's version map. Failures go to
        // SplashLoginFailureListener.
        loginApi.getAllowedLogins(versionMap).enqueue(new AllowedLoginsCallback(loginListener));
        // The saved language wins, falling back to the device default. It is applied to the
        // application's resources, not only this activity's.
        Locale locale = new Locale(PrefsHelper.getString("selected_language", Locale.getDefault().getLanguage()));
        Resources resources = getApplication().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        LocationCacheManager.Companion locationCache = LocationCacheManager.Companion;
        // Without fine-location permission and location mode on, no observer is added, so neither
        // location callback runs.
        if (locationCache.hasFineLocationPermission() && locationCache.isLocationModeOn()) {
            locationCache.getInstance().reportFetchStarted(getLocalClassName());
            locationCache.getInstance().addDeviceLocationObserver(this);
            locationCache.getInstance().showLocationSettings(this);
        }
        // When resources or configuration are missing, the same event is sent with an empty
        // layout-direction field.
        if (getResources() == null || getResources().getConfiguration() == null) {
            AnalyticsUtils.trackEvent("PhoneCurrentLanguage", LocaleUtils.getDeviceLanguageTag(), LocaleUtils.getInputMethodLanguage(this), "", Locale.getDefault().toLanguageTag(), null, null, null, null);
            return;
        }
        AnalyticsUtils.trackEvent("PhoneCurrentLanguage", LocaleUtils.getDeviceLanguageTag(), LocaleUtils.getInputMethodLanguage(this), String.valueOf(getResources().getConfiguration().getLayoutDirection()), Locale.getDefault().toLanguageTag(), null, null, null, null);
    }

    @Override
    public void onDestroy() {
        // handler is null when onCreate returned early at the logout branch. Removing the timeout
        // keeps it from running after the activity is gone.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.delayedRunnable);
        }
        // Also called when no observer was added.
        LocationCacheManager.Companion.getInstance().removeDeviceLocationObserver(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Branch.InitSessionBuilder initSession = Branch.sessionBuilder(this);
        initSession.withCallback(this.branchListener);
        initSession.reInit();
    }

    /**
     * Created in onCreate only after the early logout check.
     */
    public Handler handler = null;

    @Override
    public void onStart() {
        super.onStart();
        Branch.InitSessionBuilder initSession = Branch.sessionBuilder(this);
        initSession.withCallback(this.branchListener);
        initSession.withData(getIntent() != null ? getIntent().getData() : null);
        initSession.init();
    }

    /**
     * Each callback starts its own DeeplinkTask on the thread-pool executor, so tasks can run in
     * parallel instead of queuing on the serial default executor.
     */
    public Branch.BranchReferralInitListener branchListener = new Branch.BranchReferralInitListener() {
        public void onInitFinished(JSONObject jSONObject, BranchError error) {
            Splash.this.new DeeplinkTask(jSONObject, error).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    };
}
