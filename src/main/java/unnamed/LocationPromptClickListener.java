/*
 * Click handler for a location prompt shown in a ConsumerLocationFragment; kind picks the button.
 * Each branch records the prompt type with a code: 2 for kind 0, 1 for kind 1, 0 for kind 2 and -1
 * for kind 3. Each branch also dismisses the fragment's tooltip when one is set. Kind 0 then
 * launches the fragment's location search, and kind 1 opens either the location settings or a
 * location search depending on the prompt type. Kinds 2 and 3 only track and dismiss.
 */
package unnamed;

import android.view.View;

import com.application.zomato.tabbed.location.ConsumerLocationFragment;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.SearchType;
import com.zomato.ui.atomiclib.data.AlertData;

import java.util.Objects;

import app.location.LocationCacheManager;
import app.actions.api.AnalyticsHelper;
import app.cache.LoginUtils;
import app.ui.messageaction.SheetDismissListener;
import kotlin.jvm.internal.Intrinsics;

public final class LocationPromptClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to ConsumerLocationFragment in every branch.
     */
    public final Object target;
    /**
     * Cast to a location prompt to read its type; kind 1 also reads it as AlertData.
     */
    public final Object prompt;

    public LocationPromptClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.prompt = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    SheetDismissListener sheetDismissListener = ((ConsumerLocationFragment) this.target).tooltip;
                    if (sheetDismissListener != null) {
                        sheetDismissListener.onDismiss();
                    }
                    // Kinds 2 and 3 differ only in the tracking code, 0 or -1.
                    AnalyticsHelper.trackLocationPrompt(((ZomatoLocation.LocationPrompt) this.prompt).getType(), 0);
                    return;
                } else if (i != 3) {
                    throw null;
                } else {
                    SheetDismissListener sheetDismissListener2 = ((ConsumerLocationFragment) this.target).tooltip;
                    if (sheetDismissListener2 != null) {
                        sheetDismissListener2.onDismiss();
                    }
                    AnalyticsHelper.trackLocationPrompt(((ZomatoLocation.LocationPrompt) this.prompt).getType(), -1);
                    return;
                }
            } else {
                // Tracking uses the raw type, which may be null; only the routing below
                // substitutes DEFAULT for null.
                AnalyticsHelper.trackLocationPrompt(((ZomatoLocation.LocationPrompt) this.prompt).getType(), 1);
                ConsumerLocationFragment consumerLocationFragment = (ConsumerLocationFragment) this.target;
                String str = ((ZomatoLocation.LocationPrompt) this.prompt).getType();
                if (str == null) {
                    str = "DEFAULT";
                }
                AlertData alertData = (ZomatoLocation.LocationPrompt) this.prompt;
                int i2 = ConsumerLocationFragment.NONE;
                // Throws a NullPointerException if the fragment is null, before any routing
                // happens.
                Objects.requireNonNull(consumerLocationFragment);
                // The test compares the hash first and then confirms with equals, so a hash
                // collision alone cannot select the settings branch.
                int hashCode = str.hashCode();
                // GPS and permission prompts open the location settings, all others the location search
                if (hashCode != -1915362354 ? hashCode == 1469386371 && str.equals("ALLOW_LOCATION_PERMISSION")
                        : str.equals("ENABLE_GPS")) {
                    androidx.fragment.app.FragmentActivity activity = consumerLocationFragment.getActivity();
                    // When the fragment is detached and has no activity, this branch does nothing;
                    // the tooltip is still dismissed after the branches.
                    if (activity != null) {
                        LocationCacheManager g = LocationCacheManager.Companion.getInstance();
                        Intrinsics.checkNotNullExpressionValue(activity, "it");
                        g.showLocationSettings(activity);
                        SheetDismissListener sheetDismissListener3 = consumerLocationFragment.tooltip;
                        if (sheetDismissListener3 != null) {
                            sheetDismissListener3.onDismiss();
                        }
                    }
                } else {
                    androidx.fragment.app.FragmentActivity activity2 = consumerLocationFragment.getActivity();
                    if (activity2 != null) {
                        LocationCacheManager g2 = LocationCacheManager.Companion.getInstance();
                        Intrinsics.checkNotNullExpressionValue(activity2, "it");
                        SearchType searchType = SearchType.DEFAULT;
                        // Reads the type again through the prompt's AlertData view. Only
                        // SELECT_PRECISE_LOCATION switches to the precise search; a null type or
                        // DEFAULT keeps SearchType.DEFAULT.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(alertData.getType(), "SELECT_PRECISE_LOCATION")) {
                            searchType = SearchType.PRECIZE;
                        }
                        // Only the search type and login state are given; every other argument
                        // keeps its default.
                        g2.startSearch(activity2, new LocationSearchActivityStarterConfig(searchType, LoginUtils.isLoggedIn()));
                        SheetDismissListener sheetDismissListener4 = consumerLocationFragment.tooltip;
                        if (sheetDismissListener4 != null) {
                            sheetDismissListener4.onDismiss();
                        }
                    }
                }
                // The tooltip is dismissed here on every kind 1 path, so onDismiss can run twice
                // in one click when an activity is present.
                SheetDismissListener sheetDismissListener5 = ((ConsumerLocationFragment) this.target).tooltip;
                if (sheetDismissListener5 != null) {
                    sheetDismissListener5.onDismiss();
                    return;
                }
                return;
            }
        } else {
            // Kind 0 tracks and dismisses the tooltip before launching the search.
            AnalyticsHelper.trackLocationPrompt(((ZomatoLocation.LocationPrompt) this.prompt).getType(), 2);
            SheetDismissListener sheetDismissListener6 = ((ConsumerLocationFragment) this.target).tooltip;
            if (sheetDismissListener6 != null) {
                sheetDismissListener6.onDismiss();
            }
            ((ConsumerLocationFragment) this.target).launchLocationSearch();
        }
    }
}
