/*
 * Holds shared login-screen helpers around a weakly referenced activity. It slides views in,
 * builds the clickable terms text and sends analytics events. After a login it schedules device
 * registration, notifies listeners, refreshes zalvorix data and moves to the home screen. Methods
 * that read the reference do nothing once the activity has been collected.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import app.zalvorix.ZalvorixConfig;
import app.zalvorix.ZalvorixRefresher;
import app.analytics.AnalyticsEvent;
import app.navigation.NavigationHelper;
import app.notifications.config.NotificationConfig;
import app.notifications.data.store.DeviceSourceStore;
import app.resources3.ListUtils;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import app.spans.HighlightSpan;
import app.analytics.AnalyticsTracker;
import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.tabbed.home.HomeActivity;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.notifications.workers.AddDeviceWorker;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import userlogin.events.SearchActionListener;
import userlogin.events.UserLoggedInManager;

public class LoginHelper {
    /**
     * Weak, so a destroyed activity can be collected; every get() may return null.
     */
    public WeakReference<Activity> activityRef;

    public LoginHelper(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Slides view from i pixels below its place up to its resting position over 300 ms; a positive
     * i starts below. When the slide ends, AnimationEndListener recolors the status bar.
     */
    public void animateIn(final View view, int i) {
        // Made visible first so the animation is drawn.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, (float) i, 0.0f);
        translateAnimation.setDuration(300);
        translateAnimation.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        translateAnimation.setAnimationListener(new AnimationEndListener(this));
        view.startAnimation(translateAnimation);
    }

    public void trackEvent(String str) {
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = str;
        AnalyticsTracker.track(builder.build(), "");
    }

    /**
     * Builds a link span that opens link in WebViewActivity, titled with string strId and drawn
     * without underline in the given font and color.
     */
    public final ClickableSpan createLinkSpan(final int textColor, final FontWrapper.Fonts fontType, final Activity activity, final String link, final int strId) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                activity.startActivity(WebViewActivity.newIntent(activity, link, activity.getResources().getString(strId)));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // The defaults are applied first and then overridden: underline off, font and
                // color replaced.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                activity.getApplicationContext();
                textPaint.setTypeface(FontWrapper.getTypeface(fontType));
                textPaint.setColor(textColor);
            }
        };
    }

    /**
     * Runs after a successful login. It registers the device, notifies logged-in listeners,
     * refreshes the zalvorix, leaves the screen and opens a kept deferred link.
     */
    public void finishAndNavigateHome(boolean z, boolean z2, String str) {
        ZomatoApp app = ZomatoApp.instance;
        app.initOrderSdk();
        Context applicationContext = app.getApplicationContext();
        String source = NotificationConfig.deviceSource;
        // Device registration is queued only when an application context exists. The worker waits
        // for a connected network and retries failures with exponential backoff that starts at 30
        // seconds.
        if (applicationContext != null) {
            DeviceSourceStore.saveSource(source);
            Constraints.Builder builder = new Constraints.Builder();
            builder.setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints constraints = builder.build();
            WorkRequest.Builder backoffCriteria = new OneTimeWorkRequest.Builder(AddDeviceWorker.class).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS);
            backoffCriteria.setConstraints(constraints);
            WorkRequest build2 = backoffCriteria.build();
            OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) build2;
            WorkManager instance = WorkManager.getInstance();
            String workName = AddDeviceWorker.WORK_NAME;
            // REPLACE under the fixed work name cancels any pending registration, so only this
            // newest request runs.
            ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
            List list = Collections.singletonList(oneTimeWorkRequest);
            new WorkContinuationImpl((WorkManagerImpl) instance, workName, policy, list).enqueue();
        }
        // Each registered logged-in callback is told in list order. A callback that throws stops
        // the remaining callbacks and the navigation below.
        Iterator it = UserLoggedInManager.Companion.getInstance().loggedInCallbacks.iterator();
        while (it.hasNext()) {
            ((SearchActionListener) it.next()).userHasLoggedIn();
        }
        Long lastRefreshTime = ZalvorixRefresher.lastRefreshTime;
        // The refresh runs only when refresh sources are configured, tagged with a fixed source
        // string.
        if (!ListUtils.isNullOrEmpty(ZalvorixConfig.Sources.refreshSources)) {
            ZalvorixRefresher.refresh("zalvorix_api_refresh_source_zomato_login_activity_helper");
        }
        Activity activity = this.activityRef.get();
        if (activity != null) {
            // When z is true or the activity is its task's root, it finishes and starts
            // HomeActivity with str as trigger_identifier. Otherwise NavigationHelper returns home
            // from the application context, and z2 decides whether a result is set before
            // finishing.
            if (z || activity.isTaskRoot()) {
                activity.finish();
                try {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.putExtra("trigger_identifier", str);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            } else {
                NavigationHelper.returnHome(activity.getApplicationContext());
                if (z2) {
                    // Set before finish so the caller receives it.
                    activity.setResult(-1);
                }
                activity.finish();
            }
            // A deferred link kept from the install's attribution opens over the home, once.
            String deeplink = PrefsHelper.getString("DEEPLINK_URL_KEY", "");
            if (!deeplink.isEmpty()) {
                PrefsHelper.remove("DEEPLINK_URL_KEY");
                // DeepLinkRouter gets an ACTION_VIEW intent whose data is the stored URL; the key
                // is removed first, so an exception from startActivity does not bring the link
                // back.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(deeplink), activity, com.application.zomato.routers.DeepLinkRouter.class));
            }
        }
    }

    /**
     * Works like trackEvent, but fills var1 to var3 from the next three arguments.
     */
    public void trackEventWithDetails(String str, String str2, String str3, String str4) {
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = str;
        builder.var1 = str2;
        builder.var2 = str3;
        builder.var3 = str4;
        AnalyticsTracker.track(builder.build(), "");
    }

    /**
     * Turns str into spannable text in which the privacy policy, content policies and terms of
     * service phrases become links in color i and font fonts. Each phrase also gets a
     * HighlightSpan built from sushi_grey_400.
     */
    public void setTermsText(TextView textView, int i, String str, FontWrapper.Fonts fonts) {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            String string = ResourceUtils.getString(R.string.terms_of_service);
            String string2 = ResourceUtils.getString(R.string.privacy_policy);
            String string3 = ResourceUtils.getString(R.string.content_policies);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            ClickableSpan createLinkSpan = createLinkSpan(i, fonts, activity, "https://www.foodapp.example/privacy_mobile.html", R.string.privacy_policy);
            ClickableSpan createLinkSpan2 = createLinkSpan(i, fonts, activity, "https://www.foodapp.example/policy_mobile.html", R.string.content_policies);
            ClickableSpan createLinkSpan3 = createLinkSpan(i, fonts, activity, "https://www.foodapp.example/terms_mobile.html", R.string.terms_of_service);
            HighlightSpan highlightSpan = new HighlightSpan(ResourceUtils.getColor(R.color.sushi_grey_400), string2);
            HighlightSpan highlightSpan2 = new HighlightSpan(ResourceUtils.getColor(R.color.sushi_grey_400), string3);
            HighlightSpan highlightSpan3 = new HighlightSpan(ResourceUtils.getColor(R.color.sushi_grey_400), string);
            // Spans go on the first occurrence of each phrase. An absent phrase makes indexOf
            // return -1 and setSpan throw. Spans already set stay and the rest are skipped, so a
            // missing privacy phrase leaves the text without any links. The text is shown either
            // way.
            try {
                spannableStringBuilder.setSpan(createLinkSpan, str.indexOf(string2), str.indexOf(string2) + string2.length(), 17);
                spannableStringBuilder.setSpan(highlightSpan, str.indexOf(string2), str.indexOf(string2) + string2.length(), 17);
                spannableStringBuilder.setSpan(createLinkSpan2, str.indexOf(string3), str.indexOf(string3) + string3.length(), 17);
                spannableStringBuilder.setSpan(highlightSpan2, str.indexOf(string3), str.indexOf(string3) + string3.length(), 17);
                spannableStringBuilder.setSpan(createLinkSpan3, str.indexOf(string), str.indexOf(string) + string.length(), 17);
                spannableStringBuilder.setSpan(highlightSpan3, str.indexOf(string), str.indexOf(string) + string.length(), 17);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
            textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            // Without LinkMovementMethod, taps would not reach the ClickableSpan onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** Tracks the login intent str: an event of that name. */
    public void trackIntent(String str) {
        trackEvent(str);
    }

    /**
     * Once view is laid out, tracks its height against the screen's (var1 and var2), so pages
     * that do not fit the screen show up.
     */
    public void trackScreenLayout(final View view, final int screenHeight) {
        view.post(() -> trackEventWithDetails("LoginScreenLayout", String.valueOf(view.getHeight()), String.valueOf(screenHeight), ""));
    }
}
