/*
 * Observes link strings for a profile screen. Mode 1 opens a non-null link through LinkHandler
 * using the fragment's activity. Mode 0 first posts an analytics button-tap event when the link
 * has the custom scheme checked below and one of four known hosts. It then opens the link as a
 * deep link with the fragment's context, whether or not it was tracked. this$0 is cast to
 * ProfileFragment in both modes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.application.zomato.user.profile.views.ProfileFragment;

import java.util.Objects;

import app.analytics.AnalyticsEventData;
import app.commons.utils.ActivityUtils;
import app.ui.links.LinkHandler;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileLinkObserver<T> implements Observer {
    /**
     * Picks the branch in onChanged; values other than 0 and 1 throw a NullPointerException.
     */
    public final int mode;
    public final Object this$0;

    public ProfileLinkObserver(int i, Object obj) {
        this.mode = i;
        this.this$0 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        // Marks a null or empty link. It starts true and is cleared only for a string with at
        // least one character, which makes it the gate for the tracking step.
        boolean z = true;
        if (i != 0) {
            if (i == 1) {
                String str2 = (String) obj;
                ProfileFragment profileFragment = (ProfileFragment) this.this$0;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                // Fails fast with a NullPointerException if the observer holds no fragment.
                Objects.requireNonNull(profileFragment);
                if (str2 != null) {
                    FragmentActivity activity = profileFragment.getActivity();
                    if (activity != null) {
                        // If the fragment has no activity, the link is dropped without any other
                        // action.
                        LinkHandler.openLink(str2, activity, null);
                    }
                    return;
                }
                return;
            }
            throw null;
        }
        String str = (String) obj;
        ProfileFragment profileFragment2 = (ProfileFragment) this.this$0;
        ProfileFragment.Companion companion2 = ProfileFragment.Companion;
        Objects.requireNonNull(profileFragment2);
        if (str != null && str.length() != 0) {
            z = false;
        }
        if (!z) {
            // Track taps on known in-app profile links before opening them
            Uri parse = Uri.parse(str);
            // Only the exact scheme literal is tracked. areEqual is null-safe, so a link with no
            // scheme skips tracking and still reaches the deep-link step.
            if (Intrinsics.areEqual("zomato", parse.getScheme())) {
                String host = parse.getHost();
                if (host != null) {
                    // Each known host posts one event with var1 "profile_home" and eventType
                    // "button_tap". Unknown hosts and a null host post nothing.
                    switch (host) {
                        case "gold_home": {
                            AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
                            builder.eventName = "zomato_red_visits_tapped";
                            builder.var1 = "profile_home";
                            builder.var2 = "zomato_red_visits_tapped";
                            builder.subModule = "";
                            builder.area = "";
                            builder.eventType = "button_tap";
                            builder.eventNamespace = "";
                            builder.createAndPostManualEvent();
                            break;
                        }
                        case "order_history": {
                            AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
                            builder.eventName = "tapped_order_history";
                            builder.var1 = "profile_home";
                            builder.var2 = "tapped_order_history";
                            builder.subModule = "";
                            builder.area = "";
                            builder.eventType = "button_tap";
                            builder.eventNamespace = "";
                            builder.createAndPostManualEvent();
                            break;
                        }
                        case "zloyaltywebview": {
                            AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
                            // For this host only, eventName and var2 differ; in the other three
                            // cases they match.
                            builder.eventName = "user_piggybank";
                            builder.var1 = "profile_home";
                            builder.var2 = "tapped_piggybank";
                            builder.subModule = "";
                            builder.area = "";
                            builder.eventType = "button_tap";
                            builder.eventNamespace = "";
                            builder.createAndPostManualEvent();
                            break;
                        }
                        case "tr_history": {
                            AnalyticsEventData.Builder builder = AnalyticsEventData.builder();
                            builder.eventName = "table_bookings_page";
                            builder.var1 = "profile_home";
                            builder.var2 = "table_bookings_page";
                            builder.subModule = "";
                            builder.area = "";
                            builder.eventType = "button_tap";
                            builder.eventNamespace = "";
                            builder.createAndPostManualEvent();
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
        // Runs for every mode-0 value, tracked or not, so null and empty strings also reach
        // openDeepLink. It is skipped only when the fragment has no context.
        Context context = profileFragment2.getContext();
        if (context != null) {
            ActivityUtils.openDeepLink(context, str, null);
        }
    }
}
